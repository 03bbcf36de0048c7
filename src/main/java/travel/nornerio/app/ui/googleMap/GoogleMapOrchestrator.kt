package travel.nornerio.app.ui.googleMap

import android.content.Context
import android.os.RemoteException
import android.view.View
import app.config4.AppClientConfig
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import config.ClientConfigProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapoverlay.AdapterClickConfirmation
import mapoverlay.MapMarker
import mapoverlay.MarkerClusterer
import mapoverlay.OverlayBase

/**
 * Fans map and marker callbacks out to every cluster manager and overlay listener, and keeps one
 * cluster manager per cluster key.
 */
class GoogleMapOrchestrator(
    private val context: Context,
    private val featureFlags: ClientConfigProvider,
) : AdapterClickConfirmation,
    ea.h_2,
    ea.b_2,
    ea.e_2,
    ea.a_2,
    ea.c_2,
    ea.d_2 {

    private var googleMap: ea.f_2? = null
    private var mapWrapper: E1_2? = null
    private lateinit var setupBlock: (ea.f_2) -> Unit
    private var myLocationEnabled = false

    private val clusterManagers = ConcurrentHashMap<String, Mc.c_2>()

    val listeners = CopyOnWriteArraySet<OverlayBase>()

    fun addManagers(
        managers: Set<OverlayBase>,
        setup: (ea.f_2) -> Unit,
    ) {
        this.listeners.addAll(managers)
        // Must run before the map is delivered to e(), because e() invokes setupBlock
        // unconditionally and lateinit throws if it is unset.
        this.setupBlock = setup
    }

    fun onDestroy() {
        for (g in listeners) g.destroy()
        for (g in clusterManagers.values) {
            val m = g.Z
            m.e0()
            try {
                // Every e0() is paired with q0() in a finally block, so the bracket is closed even
                // when the call throws.
                m.F()
            } finally {
                m.q0()
            }
            g.b()
        }
        clusterManagers.clear()
        // With mapWrapper null, getClusterManager returns null, so later marker calls are dropped
        // instead of creating managers for a destroyed map.
        mapWrapper = null
        googleMap?.l(false)
        googleMap?.let { map ->
            // Clears the map through its delegate.
            try {
                val mapImpl = map.a
                mapImpl.U(mapImpl.Q(), 14)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        googleMap = null
    }

    suspend fun cluster(keys: Array<String>) {
        withContext(Dispatchers.Main) {
            // An empty array re-runs b() on every manager. Otherwise each key's manager runs
            // together with the default one, and missing managers are created on the way.
            val nonEmptyKeys = keys.takeIf { it.isNotEmpty() }
            if (nonEmptyKeys == null) {
                for (g in clusterManagers.values) {
                    g.b()
                }
            } else {
                for (key in nonEmptyKeys) {
                    getClusterManager(key)?.b()
                    getClusterManager(null)?.b()
                }
            }
        }
    }

    suspend fun addMarker(marker: MapMarker) {
        withContext(Dispatchers.Default) {
            val manager = getClusterManager(marker.clusterKey)
            if (manager != null) {
                val m = manager.Z
                m.e0()
                try {
                    m.Y.A(marker)
                } finally {
                    m.q0()
                }
            } else {
                // When no map is attached yet, the marker is dropped silently.
                null
            }
        }
    }

    fun onLowMemory() {
        for (g in listeners) {
            g.onLowMemory()
        }
    }

    suspend fun removeMarker(marker: MapMarker) {
        withContext(Dispatchers.Default) {
            // Removes from every manager, because the marker's cluster key may differ from the one
            // it was added under.
            for (g in clusterManagers.values) {
                val m = g.Z
                m.e0()
                try {
                    m.Y.j0(marker)
                } finally {
                    m.q0()
                }
            }
        }
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        val map = googleMap
        if (map != null) {
            try {
                val mapImpl = map.a
                val p = mapImpl.Q()
                p.writeInt(if (enabled) 1 else 0)
                mapImpl.U(p, 18)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // Stored even without a map, so a later map can pick the value up.
        this.myLocationEnabled = enabled
    }

    suspend fun updateMarker(marker: MapMarker) {
        withContext(Dispatchers.Default) {
            val manager = getClusterManager(marker.clusterKey) ?: return@withContext
            manager.Z.e0()
            val before: Boolean
            try {
                before = manager.Z.Y.r0(marker)
            } finally {
                manager.Z.q0()
            }
            // If r0 finds nothing to update, the marker is added here and removed from all other
            // managers. This handles a marker whose cluster key changed.
            if (!before) {
                manager.Z.e0()
                try {
                    manager.Z.Y.A(marker)
                } finally {
                    manager.Z.q0()
                }
                for (other in clusterManagers.values - manager) {
                    other.Z.e0()
                    try {
                        other.Z.Y.j0(marker)
                    } finally {
                        other.Z.q0()
                    }
                }
            }
        }
    }

    override fun a(marker: ga.e_2): Boolean {
        clusterManagers.values.forEach { it.a(marker) }
        listeners.forEach { it.a(marker) }
        // Always reports the event as consumed.
        return true
    }

    override fun b(marker: ga.e_2): View? {
        return listeners.firstNotNullOfOrNull { it.b(marker) }
    }

    override fun c(marker: ga.e_2) {
        clusterManagers.values.forEach { it.c(marker) }
        listeners.forEach { it.c(marker) }
    }

    override fun d() {
        clusterManagers.values.forEach { it.d() }
        listeners.forEach { it.d() }
    }

    override fun e(map: ea.f_2) {
        val mapImpl = map.a
        setupBlock(map)
        setMyLocationEnabled(myLocationEnabled)
        googleMap = map
        mapWrapper = E1_2(map)
        // On a platform error the current setting is kept. Otherwise it follows didComplete.
        Y9.Z2_2.b(map) { didComplete, platformError ->
            if (platformError != null) {
                return@b
            }
            setMyLocationEnabled(didComplete)
        }
        // Registers this orchestrator as a listener through the map delegate.
        try {
            val callback = ea.k(this)
            val p = mapImpl.Q()
            V9.g_2.d(p, callback)
            mapImpl.U(p, 99)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val callback = ea.l_2(this, 0)
            val p = mapImpl.Q()
            V9.g_2.d(p, callback)
            mapImpl.U(p, 96)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val callback = ea.l_2(this, 1)
            val p = mapImpl.Q()
            V9.g_2.d(p, callback)
            mapImpl.U(p, 28)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Listeners are attached only after the callbacks are registered.
        listeners.forEach { it.attach(map, this) }
    }

    override fun p(marker: ga.e_2) {
        listeners.forEach { it.c(marker) }
    }

    override fun q(marker: ga.e_2): View? {
        listeners.forEach { it.q(marker) }
        return null
    }

    private suspend fun getClusterManager(parent: String?): Mc.c_2? =
        withContext(Dispatchers.Main) {
            if (mapWrapper == null) return@withContext null
            val key = parent ?: "default"
            var manager = clusterManagers[key]
            if (manager == null) {
                val newManager = Mc.c_2(context, googleMap, mapWrapper)
                manager = newManager
                val alg: Oc.i_2 = MarkerClusterer(this@GoogleMapOrchestrator, context, googleMap, newManager)
                when {
                    // The default manager always gets Int.MAX_VALUE. A transit_ key gets it only
                    // while transit clustering is off.
                    parent == null -> alg.k = Int.MAX_VALUE
                    parent.startsWith("transit_") &&
                        !(featureFlags as AppClientConfig).config.transitMarkerClusteringEnabled -> {
                        alg.k = Int.MAX_VALUE
                    }
                }
                // Swaps in the custom renderer, detaching the previous one from the marker collections.
                val oldRenderer = newManager.t0 as Oc.i_2
                oldRenderer.p = null
                oldRenderer.q = null
                newManager.Y.a()
                newManager.X.a()
                val oldOwner = (newManager.t0 as Oc.i_2).c
                val markers = oldOwner.X
                markers.e = null
                markers.c = null
                markers.d = null
                val clusterMarkers = oldOwner.Y
                clusterMarkers.e = null
                clusterMarkers.c = null
                clusterMarkers.d = null
                newManager.t0 = alg
                // The four callbacks are copied from the manager onto the new renderer before b()
                // runs.
                alg.c()
                (newManager.t0 as Oc.i_2).p = newManager.B0
                val current = newManager.t0 as Oc.i_2
                current.q = newManager.y0
                current.r = newManager.z0
                current.s = newManager.A0
                newManager.b()
                // Routes the cluster callbacks to this orchestrator.
                val renderer = newManager.t0 as Oc.i_2
                // Manager and renderer fields are set in pairs so both point to this orchestrator.
                newManager.y0 = this@GoogleMapOrchestrator
                renderer.q = this@GoogleMapOrchestrator
                newManager.z0 = this@GoogleMapOrchestrator
                renderer.r = this@GoogleMapOrchestrator
                newManager.A0 = this@GoogleMapOrchestrator
                renderer.s = this@GoogleMapOrchestrator
                newManager.B0 = this@GoogleMapOrchestrator
                renderer.p = this@GoogleMapOrchestrator
                // The manager is published only after setup is complete.
                clusterManagers[key] = newManager
            }
            manager
        }
}
