package co.zenbevo.android.lib.barcode_scanner.mlkit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import android.os.SystemClock

import androidx.appcompat.widget.C1_2

import A3.l_2
import B3.y_2
import B9.h_2
import B9.v_2
import X9.w_2
import Y9.C4_2
import Y9.G4_2
import Y9.M2
import Y9.d3_2

import co.zenbevo.android.lib.logging.LogLevel

import com.google.android.gms.internal.mlkit_vision_common.zzii
import com.google.android.gms.internal.mlkit_vision_common.zzio
import com.google.android.gms.internal.mlkit_vision_common.zziv
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.tasks.await

import app.logging2.LogMessage as LogEntry
import app.logging2.Logger2 as Logger

/**
 * formats must not be empty. Because the scanner is lazy, an empty set only fails with
 * NoSuchElementException on the first detect.
 */
class MlKitBarcodeDetector(formats: Set<Int>) {

    // Created on first use, restricted to the requested barcode formats
    private val scanner by lazy {
        val requested = formats.toIntArray()
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(requested.first(), *requested.copyOfRange(1, requested.size))
                .build()
        )
    }

    suspend fun detect(image: Image, rotation: Int): String? {
        val start = SystemClock.elapsedRealtime()

        v_2.k(image, "Please provide a valid image")

        ed.a_2.b(rotation)

        v_2.a(
            "Only JPEG and YUV_420_888 are supported now",
            image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888
        )

        val planes = image.getPlanes()
        val limit: Int
        val inputImage = when {
            image.format == ImageFormat.JPEG -> {
                // This limit is the compressed JPEG byte count, and it is only used as the size
                // reported in the log event.
                limit = image.planes[0].buffer.limit()
                v_2.a(
                    "Only JPEG is supported now",
                    image.format == ImageFormat.JPEG
                )
                val jpegPlanes = image.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }

                val jpegPlane = jpegPlanes[0]
                val buffer: ByteBuffer = jpegPlane.buffer
                // Rewinding makes the copy start at byte 0 even if the buffer was read before, so
                // remaining() covers everything up to the limit.
                buffer.rewind()
                val size = buffer.remaining()
                val bytes = ByteArray(size)
                buffer.get(bytes)
                val decoded = BitmapFactory.decodeByteArray(bytes, 0, size)
                val decodedWidth = decoded.width
                val decodedHeight = decoded.height
                val rotated: Bitmap
                // A rotation of 0 still produces a copy. Other angles are rotated with filtering,
                // and 90 or 270 swap width and height.
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(decoded, 0, 0, decodedWidth, decodedHeight)
                } else {
                    val matrix = Matrix()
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

                ed.a_2(rotated)
            }

            else -> {
                // Each plane is rewound so the conversion below reads every plane from its start.
                for (plane in planes) {
                    if (plane?.buffer != null) {
                        plane.buffer?.rewind()
                    }
                }

                val yuvImage = ed.a_2(image, image.width, image.height, rotation)
                // This is a 4:2:0 size estimate: the Y plane plus two quarter-size chroma planes.
                // For example, a 307200-byte Y plane gives 460800.
                limit = image.planes[0].buffer.limit() * 3 / 2
                yuvImage
            }
        }

        val format = image.format
        val height = image.height
        val width = image.width
        // The logger is fetched while holding the monitor of G4_2's class object, so concurrent
        // detect calls do this one at a time.
        val eventLogger: com.google.android.gms.internal.mlkit_vision_common.a_2 =
            synchronized(G4_2::class.java) {
                // Both required builder properties are always set here
                val setProperties = (1 or 2).toByte()
                if (setProperties.toInt() != 3) {
                    val missing = StringBuilder()
                    if ((1 and setProperties.toInt()) == 0) {
                        missing.append(" enableFirelog")
                    }
                    if ((setProperties.toInt() and 2) == 0) {
                        missing.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + missing.toString())
                }
                G4_2.d(C4_2())
            }
        // The elapsed time includes JPEG decoding, rotation and the logger lookup.
        val inputImageConstructionTime = SystemClock.elapsedRealtime() - start

        val inputImageConstructionEvent = zziv.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        val lastLogTimes = eventLogger.i
        // The construction event is reported at most once every 30 seconds
        if (lastLogTimes[inputImageConstructionEvent] == null ||
            now - (lastLogTimes[inputImageConstructionEvent] as Long) > TimeUnit.SECONDS.toMillis(30L)
        ) {
            // For example, after a report at 10000 ms, a call at 35000 ms is skipped and one at
            // 40001 ms reports again.
            lastLogTimes[inputImageConstructionEvent] = now
            val details = C1_2()
            details.Y = when (format) {
                -1 -> zzii.BITMAP
                ImageFormat.YUV_420_888 -> zzii.YUV_420_888
                ImageFormat.YV12 -> zzii.YV12
                ImageFormat.NV16 -> zzii.NV16
                ImageFormat.NV21 -> zzii.NV21
                else -> zzii.UNKNOWN_FORMAT
            }
            details.X = zzio.ANDROID_MEDIA_IMAGE
            // The mask clears the sign bit so the reported values are never negative; for example,
            // -1 becomes 2147483647.
            details.Z = limit and 0x7fffffff
            details.u0 = height and 0x7fffffff
            details.t0 = width and 0x7fffffff
            details.t = inputImageConstructionTime and Long.MAX_VALUE
            details.v0 = rotation and 0x7fffffff
            val info = d3_2(details)
            val event = w_2(3, false)
            event.Z = info
            val wrappedEvent = l_2(event)
            val appVersionTask = eventLogger.e
            val appVersion = if (appVersionTask.l()) appVersionTask.i() as String else h_2.c.a(eventLogger.g)
            com.google.mlkit.common.sdkinternal.a_2.c().execute(y_2(eventLogger, wrappedEvent, appVersion))
        }

        // Only the scan is guarded: its failures, including a failing cast, are logged and give
        // null. Errors while building the input image reach the caller.
        return try {
            val task = (scanner as dd.a_2).M(inputImage)
            val result: List<bd.a_2> = task.await()
            // With several barcodes only the last value is returned, and an empty result gives
            // null.
            val barcode = result.lastOrNull()?.a?.e()

            if (barcode != null) {
                logDebug("=== Detector found code: $barcode")
            }
            barcode
        } catch (e: Exception) {
            logDebug("=== Detector exception $e")
            null
        }
    }

    private inline fun logDebug(message: String) {
        val sourceClass = M2.a(this)
        val level = LogLevel.DEBUG
        // Checking the level first means the stack is only captured when debug logging is on.
        if (Logger.isEnabled(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            val element = when {
                stackTrace.isEmpty() -> null
                // Frame 4 is taken as the call site. Shorter stacks use their last frame, and an
                // empty stack logs "n/a" and -1.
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
