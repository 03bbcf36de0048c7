package co.zenbevo.android.lib.dvd.model

/** Direction a vehicle runs on its route. */
enum class VehicleDirectionModel {
    Inbound,
    Outbound
}
