/*
 * Takes incoming map callback transactions and hands each to the one app-side listener chosen when
 * the stub was built. Every public constructor pairs a listener type with a fixed kind and
 * interface descriptor. handleTransaction switches on kind, accepts only the codes that kind
 * knows, reads the marker or map binder from the parcel, calls the listener and writes the reply.
 * The listener is stored as Any and cast back per kind, so kind and target must always stay
 * paired. The camera move kind calls no listener method; instead it drives the compass button of
 * the fragment the listener holds.
 */
package app.maps.listeners

import android.os.IBinder
import android.os.Parcel
import android.view.View
import binder.BinderStub
import callbacks.CameraMoveListener
import markers.DragMarkerManager as E1_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.config4.AppClientConfig
import app.maps.delegate.MarkerDelegateStub
import delegate.ParcelHelper
import java.util.HashMap
import mapinternal.IGoogleMapDelegateProxy
import markers.MarkerCollection
import model.MarkerHandle
import tasks.DispatchRunnable
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import util.fadeIn
import wrapper.ViewWrapper
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter

/**
 * Binder stub for the Google Maps callback interfaces.
 *
 * [kind] selects the callback that [handleTransaction] dispatches to: marker
 * click, map ready, marker drag, info window, camera move, camera idle.
 */
class MapCallbackStub : BinderStub {

    /**
     * Set only by the constructors and read on every transaction to pick both the branch and the
     * cast applied to target.
     */
    private val kind: Int
    private val target: Any

    /**
     * Private so kind, target and descriptor can only be set in the combinations the public
     * constructors give.
     */
    private constructor(kind: Int, target: Any, descriptor: String) : super(descriptor, 4) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds per listener type: 0 marker click, 1 map ready, 2 marker drag, 3 info window click, 4
     * info window long click, 5 info window adapter, 6 camera move, 7 camera idle.
     */
    constructor(listener: CameraIdleListener) : this(
        7, listener,
        "com.google.android.gms.maps.internal.IOnCameraIdleListener"
    )

    constructor(listener: MarkerClickListener) : this(
        0, listener,
        "com.google.android.gms.maps.internal.IOnMarkerClickListener"
    )

    constructor(listener: MapReadyListener) : this(
        1, listener,
        "com.google.android.gms.maps.internal.IOnMapReadyCallback"
    )

    constructor(listener: InfoWindowAdapter) : this(
        5, listener,
        "com.google.android.gms.maps.internal.IInfoWindowAdapter"
    )

    constructor(listener: InfoWindowClickListener) : this(
        3, listener,
        "com.google.android.gms.maps.internal.IOnInfoWindowClickListener"
    )

    constructor(listener: InfoWindowLongClickListener) : this(
        4, listener,
        "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener"
    )

    constructor(listener: E1_2) : this(
        2, listener,
        "com.google.android.gms.maps.internal.IOnMarkerDragListener"
    )

    constructor(listener: CameraMoveListener) : this(
        6, listener,
        "com.google.android.gms.maps.internal.IOnCameraMoveListener"
    )

    /**
     * Returns true after writing a reply for a known code and false for any other code; the else
     * branch serves kind 7, the only value the constructors leave for it.
     */
    override fun handleTransaction(code: Int, data: Parcel, reply: Parcel): Boolean =
        when (kind) {
            0 -> {
                if (code == 1) {
                    val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                    ParcelHelper.checkNoDataAvail(data)
                    val r = (target as MarkerClickListener).onMarkerClick(MarkerHandle(markerDelegate))
                    // The click result goes back as an int, 1 for true and 0 for false, after the
                    // no-exception header.
                    reply.writeNoException(); reply.writeInt(if (r) 1 else 0); true
                } else false
            }

            1 -> {
                if (code == 1) {
                    // The binder may be null, in which case mapDelegate is null and the factory is
                    // built from null.
                    val mapBinder: IBinder? = data.readStrongBinder()
                    val mapDelegate = mapBinder?.let {
                        // Uses the in-process delegate when queryLocalInterface finds one of the
                        // right type, otherwise wraps the binder in a proxy.
                        it.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate") as? IGoogleMapDelegateProxy
                            ?: IGoogleMapDelegateProxy(it, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 5)
                    }

                    ParcelHelper.checkNoDataAvail(data)
                    (target as MapReadyListener).onMapReady(StripeStepFactory(mapDelegate))
                    reply.writeNoException(); true
                } else false
            }

            // Codes 1, 2 and 3 each read one marker, build its handle and look it up in the
            // listener's Y map, then reply with only the no-exception header; any other code
            // returns false.
            2 -> {
                val dragListener = target as E1_2
                when (code) {
                    1 -> {
                        val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelHelper.checkNoDataAvail(data)
                        val mh = MarkerHandle(markerDelegate)
                        @Suppress("UNCHECKED_CAST")
                        val collection = (dragListener.Y as HashMap<Any?, Any?>)[mh] as MarkerCollection?
                        reply.writeNoException(); true
                    }
                    2 -> {
                        val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelHelper.checkNoDataAvail(data)
                        val mh = MarkerHandle(markerDelegate)
                        @Suppress("UNCHECKED_CAST")
                        val collection = (dragListener.Y as HashMap<Any?, Any?>)[mh] as MarkerCollection?
                        reply.writeNoException(); true
                    }
                    3 -> {
                        val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelHelper.checkNoDataAvail(data)
                        val mh = MarkerHandle(markerDelegate)
                        @Suppress("UNCHECKED_CAST")
                        val collection = (dragListener.Y as HashMap<Any?, Any?>)[mh] as MarkerCollection?
                        reply.writeNoException(); true
                    }
                    else -> false
                }
            }

            // Info window click here and long click in kind 4 share one shape: one marker in, no
            // result out beyond the no-exception header.
            3 -> {
                if (code == 1) {
                    val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                    ParcelHelper.checkNoDataAvail(data)
                    (target as InfoWindowClickListener).onInfoWindowClick(
                        MarkerHandle(markerDelegate)
                    )
                    reply.writeNoException(); true
                } else false
            }

            4 -> {
                if (code == 1) {
                    val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                    ParcelHelper.checkNoDataAvail(data)
                    (target as InfoWindowLongClickListener).onInfoWindowLongClick(
                        MarkerHandle(markerDelegate)
                    )
                    reply.writeNoException(); true
                } else false
            }

            // Code 1 asks the adapter for the contents view and code 2 for the whole window; in
            // both cases the returned view is wrapped so it can go into the reply as a parcelable.
            5 -> {
                when (code) {
                    1 -> { // getInfoContents
                        val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelHelper.checkNoDataAvail(data)
                        val v = (target as InfoWindowAdapter).getInfoContents(
                            MarkerHandle(markerDelegate)
                        )
                        val wrapper = ViewWrapper(v)
                        // The no-exception header must come before the payload, because the
                        // reading side checks it before reading the parcelable.
                        reply.writeNoException()
                        ParcelHelper.writeParcelable(reply, wrapper)
                        true
                    }
                    2 -> { // getInfoWindow
                        val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                        ParcelHelper.checkNoDataAvail(data)
                        val v = (target as InfoWindowAdapter).getInfoWindow(
                            MarkerHandle(markerDelegate)
                        )
                        val wrapper = ViewWrapper(v)
                        reply.writeNoException()
                        ParcelHelper.writeParcelable(reply, wrapper)
                        true
                    }
                    else -> false
                }
            }

            // Reads no arguments from the parcel; the camera position is fetched from the map
            // factory the listener holds.
            6 -> {
                if (code == 1) {
                    val d = target as CameraMoveListener
                    // These casts fail unless the listener was built with a
                    // LanveNoMapFragment and a StripeStepFactory.
                    val fragment = d.fragment as LanveNoMapFragment
                    val map = d.factory as StripeStepFactory
                    // When the fragment has no view the compass update is skipped, but the reply
                    // is still written.
                    if (fragment.view != null) {
                        // Rotate the compass against the camera bearing
                        val bearing = map.getCameraPosition().bearing
                        // Negating the bearing keeps the button aligned with north: a bearing of
                        // 90 turns it to -90.
                        fragment.binding.fabJpCompass.rotation = -bearing
                        // Drops every pending callback and message on the fragment's handler, so a
                        // delayed task from an earlier move cannot run after the camera turns
                        // again.
                        fragment.handler.removeCallbacksAndMessages(null)
                        // At a bearing of exactly 0.0 the dispatch task is scheduled 500 ms later;
                        // any further move before then cancels it through the line above.
                        if (bearing == 0.0f) {
                            (fragment.appConfig as AppClientConfig).settings()
                            fragment.handler.postDelayed(DispatchRunnable(22, fragment), 500L)
                        } else {
                            val compass: View = fragment.binding.fabJpCompass
                            // Fades in over 200 ms only from GONE; a VISIBLE or INVISIBLE button
                            // is left as it is.
                            if (compass.visibility == View.GONE) {
                                val fab: FloatingActionButton = fragment.binding.fabJpCompass
                                fadeIn(fab, 200L)
                            }
                        }
                    }
                    reply.writeNoException(); true
                } else false
            }

            else -> {
                // Camera idle carries no arguments, so the listener is called and an empty success
                // reply is written.
                if (code == 1) {
                    (target as CameraIdleListener).onCameraIdle()
                    reply.writeNoException(); true
                } else false
            }
        }
}
