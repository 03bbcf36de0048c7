package distance

/** DistanceFormatter under the name its importers use. */
typealias DistanceFormatter = co.zenbevo.android.lib.ui.distance.DistanceFormatter
