package callbacks

/** The fused location provider's callback, as its listener notifier hands results to it. */
typealias LocationListener = com.google.android.gms.location.LocationCallback
