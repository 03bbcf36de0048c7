package app.util3

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import app.api.TicketApi
import app.tint.TintPaintFactory
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import java.time.ZonedDateTime
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/** The arrival's expected time, or its scheduled time when none is expected. */
fun TransitStopArrivalModel.getRealtimeTime(): ZonedDateTime = realtimeTime

/** The arrival's scheduled time, or its expected time when none is scheduled. */
fun TransitStopArrivalModel.getScheduledTime(): ZonedDateTime = scheduledTime

/** [icon] drawn [size] pixels square in the route's [color] (the default tint when missing or unreadable). */
fun TicketApi.createIcon(icon: TicketlessTransitIcon, color: String?, size: Double): Bitmap {
    val painter = this as TintPaintFactory
    val px = size.toInt()
    val shape = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
    AppCompatResources.getDrawable(painter.context, icon.iconRes)?.let { drawable ->
        drawable.setBounds(0, 0, px, px)
        drawable.draw(Canvas(shape))
    }
    val tinted = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
    Canvas(tinted).drawBitmap(shape, 0f, 0f, painter.createTintPaint(color))
    return tinted
}
