package vehicles

/** The map was tapped, or a vehicle's info window closed: the vehicles layer deselects. */
object MapClickEvent

/** A vehicle's info window was tapped. */
data class VehicleMarkerEvent(val vehicle: Vehicle)
