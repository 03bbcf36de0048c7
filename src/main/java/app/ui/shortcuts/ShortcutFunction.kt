/*
 * Maps a Boolean to a step that adds or removes one app shortcut; index 0 handles the trip-history
 * shortcut and any other index the ticket-purchase one. Remote config settings decide availability
 * together with the input flag. Both shortcuts open their activity with an extra marking a launch
 * from a shortcut. Each removal carries the same id that its add uses, so the two steps pair up.
 */
package app.ui.shortcuts

import android.content.Intent
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import app.shortcut.ShortcutData
import io.reactivex.rxjava3.functions.Function
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.PurchaseActivity
import travel.nornerio.app.activities.triphistory.TripHistoryActivity
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings

class ShortcutFunction(val dependencies: PurchaseEventHandler, val index: Int) : Function<Any, Any> {

    override fun apply(description: Any) : Any {
        when (index) {
            0 -> {
                // Any input that is not a Boolean throws ClassCastException.
                val enabled = description as Boolean
                // Example: input true with showJourneyHistory on gives Add; if either one is
                // false, the result is Remove.
                return when (enabled && dependencies.appConfig.config.showJourneyHistory) {
                    true -> AddShortcut(
                        ShortcutData().apply {
                            this.context = dependencies.context
                            shortcutId = "shortcut_journey_history"
                            shortLabel = dependencies.context.getString(R.string.trip_history)
                            // Inside apply, context means the ShortcutData's own property set
                            // above, so it must be assigned before this line.
                            icon = IconCompat.createWithResource(context, R.drawable.ic_filled_format_list_bulleted_24)
                            rank = 2
                            intents = arrayOf(Intent(Intent.ACTION_VIEW, null, context, TripHistoryActivity::class.java).apply { putExtra("travel.nornerio.app.from_shortcut", true) })
                            // These checks throw out of apply when the label resource is empty or
                            // no intent is set, and the stream then fails.
                            if (TextUtils.isEmpty(shortLabel)) {
                                throw IllegalArgumentException("Shortcut must have a non-empty label")
                            }
                            val shortcutIntents = intents
                            if (shortcutIntents == null || shortcutIntents.isEmpty()) {
                                throw IllegalArgumentException("Shortcut must have an intent")
                            }
                        }
                    )
                    false -> RemoveShortcut("shortcut_journey_history")
                }
            }
            else -> {
                val enabled = description as Boolean
                // Example: with the tickets tab on and products not requiring a user, the result
                // is Add whatever the input. If products require a user, the input must be true.
                // With the tickets tab off, the result is always Remove.
                return when (dependencies.appConfig.config.ticketsTabEnabled && (!dependencies.appConfig.config.productsRequireUser || enabled)) {
                    true -> AddShortcut(
                        ShortcutData().apply {
                            this.context = dependencies.context
                            shortcutId = "shortcut_buy_tickets"
                            shortLabel = dependencies.context.getString(R.string.purchase_shortcut_name)
                            icon = IconCompat.createWithResource(context, R.drawable.shortcut_purchase)
                            // Rank 0 here, against trip history's 2, sets the order of the two
                            // shortcuts.
                            rank = 0
                            intents = arrayOf(Intent(Intent.ACTION_VIEW, null, context, PurchaseActivity::class.java).apply { putExtra("travel.nornerio.app.from_shortcut", true) })
                            if (TextUtils.isEmpty(shortLabel)) {
                                throw IllegalArgumentException("Shortcut must have a non-empty label")
                            }
                            val shortcutIntents = intents
                            if (shortcutIntents == null || shortcutIntents.isEmpty()) {
                                throw IllegalArgumentException("Shortcut must have an intent")
                            }
                        }
                    )
                    false -> RemoveShortcut("shortcut_buy_tickets")
                }
            }
        }
    }
}
