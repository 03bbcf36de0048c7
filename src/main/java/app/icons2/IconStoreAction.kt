/*
 * Runs as an Rx action against an icon manager's state. It either evicts the drawable cache or
 * records, in the global store, the current time read from the manager's clock.
 */
package app.icons2

import app.store.StoreFactory
import app.util2.DateTimeUtils
import app.util2.putString
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import io.reactivex.rxjava3.functions.Action
import java.time.format.DateTimeFormatter
import co.zenbevo.android.lib.icon_api.impl.IconManager

// Mode 0 clears the icon cache; any other mode stores the time of the last icon fetch.
class IconStoreAction(
    val owner: ZenbeVoIconManager,
    val mode: Int
) : Action {
    override fun run() {
        when (mode) {
            0 -> {
                owner.drawableCache.evictAll()
            }
            else -> {
                // The time comes from the manager's clock, so the stored value follows whichever
                // clock the manager holds.
                val time = DateTimeUtils.now(owner.clock)
                // The value is written as an ISO offset date-time, which keeps the zone offset.
                // The store manager must be a StoreFactory, or the cast below throws
                // ClassCastException.
                val type = StoreType.GLOBAL
                (owner.storeManager as StoreFactory)
                    .getStore(type)
                    .putString(
                        "last_icon_fetch",
                        time.format(
                            DateTimeFormatter.ISO_OFFSET_DATE_TIME
                        )
                    )
            }
        }
    }
}
