package providers

import components.ComponentHolder
import geo.DvdApiKey

/** The live-vehicle sources Koin collects, in the order it lists them. */
class DvdSourceRegistry(val items: Collection<DvdApiKey>)

/**
 * Picks the live-vehicle source that the remote config's dvd_provider names (DispatchAction kind 2),
 * falling back to the source whose id is "null" (the unsupported one), as DvdApi.source does.
 */
class ProviderSelector(val registry: DvdSourceRegistry, val settingsRepository: ComponentHolder)
