package capture

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.scheduling.DispatchRunnable
import listeners.ScanCallback

/**
 * Runs a barcode scan for [activity]: a decoded barcode is returned to the caller as the activity's
 * result (DispatchRunnable kind 24, with the frame saved as a JPEG when [returnImagePath] is set),
 * and the activity then finishes.
 */
open class CaptureManager(@JvmField val activity: Activity, @JvmField val returnImagePath: Boolean) {
    private val handler = Handler(Looper.getMainLooper())

    /** The callback the scanner view reports its decoded barcodes to. */
    @JvmField
    val callback = ScanCallback(this)

    /** Returns [result] to the caller on the main thread. */
    fun returnResult(result: BarcodeResult) {
        handler.post(DispatchRunnable(callback, 24, result))
    }

    open fun closeAndFinish() {
        activity.finish()
    }
}
