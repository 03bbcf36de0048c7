/*
 * Callable configurer that writes the disruption screen's extras: the standalone flag, the
 * disruption list and the optional routes.
 */
package app.navigation

import android.content.Intent
import android.os.Parcelable

internal class DisruptionsIntentConfigurer(
    private val disruptions: List<Parcelable>,
    private val routes: List<Parcelable>?,
    private val standalone: Boolean
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.run {
            putExtra("key_disruptions_standalone", standalone)
            putParcelableArrayListExtra("key_disruptions_list",
                ArrayList(disruptions)
            )
            putParcelableArrayListExtra("key_disruptions_routes",
                routes?.let { ArrayList(it) }
            )
        }
    }

}
