package scanning

import scanpoints.ScanPoint
import com.journeyapps.barcodescanner.BarcodeResult

/** Told of a decoded barcode and of the points a decoder found on the way. */
interface ScanCallback {
    fun onResult(state: BarcodeResult)

    fun onResultPoints(codes: List<ScanPoint>)
}
