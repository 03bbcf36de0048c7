package details

/** The interstitial wrapper that records the show time (app.parcel3.TaskHandler kind 13) under the name TaskHandler kind 13 builds. */
internal typealias DetailSession = app.ads.InterstitialGate
