/*
 * Draws a QR code with ZXing's QRCodeWriter into a square YUV_420_888 frame held in memory, then
 * hands the frame to MlKitBarcodeDetector. ML Kit's scanning is replaced by the
 * ShadowBarcodeScanning shadow set in the config. The test passes when the detector returns the
 * text that was encoded.
 */
package co.zenbevo.android.lib.barcode_scanner.mlkit

import android.app.Application
import android.graphics.ImageFormat
import android.media.Image
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standins.barcode.ShadowBarcodeScanning
import java.nio.ByteBuffer

/** The ticket scanner reads a QR code from a camera frame (YUV_420_888) through the ZXing stand-in for ML Kit's detector. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowBarcodeScanning::class])
class MlKitBarcodeDetectorTest {

    private class Plane(val bytes: ByteBuffer, val stride: Int, val step: Int) : Image.Plane() {
        override fun getRowStride() = stride
        override fun getPixelStride() = step
        override fun getBuffer() = bytes
    }

    /**
     * The frame is size by size pixels. The luma plane has one byte per pixel and a row stride of
     * size. Each chroma plane holds size*size/2 bytes with pixel stride 2, all set to -128 (128
     * unsigned, neutral chroma), so only the luma carries the code.
     */
    private class Frame(val size: Int, luma: ByteArray) : Image() {
        private val planes = arrayOf(
            Plane(ByteBuffer.wrap(luma), size, 1),
            Plane(ByteBuffer.wrap(ByteArray(size * size / 2) { -128 }), size, 2),
            Plane(ByteBuffer.wrap(ByteArray(size * size / 2) { -128 }), size, 2),
        )
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = size
        override fun getHeight() = size
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Image.Plane> = arrayOf(*planes)
        override fun close() {}
    }

    @Test
    fun aQrCodeInACameraFrameIsRead() {
        val code = QRCodeWriter().encode("NOR-TICKET-42", BarcodeFormat.QR_CODE, 240, 240)
        // The luma is row-major, so index i is column i % 240 of row i / 240. A set module becomes
        // 0 (black) and any other pixel becomes -1, which is 255 unsigned (white).
        val luma = ByteArray(240 * 240) { i -> if (code[i % 240, i / 240]) 0 else -1 }
        val value = runBlocking { MlKitBarcodeDetector(setOf(Barcode.FORMAT_QR_CODE)).detect(Frame(240, luma), 90) }
        assertEquals("NOR-TICKET-42", value)
    }
}
