/*
 * Renders a string as a QR code bitmap wrapped in a drawable, translating the BarcodeSpec
 * error-correction level into the ZXing equivalent. BarcodeEncoder from the ZXing Android library
 * does the encoding, and any Exception raised along the way is rethrown as
 * BarcodeGeneratorException.
 */
package co.zenbevo.android.lib.barcode_generator.impl

import com.journeyapps.barcodescanner.BarcodeEncoder
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import barcodeapi.BarcodeService
import barcodemodels.BarcodeSpec
import co.zenbevo.android.lib.barcode_generator.BarcodeGeneratorException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class ZenbeVoBarcodeService(
    private val context: Context
): BarcodeService {
    private val barcodeEncoder = lazy { BarcodeEncoder() }

    override fun generateBarcode(data: String, spec: BarcodeSpec): BitmapDrawable {
        return try {
            val resources = context.resources
            // The when has no else branch, so it must cover all four levels; adding a level to
            // BarcodeSpec stops compilation here until it is mapped.
            val errorCorrectionLevel = when (spec.errorCorrectionLevel) {
                BarcodeSpec.ErrorCorrectionLevel.L -> ErrorCorrectionLevel.L
                BarcodeSpec.ErrorCorrectionLevel.M -> ErrorCorrectionLevel.M
                BarcodeSpec.ErrorCorrectionLevel.Q -> ErrorCorrectionLevel.Q
                BarcodeSpec.ErrorCorrectionLevel.H -> ErrorCorrectionLevel.H
            }

            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to errorCorrectionLevel
            )

            // The encoder is created on first use.
            val bitmap = barcodeEncoder.value.encodeBitmap(
                data,
                BarcodeFormat.QR_CODE,
                spec.width,
                spec.height,
                hints,
            )

            // Filtering is turned off so that scaling keeps the module edges sharp instead of
            // blurring them.
            BitmapDrawable(resources, bitmap).also { drawable ->
                drawable.isFilterBitmap = false
            }
        } catch (exception: Exception) {
            // Callers catch one exception type instead of ZXing's WriterException or runtime
            // errors.
            throw BarcodeGeneratorException(exception)
        }
    }
}
