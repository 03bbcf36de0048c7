package agencydb

/** The agency cache (its Room [agency.cache.CustomLocationRepository.database]) under the name the map's custom-location loader reads it by. */
typealias AgencyDatabaseProvider = agency.cache.CustomLocationRepository
