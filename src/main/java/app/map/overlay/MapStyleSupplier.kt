/*
 * Builds, on each invoke, a drawing value for a GoogleMapJourneyManager: kind 0 gives a dotted
 * stroke pattern, and any other kind gives a Paint colored from a resource.
 */
package app.map.overlay

import androidx.core.content.ContextCompat
import android.graphics.Paint
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import travel.nornerio.app.ui.googleMap.manager.GoogleMapJourneyManager

class MapStyleSupplier(
    private val manager: GoogleMapJourneyManager,
    // Selects which value this supplier produces.
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Dot and Gap repeat along the stroke in that order; the gap length comes from a
            // dimension resource, read in pixels.
            0 -> listOf<PatternItem>(Dot(), Gap(manager.context.resources.getDimension(2131165781)))
            else -> {
                val paint = Paint()
                paint.color = ContextCompat.getColor(manager.context, 2131100629)
                paint
            }
        }
    }
}
