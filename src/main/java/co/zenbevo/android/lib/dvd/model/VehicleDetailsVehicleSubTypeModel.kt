package co.zenbevo.android.lib.dvd.model

/** VehicleSubType under the name its importers use. */
typealias VehicleDetailsVehicleSubTypeModel = co.zenbevo.android.lib.dvd.model.VehicleSubType
