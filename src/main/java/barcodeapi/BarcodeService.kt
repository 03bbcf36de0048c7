package barcodeapi

import android.graphics.drawable.BitmapDrawable
import barcodemodels.BarcodeSpec

/** Draws barcodes (QR, Aztec, ...) for ticket validation; ZenbeVoBarcodeService implements it. */
interface BarcodeService {
    fun generateBarcode(data: String, spec: BarcodeSpec): BitmapDrawable
}
