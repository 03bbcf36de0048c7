package banners

/** SingleOfType under the name its importers use. */
typealias SingleOfType = featureapi.SingleOfType
