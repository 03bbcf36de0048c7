package ads

/** SingleOfType under the name its first-commit importers use. */
typealias BannerController = featureapi.SingleOfType
