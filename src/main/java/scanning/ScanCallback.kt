package scanning

import scanpoints.ScanPoint

/** Told of a decoded barcode and of the points a decoder found on the way. */
interface ScanCallback {
    fun onResult(state: ScanResult)

    fun onResultPoints(codes: List<ScanPoint>)
}
