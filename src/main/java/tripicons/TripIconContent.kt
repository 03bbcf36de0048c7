package tripicons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import components.rememberDrawable
import imageloading.LocalImageLoader

/**
 * The painter of a trip's icon for a trip history row: the drawable the image loader gives for the
 * trip icon's key, or an empty painter while there is none. [slot] is the row's slot of the icon.
 */
fun TripIconContent(slot: Int, trip: PassengerTripModel): @Composable () -> Painter = {
    val key = trip.tripIcon?.iconKey
    val drawable = key?.let { rememberDrawable(LocalImageLoader.current, it) }
    remember(slot, drawable) {
        if (drawable != null) BitmapPainter(drawable.toBitmap().asImageBitmap()) else ColorPainter(Color.Transparent)
    }
}
