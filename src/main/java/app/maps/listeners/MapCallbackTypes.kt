package app.maps.listeners

import com.google.android.gms.maps.GoogleMap

/** The camera-idle listener MapCallbackStub calls (the Maps SDK's GoogleMap.OnCameraIdleListener). */
typealias CameraIdleListener = GoogleMap.OnCameraIdleListener

/** The map MapCallbackStub builds over the map delegate it is handed: the Maps SDK's GoogleMap. */
typealias StripeStepFactory = GoogleMap

/**
 * The map over the ready callback's map delegate (GoogleMap's public constructor); a callback handed no
 * delegate has no map to build, as GoogleMap's constructor requires one.
 */
fun StripeStepFactory(delegate: com.google.android.gms.maps.internal.IGoogleMapDelegate?): GoogleMap =
    GoogleMap(requireNotNull(delegate) { "no map delegate" })
