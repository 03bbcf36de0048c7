package ads

/** SingleOfType under the name its first-commit importers use. */
typealias InterstitialController = featureapi.SingleOfType
