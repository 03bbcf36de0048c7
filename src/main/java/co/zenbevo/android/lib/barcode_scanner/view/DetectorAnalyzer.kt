/*
 * Runs barcode detection on each camera frame and hands any value it finds to the listener on the
 * main thread. Hidden views skip detection, and every frame is closed once handled.
 */
package co.zenbevo.android.lib.barcode_scanner.view

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import co.zenbevo.android.lib.barcode_scanner.mlkit.MlKitBarcodeDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectorAnalyzer(
    private val view: CameraBarcodeDetectorView,
    private val detector: MlKitBarcodeDetector,
    private val scope: CoroutineScope,
    private val listener: BarcodeScannerListener,
) : ImageAnalysis.Analyzer {
    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // Closing the frame lets CameraX deliver the next one.
        if (!view.visible) { imageProxy.close(); return }

        // Unconfined starts on the analysis thread and stays there until the first suspension.
        scope.launch(Dispatchers.Unconfined) {
            // Closes the frame after detection, also on an early return.
            imageProxy.use {
                val image = imageProxy.image ?: return@use
                val rotationDegrees = imageProxy.imageInfo.rotationDegrees

                val detectedBarcodeValue = detector.detect(image, rotationDegrees)
                if (detectedBarcodeValue != null) {
                    // Listener callbacks run only on the main thread and only for non-null values.
                    withContext(Dispatchers.Main) {
                        listener.onBarcodeDetect(detectedBarcodeValue)
                    }
                }
            }
        }
    }
}
