package locationapi

/** Play services' fused location client, under the name these callers import. */
typealias LocationSource = com.google.android.gms.location.FusedLocationProviderClient
