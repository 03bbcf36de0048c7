/*
 * Dispatches on a kind fixed at construction to return one small value per call. Kind 0 binds a
 * view tree into a TicketInfoFragmentBinding. Other kinds return fixed string keys, a boolean, a
 * list, or strings read from resources, prefs or remote settings. Kind 14 is the only one that
 * writes state: it updates a stored prefs value, so its result depends on earlier calls.
 */
package app.ticket.ui

import app.util3.getNornerioPrefs
import app.util3.hasSingleVersion
import app.util3.ViewFinder
import app.config4.RemoteConfigSettings
import app.ui.binding.TicketInfoFragmentBinding
import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import travel.nornerio.app.R
import app.navigation2.BottomNavContext
import app.navigation2.ScreenRegistry

/**
 * Kinds other than 0 take a ScreenRegistry, and any other argument type throws ClassCastException.
 * Every kind above 28 falls to the last branch and yields "ticket_location".
 */
class TicketInfoBinder(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        // The three child views are looked up in this order, and the first missing one throws
        // NullPointerException naming its resource name.
        0 -> {
            p1 as View

            // Kept so the error message can name the view that was not found.
            val i: Int = R.id.journeyContainer
            val journeyContainer: ImageView? =
                ViewFinder.findOptionalView(p1, R.id.journeyContainer) as ImageView?
            if (journeyContainer != null) {
                val i5: Int = R.id.listContainer
                val listContainer: ImageView? =
                    ViewFinder.findOptionalView(p1, R.id.listContainer) as ImageView?
                if (listContainer != null) {
                    val i6: Int = R.id.recyclerViewInfo
                    val recyclerViewInfo: RecyclerView? =
                        ViewFinder.findOptionalView(p1, R.id.recyclerViewInfo) as RecyclerView?
                    if (recyclerViewInfo != null) {
                        // The root must also be a ConstraintLayout; any other View throws
                        // ClassCastException even when all three children are found.
                        TicketInfoFragmentBinding(
                            p1 as ConstraintLayout, journeyContainer,
                            listContainer, recyclerViewInfo,
                        )
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                p1.getResources().getResourceName(i6)
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(p1.getResources().getResourceName(i5))
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(p1.getResources().getResourceName(i))
                )
            }
        }

        1 -> {
            // The cast only rejects other argument types; the result is always true.
            p1 as ScreenRegistry
            true
        }

        2 -> {
            p1 as ScreenRegistry
            emptyList<Any>()
        }

        3 -> {
            p1 as ScreenRegistry
            "inbox_tab_wallet"
        }

        4 -> {
            p1 as ScreenRegistry
            // Kinds that read prefs, settings or context also require a BottomNavContext, and
            // any other ScreenRegistry throws.
            val scope = p1 as BottomNavContext
            // One flag read picks between two string resources, so kinds 4 and 5 each return one
            // of a pair.
            val zValue: Boolean = scope.isFlagSet(scope.prefs, "tickets_tab_bottom_nav")
            scope.context.getString(
                when (zValue) {
                    true -> 2132019110
                    false -> 2132019107
                },
            )
        }

        5 -> {
            p1 as ScreenRegistry
            val scope = p1 as BottomNavContext
            val zValue: Boolean = scope.isFlagSet(scope.prefs, "tickets_tab_bottom_nav")
            val str: String = scope.context.getString(
                when (zValue) {
                    true -> 2132019108
                    false -> 2132019109
                },
            )
            str
        }

        6 -> {
            p1 as ScreenRegistry
            // A single-element list holding the same key that kinds 4 and 5 read.
            listOf("tickets_tab_bottom_nav")
        }

        7 -> {
            p1 as ScreenRegistry
            "journey_plan"
        }

        8 -> {
            p1 as ScreenRegistry
            // Kinds 8 and 21 run the same check on the nornerio prefs.
            (p1 as BottomNavContext).context.getNornerioPrefs().hasSingleVersion()
        }

        9 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132018340)
        }

        10 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132018339)
        }

        11 -> {
            p1 as ScreenRegistry
            "live_monitoring"
        }

        12 -> {
            p1 as ScreenRegistry
            "occupancy"
        }

        13 -> {
            p1 as ScreenRegistry
            "reservations_window"
        }

        14 -> {
            p1 as ScreenRegistry
            val scope = p1 as BottomNavContext
            // The result is true only when the configured lock days are nonzero and differ from
            // the stored value: with nothing stored (read as -1) and a config of 3, the result is
            // true and 3 is stored, so the next call with the config unchanged returns false; a
            // config of 0 always gives false.
            val reservationsLockDays2: Long =
                (scope.settings() as RemoteConfigSettings).reservationsLockDays
            val sharedPreferences: SharedPreferences = scope.prefs
            var z =
                if (reservationsLockDays2 == 0L || reservationsLockDays2 == sharedPreferences.getLong(
                        "RESERVATIONS_WINDOW_KEY",
                        -1L,
                    )
                ) {
                    false
                } else {
                    true
                }
            // The current config value is always stored, 0 included, whatever the comparison gave;
            // apply writes asynchronously.
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putLong(
                "RESERVATIONS_WINDOW_KEY",
                (scope.settings() as RemoteConfigSettings).reservationsLockDays,
            )
            editor.apply()
            z
        }

        15 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132018532)
        }

        16 -> {
            p1 as ScreenRegistry
            val scope = p1 as BottomNavContext
            // toInt truncates the Long to choose the plural form, while the format argument stays
            // the Long, read again from settings; with 3 days both the quantity and the text use
            // 3.
            val n: Int = (scope.settings() as RemoteConfigSettings).reservationsLockDays.toInt()
            val string = scope.context.getResources().getQuantityString(
                2131886103,
                n.toInt(),
                (scope.settings() as RemoteConfigSettings).reservationsLockDays,
            )
            string
        }

        17 -> {
            p1 as ScreenRegistry
            "saved_trip"
        }

        18 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132018345)
        }

        19 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132018344)
        }

        20 -> {
            p1 as ScreenRegistry
            "search"
        }

        21 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getNornerioPrefs().hasSingleVersion()
        }

        22 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132018347)
        }

        23 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132018346)
        }

        24 -> {
            p1 as ScreenRegistry
            "ticket_camera"
        }

        25 -> {
            p1 as ScreenRegistry
            "ticket_device_lock_warning"
        }

        26 -> {
            p1 as ScreenRegistry
            "ticket_download_inbox"
        }

        27 -> {
            p1 as ScreenRegistry
            (p1 as BottomNavContext).context.getString(2132019100)
        }

        28 -> {
            p1 as ScreenRegistry
            "ticket_downloaded_active"
        }

        else -> {
            // Negative kinds also land here, not only kinds above 28.
            p1 as ScreenRegistry
            "ticket_location"
        }
    }
}
