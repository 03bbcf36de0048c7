package co.zenbevo.android.lib.alerts.impl.room

import Vf.f_2

internal object AlertRoomTypeConvertersJson1 : (f_2) -> Unit {
    /**
     * Changes the passed builder in place and returns nothing.
     */
    override fun invoke(builder: f_2) {
        builder.apply {
            a = true
        }
    }
}
