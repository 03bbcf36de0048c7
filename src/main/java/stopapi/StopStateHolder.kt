package stopapi

import app.config4.AppClientConfig
import co.zenbevo.android.lib.persistence.store.StoreManager
import java.time.Clock
import stops.StopConfig

/** The transit module's stop settings: the config that gives stop densities, the stores and the clock. */
class StopStateHolder(
    val densityProvider: AppClientConfig,
    val storeManager: StoreManager,
    val clock: Clock,
) : StopConfig
