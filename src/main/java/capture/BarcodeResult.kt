package capture

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultMetadataType

/** A decoded barcode ([result]) with the camera frame it was read from ([sourceData]). */
class BarcodeResult(@JvmField val result: ScanResult, @JvmField val sourceData: SourceFrame) {
    constructor(result: com.google.zxing.Result, sourceData: SourceFrame) : this(ScanResult(result), sourceData)
}

/** A zxing decode result as the scan's result intent reads it. */
class ScanResult(private val result: com.google.zxing.Result) {
    val text: String get() = result.text
    val format: BarcodeFormat get() = result.barcodeFormat
    val rawBytes: ByteArray? get() = result.rawBytes
    val metadata: Map<ResultMetadataType, Any?>? get() = result.resultMetadata
}

/** A camera preview frame: its pixels ([image]), their ImageFormat and the frame's rotation in degrees. */
class SourceFrame(@JvmField val image: RawImage, @JvmField val imageFormat: Int, @JvmField val rotation: Int)

/** A frame's raw pixel data and size. */
class RawImage(@JvmField val data: ByteArray, @JvmField val width: Int, @JvmField val height: Int)
