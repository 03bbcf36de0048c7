package mapoverlay

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * One marker as the map layers hand it to the clusterer ([MarkerEventHandler]): its id, where it
 * stands, its icon and anchor (null on removals), its z-index, the cluster it joins (null: the
 * default one; "transit_<mode>" keys cluster per transit mode) and the layer's own [tag], read back
 * when the item is clicked. Equal by id, so a removal or update built afresh finds the item added.
 */
class MapMarker(
    val id: String,
    private val latLng: LatLng,
    val icon: BitmapDescriptor?,
    val anchor: Pair<Float, Float>?,
    val zIndex: Float,
    val clusterKey: String?,
    val tag: Any?,
) : ClusterItem {
    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float = zIndex

    /** The transit stops layer's name for [tag]. */
    val key: Any? get() = tag

    /** The custom locations layer's name for [tag]. */
    val payload: Any? get() = tag

    override fun equals(other: Any?): Boolean = other is MapMarker && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
