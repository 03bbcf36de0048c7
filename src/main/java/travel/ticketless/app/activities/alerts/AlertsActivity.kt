/*
 * Shows an edge-to-edge screen whose only content is the alerts fragment, added into the alerts
 * container on first creation.
 */
package travel.ticketless.app.activities.alerts

import android.os.Bundle

import androidx.fragment.app.commit

import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity

/**
 *
 * Hosts the alerts fragment
 *
 */

class AlertsActivity: BaseNornerioActivity(R.layout.alerts_activity) {

    override val isEdgeToEdge: Boolean get() {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.alerts_fragment_container, AlertsFragment::class.java, null, null)
            }
        }
    }
}
