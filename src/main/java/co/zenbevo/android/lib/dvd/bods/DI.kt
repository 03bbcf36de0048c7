package co.zenbevo.android.lib.dvd.bods

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.vehicles.VehicleDisplayRepository

/**
 * Koin definitions creating the [VehicleDisplayRepository] as a singleton.
 * @see VehicleDisplayRepository
 */
val dvdBodsModule = module {
    // singleOf builds the repository from its constructor once, so every injection shares one
    // instance.
    singleOf(::VehicleDisplayRepository)
}
