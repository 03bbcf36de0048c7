package co.zenbevo.android.lib.beacons

import beacons.NullBeaconScanner
import org.koin.dsl.module

/**
 * Registers the NullBeaconScanner object itself, so every lookup gets that one instance.
 */
val nullBeaconsModule = module {

    // Include a null beacons scanner
    single<NullBeaconScanner> { NullBeaconScanner }

}
