package app.model

/** A live vehicle (vehicles.Vehicle) under the name the vehicle marker actions import. */
typealias Vehicle = vehicles.Vehicle
