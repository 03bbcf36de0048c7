package details

/** The interstitial policy (as app.parcel3.TaskHandler kind 13 takes it) under the name TaskHandler kind 13 casts to. */
typealias DetailController = app.ads.InterstitialPolicy
