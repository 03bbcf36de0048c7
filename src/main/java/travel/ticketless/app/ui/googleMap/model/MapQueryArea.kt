/*
 * Holds a latitude and longitude bounding box plus a zoom level for a map query, and writes them
 * to a Parcel so the area can be passed between Android components.
 */
package travel.ticketless.app.ui.googleMap.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.MultiParcelCreator

data class MapQueryArea(
	val minLatitude: Double,
	val maxLatitude: Double,
	val minLongitude: Double,
	val maxLongitude: Double,
	val zoomLevel: Float
) : Parcelable {
	companion object {
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<MapQueryArea> = MultiParcelCreator(8) as Parcelable.Creator<MapQueryArea>
	}

	override fun describeContents() = 0

	/**
	 * Writes the four bounds and then the zoom in declaration order, so any reader must read them
	 * back in exactly this order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeDouble(minLatitude)
		dest.writeDouble(maxLatitude)
		dest.writeDouble(minLongitude)
		dest.writeDouble(maxLongitude)
		dest.writeFloat(zoomLevel)
	}
}
