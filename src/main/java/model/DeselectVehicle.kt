package model

/** A vehicles-layer map event: the pending vehicle selection was found among the markers as [vehicle] and is let go. */
data class DeselectVehicle(val vehicle: VehicleMarker)
