package ads

/** The interstitial ad policy (InterstitialPolicy) under the name the map screen takes it by. */
typealias InterstitialAdManager = app.ads.InterstitialPolicy
