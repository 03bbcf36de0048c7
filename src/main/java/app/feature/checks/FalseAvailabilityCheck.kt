/*
 * Implements ActivityResultHandler with a check that always returns false.
 */
package app.feature.checks

import availability.ActivityResultHandler
import android.content.Context

class FalseAvailabilityCheck : ActivityResultHandler {

    override fun showIfAllowed(context: Context): Boolean = false
}
