package ads

/** SingleOfType under the name its importers use. */
typealias InterstitialController = featureapi.SingleOfType
