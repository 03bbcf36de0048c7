/*
 * Hosts the disruptions screen: on every onCreate, including after recreation, it commits a
 * transaction that puts a new DisruptionsFragment into the container view.
 */
package travel.ticketless.app.activities.disruptions

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity

internal class DisruptionsActivity : BaseNornerioActivity(R.layout.disruptions_activity) {
    val navigationEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.commit {
            replace<DisruptionsFragment>(R.id.container)
        }
    }
}
