package customlocation

import components.ComponentHolder

/** Builds the [CustomLocationInfo] of a selected custom location from the remote config. */
class CustomLocationInfoProvider(val configRepository: ComponentHolder)
