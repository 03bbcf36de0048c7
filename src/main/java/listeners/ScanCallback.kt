package listeners

import capture.BarcodeResult
import capture.CaptureManager

/** The scanner's barcode callback: each decoded barcode goes back to [manager]'s caller. */
class ScanCallback(@JvmField val manager: CaptureManager) {
    fun barcodeResult(result: BarcodeResult) {
        manager.returnResult(result)
    }
}
