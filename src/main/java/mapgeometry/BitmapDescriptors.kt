package mapgeometry

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** The map image of [bitmap] (the journey layer's markers and its lines' end caps). */
fun bitmapDescriptorOf(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)

/** The points of an [encoded] polyline (Google's encoded polyline format, as a journey leg carries its line). */
fun decodePolyline(encoded: String): List<LatLng> = PolyUtil.decode(encoded)
