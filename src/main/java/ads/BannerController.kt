package ads

/** SingleOfType under the name its importers use. */
typealias BannerController = featureapi.SingleOfType
