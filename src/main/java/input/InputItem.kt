package input

/** A loaded interstitial ad (as app.parcel3.TaskHandler kind 13 takes it) under the name TaskHandler kind 13 casts to. */
typealias InputItem = app.ads.contracts.ActivityResultHandler
