package co.zenbevo.android.lib.sessions_api.impl

import android.graphics.drawable.BitmapDrawable
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import app.ticketing.QrCode
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import io.reactivex.rxjava3.core.Observable
import java.time.Clock
import java.time.ZonedDateTime

/** The steps the ticket screen takes from a barcode session (ticketer, UT QR) to the barcode it shows. */
object BarcodeSessions {
    /** The loaded session: nothing while it loads, the load's error when it failed. */
    @JvmStatic
    fun loaded(state: ValueHolder<*>): Observable<Any> = when (state) {
        is Success -> state.get()?.let { Observable.just<Any>(it) } ?: Observable.empty()
        is Failure -> Observable.error(state.error ?: IllegalStateException("barcode session not loaded"))
        else -> Observable.empty()
    }

    /** The session of [sessions] that is valid now; none valid is an error. */
    @JvmStatic
    fun <T : Any> current(sessions: List<T>, clock: Clock, validFrom: (T) -> ZonedDateTime, validTo: (T) -> ZonedDateTime): T {
        val now = ZonedDateTime.now(clock)
        return sessions.firstOrNull { !now.isBefore(validFrom(it)) && now.isBefore(validTo(it)) }
            ?: throw IllegalStateException("no barcode session valid now")
    }

    /** The barcode text as a QR code picture, as the ticket screen's QR displays read it ([QrCode.codeImage]). */
    @JvmStatic
    fun qrCode(payload: String): QrCode =
        QrCode(BitmapDrawable(null, BarcodeEncoder().encodeBitmap(payload, BarcodeFormat.QR_CODE, 512, 512)))
}
