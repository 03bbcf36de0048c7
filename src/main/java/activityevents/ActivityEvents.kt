package activityevents

/** The interstitial-ad policy (free period after first launch, minimum interval between shows). */
typealias ActivityEvents = app.ads.InterstitialPolicy
