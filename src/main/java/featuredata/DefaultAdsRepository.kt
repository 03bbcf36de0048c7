package featuredata

/** AppConfig under the name its first-commit importers use. */
typealias DefaultAdsRepository = app.config2.AppConfig
