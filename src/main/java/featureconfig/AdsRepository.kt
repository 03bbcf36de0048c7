package featureconfig

/** AdsRepository under the name its importers use. */
typealias AdsRepository = app.ads.AdsRepository
