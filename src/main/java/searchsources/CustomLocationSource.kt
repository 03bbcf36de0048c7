package searchsources

import agency.cache.CustomLocationRepository
import appconfig.ConfigProvider

/** Search's source of the agencies' custom locations: the config that switches it on and their repository. */
class CustomLocationSource(val configProvider: ConfigProvider, val repository: CustomLocationRepository)
