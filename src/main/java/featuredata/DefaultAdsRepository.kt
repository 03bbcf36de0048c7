package featuredata

/** AppConfig under the name its importers use. */
typealias DefaultAdsRepository = app.config2.AppConfig
