package co.zenbevo.android.lib.barcode_generator.impl

import android.graphics.drawable.BitmapDrawable
import barcodeapi.BarcodeService
import barcodemodels.BarcodeSpec

/** A barcode service with the generate call the ticket barcode kind makes. */
class DefaultBarcodeGenerator(private val service: BarcodeService) : BarcodeService by service {
    fun generate(data: String, spec: BarcodeSpec): BitmapDrawable = generateBarcode(data, spec)
}
