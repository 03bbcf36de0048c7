package featureconfig

/** AdsRepository under the name its first-commit importers use. */
typealias AdsRepository = app.ads.AdsRepository
