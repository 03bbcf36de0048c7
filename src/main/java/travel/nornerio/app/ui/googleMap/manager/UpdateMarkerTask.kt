/*
 * Refreshes a cached marker for a newer vehicle snapshot. When any compared field differs from the
 * snapshot stored in its tag, it updates the tag, icon, alpha, anchors and z-index, and builds an
 * unstarted animator that slides the marker to the new location. It returns null when the vehicle
 * is not cached, nothing changed or the position is the same.
 */
package travel.nornerio.app.ui.googleMap.manager

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import mapping.toLatLng
import markers.AnimatorEvaluator
import app.map.overlay.UpdateMarkerWithIcon
import model.VehicleMarker

internal class UpdateMarkerTask(
    private val manager: GoogleMapVehicleManager,
    private val event: UpdateMarkerWithIcon,
) {
    operator fun invoke(): ValueAnimator? {
        var animator: ValueAnimator? = null

        val cachedMarker = manager.markerCache[event.marker]

        if (cachedMarker != null) {
            // Skip the update when the vehicle shown by the marker is unchanged
            val marker = cachedMarker.takeIf { m ->
                val old = m.tag as VehicleMarker
                val new = event.marker
                with(new) {
                    id != old.id
                            || name != old.name
                            || type != old.type
                            || status != old.status
                            || route != old.route
                            || trip != old.trip
                            || location != old.location
                            || heading != old.heading
                            || speed != old.speed
                            || selected != old.selected
                            || updated != old.updated
                }
            }

            if (marker != null) {
                // Storing the new snapshot makes the next comparison run against these values.
                marker.setTag(event.marker)

                marker.setIcon(event.icon)

                val vehicle = event.marker
                marker.setAlpha(manager.computeAlpha(vehicle))

                // Calling showInfoWindow again on an open window redraws it with the new tag.
                if (marker.isInfoWindowShown && manager.isActive) {
                    marker.showInfoWindow()
                }

                val (anchorU, anchorV) = manager.computeIconAnchor(vehicle)
                marker.setAnchor(anchorU, anchorV)

                val (labelU, labelV) = manager.computeLabelAnchor(vehicle)
                marker.setInfoWindowAnchor(labelU, labelV)

                marker.setZIndex(if (vehicle.selected == true) 8f else 3f)

                // This is null when the new location matches the current position, so no animator
                // is made.
                val location = event.marker.location.takeIf { location ->
                    location.toLatLng() != marker.position
                }
                if (location != null) {
                    animator =
                        ValueAnimator.ofObject(
                            AnimatorEvaluator,
                            marker.position,
                            location.toLatLng()
                        ).apply {
                            // Each frame moves the marker to the value that AnimatorEvaluator
                            // interpolates between the start and target LatLng.
                            addUpdateListener { animation ->
                                marker.setPosition(animation.animatedValue as LatLng)
                            }
                        }
                }
            }
        }

        return animator
    }
}
