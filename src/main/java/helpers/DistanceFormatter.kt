package helpers

/** The zenbevo DistanceFormatter under the name the merged CallbackHandler imports. */
typealias DistanceFormatter = co.zenbevo.android.lib.ui.distance.DistanceFormatter
