package app.reservations2

import travel.nornerio.app.activities.reserve.ReserveActivity

/**
 * Mode 0 ignores the value; any other mode casts it to Boolean, so a null or non-Boolean value
 * throws.
 */
internal class ReserveCloseHandler(private val reserveActivity: ReserveActivity, private val mode: Int) : (Any?) -> Unit {

    // Mode 0 handles the back-press callback; any other mode closes the screen when the flag is false.
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> reserveActivity.finish()
            else -> {
                if (!(value as Boolean)) {
                    reserveActivity.finish()
                }
            }
        }
    }
}
