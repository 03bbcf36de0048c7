package distance

/** DistanceFormatter under the name its first-commit importers use. */
typealias DistanceFormatter = co.zenbevo.android.lib.ui.distance.DistanceFormatter
