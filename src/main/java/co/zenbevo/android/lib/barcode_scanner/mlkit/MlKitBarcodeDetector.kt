/*
 * Finds a barcode in a camera Image with ML Kit and returns the raw value of the last barcode
 * reported, or null. JPEG frames are decoded to a bitmap and rotated in memory before scanning.
 * YUV_420_888 frames have their plane buffers rewound and are passed with the rotation as
 * metadata. The ML Kit client is built from the constructor's format set on the first scan and
 * reused after that. Found codes and scan failures are logged at debug level with the method and
 * line from a fixed stack frame.
 */
package co.zenbevo.android.lib.barcode_scanner.mlkit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import android.os.SystemClock

import com.google.android.gms.common.internal.Preconditions

import co.zenbevo.android.lib.logging.LogLevel

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import java.nio.ByteBuffer
import java.util.Date

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

import logger.LogEntry
import logger.Logger

class MlKitBarcodeDetector(formats: Set<Int>) {

    // Created on first use, restricted to the requested barcode formats
    private val scanner by lazy {
        // setBarcodeFormats takes one format plus varargs, so {A, B, C} becomes A and [B, C]; the
        // set must be non-empty, because first() throws on an empty array.
        val requested = formats.toIntArray()
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(requested.first(), *requested.copyOfRange(1, requested.size))
                .build()
        )
    }

    /**
     * A rotation other than 0, 90, 180 or 270, or a format other than JPEG or YUV_420_888, throws
     * IllegalArgumentException from Preconditions before any scanning.
     */
    suspend fun detect(image: Image, rotation: Int): String? {
        val start = SystemClock.elapsedRealtime()

        Preconditions.checkNotNull(image, "Please provide a valid image")

        Preconditions.checkArgument(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")

        Preconditions.checkArgument(
            image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888,
            "Only JPEG and YUV_420_888 are supported now"
        )

        val planes = image.getPlanes()
        val inputImage = when {
            image.format == ImageFormat.JPEG -> {
                Preconditions.checkArgument(
                    image.format == ImageFormat.JPEG,
                    "Only JPEG is supported now"
                )
                val jpegPlanes = image.planes
                // A JPEG Image carries the whole compressed picture in a single plane, so any
                // other plane count is rejected here.
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }

                val jpegPlane = jpegPlanes[0]
                val buffer: ByteBuffer = jpegPlane.buffer
                // Rewinding moves the position back to 0, so remaining() covers the whole buffer
                // even if something read it before.
                buffer.rewind()
                val size = buffer.remaining()
                val bytes = ByteArray(size)
                buffer.get(bytes)
                val decoded = BitmapFactory.decodeByteArray(bytes, 0, size)
                val decodedWidth = decoded.width
                val decodedHeight = decoded.height
                val rotated: Bitmap
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(decoded, 0, 0, decodedWidth, decodedHeight)
                } else {
                    val matrix = Matrix()
                    // The matrix rotates about the origin and createBitmap shifts the result into
                    // view, so a 640x480 frame at 90 becomes a 480x640 bitmap; true turns on
                    // filtering.
                    matrix.postRotate(rotation.toFloat())
                    rotated = Bitmap.createBitmap(
                        decoded,
                        0,
                        0,
                        decodedWidth,
                        decodedHeight,
                        matrix,
                        true
                    )
                }

                // The rotation is already applied to the pixels, so 0 is passed to avoid rotating
                // twice.
                InputImage.fromBitmap(rotated, 0)
            }

            else -> {
                // Each buffer is rewound so ML Kit reads every plane from its start.
                for (plane in planes) {
                    if (plane?.buffer != null) {
                        plane.buffer?.rewind()
                    }
                }

                // Here the pixels are not turned; ML Kit applies the rotation itself.
                val yuvImage = InputImage.fromMediaImage(image, rotation)
                yuvImage
            }
        }

        // InputImage.fromBitmap and fromMediaImage report the input image construction event to ML
        // Kit's own event log, at most once every 30 seconds.

        // Only the scan is guarded: its failures are logged and give
        // null. Errors while building the input image reach the caller.
        return try {
            val task = scanner.process(inputImage)
            // await suspends until the ML Kit task finishes and rethrows its failure as an
            // exception, which the catch below turns into null.
            val result: List<Barcode> = task.await()
            // When several barcodes are found the last one wins; rawValue can be null, which then
            // gives null.
            val barcode = result.lastOrNull()?.rawValue

            if (barcode != null) {
                logDebug("=== Detector found code: $barcode")
            }
            barcode
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            logDebug("=== Detector exception $e")
            null
        }
    }

    /**
     * Builds the entry only when DEBUG is enabled; it uses the frame at index 4, or the last frame
     * if there are four or fewer, and falls back to "n/a" and -1 when the trace is empty.
     */
    private inline fun logDebug(message: String) {
        val sourceClass = javaClass
        val level = LogLevel.DEBUG
        if (Logger.isEnabled(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            val element = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            Logger.log(
                LogEntry(
                    message,
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    sourceClass,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
    }
}
