/*
 * Shows a camera preview and sends back-camera frames to a barcode detector, reporting any camera
 * setup failure. The constructor inflates the layout and wraps its PreviewView in a binding.
 * initialize then builds a lifecycle-bound camera controller whose image-analysis use case runs a
 * DetectorAnalyzer on its own single thread. That analyzer reads the visible flag, which the
 * setVisibility override keeps in step with the view. When setup fails, the exception or its cause
 * is mapped to the nested Error type and reported.
 */
package co.zenbevo.android.lib.barcode_scanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import co.zenbevo.android.lib.barcode_scanner.R
import co.zenbevo.android.lib.barcode_scanner.mlkit.MlKitBarcodeDetector
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.RenvoToValidationFragment
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding.MultiViewBinding

class CameraBarcodeDetectorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Set only after a successful initialize, so calls that come later do nothing and a failed
     * attempt can be retried.
     */
    var started = false

    private val binding: MultiViewBinding

    /**
     * Read by DetectorAnalyzer for every frame to skip detection while the view is not VISIBLE.
     */
    var visible = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.camera_barcode_detector_view, this)
        // Inflation must produce a child with this id, or construction fails.
        val previewView = ViewBindings.findChildViewById<PreviewView>(this, R.id.preview_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.preview_view)
            )
        binding = MultiViewBinding(this, previewView, 15)
        // This property's initializer runs after FrameLayout's constructor, so a visibility
        // already applied from XML attributes is read back here.
        visible = isVisible
    }

    override fun setVisibility(visibility: Int) {
        visible = visibility == VISIBLE
        super.setVisibility(visibility)
    }

    fun initialize(lifecycleOwner: LifecycleOwner, detector: MlKitBarcodeDetector, listener: BarcodeScannerListener) {
        if (started) return
        // Only DESTROYED ranks below INITIALIZED, so a destroyed owner gets no camera.
        if (lifecycleOwner.lifecycle.currentState < Lifecycle.State.INITIALIZED) return

        val coroutineScope = lifecycleOwner.lifecycleScope
        // Used only by this controller's analyzer. It is shut down on failure or when the owner is
        // destroyed.
        val analysisExecutor = Executors.newSingleThreadExecutor()

        try {
            val cameraController = LifecycleCameraController(context).apply {
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
                // While a frame is still open, newer frames replace each other and only the latest
                // is delivered next.
                imageAnalysisBackpressureStrategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST

                setImageAnalysisAnalyzer(
                    analysisExecutor,
                    DetectorAnalyzer(
                        view = this@CameraBarcodeDetectorView,
                        detector = detector,
                        scope = coroutineScope,
                        listener = listener
                    )
                )

                // A setup failure here surfaces as IllegalStateException and is handled below.
                bindToLifecycle(lifecycleOwner)
            }

            (binding.secondary as PreviewView).controller = cameraController
        } catch (e: IllegalStateException) {
            // The analyzer will never run, so the thread is released at once.
            analysisExecutor.shutdown()
            // The listener must be a RenvoToValidationFragment here; any other listener makes this
            // cast throw.
            coroutineScope.launch(Dispatchers.Main) {
                // The cause is mapped in preference to the wrapper. A wrapped
                // CameraUnavailableException with reason CAMERA_IN_USE is reported as
                // Error.CameraInUse, while a bare IllegalStateException becomes Error.Unknown(e).
                val cause = e.cause
                if (cause != null) {
                    reportError((listener as RenvoToValidationFragment).requireContext(), cause.toError(), false)
                } else {
                    reportError((listener as RenvoToValidationFragment).requireContext(), e.toError(), false)
                }
            }

            return
        }

        started = true
        // Ties the executor's lifetime to the owner.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                analysisExecutor.shutdown()
            }
        })
    }

    /**
     * Camera reasons not listed here, and any other throwable, become Unknown, which keeps the
     * original.
     */
    private fun Throwable.toError(): Error = when (this) {
        is CameraUnavailableException -> when (this.reason) {
            CameraUnavailableException.CAMERA_DISABLED -> Error.CameraDisabled
            CameraUnavailableException.CAMERA_DISCONNECTED -> Error.CameraDisconnected
            CameraUnavailableException.CAMERA_ERROR -> Error.CameraError
            CameraUnavailableException.CAMERA_IN_USE -> Error.CameraInUse
            CameraUnavailableException.CAMERA_MAX_IN_USE -> Error.CameraMaxInUse
            CameraUnavailableException.CAMERA_UNAVAILABLE_DO_NOT_DISTURB -> Error.CameraUnavailableDoNotDisturb
            else -> Error.Unknown(this)
        }

        else -> Error.Unknown(this)
    }

    /**
     * Extends Throwable so the mapped reason can be passed on as the reported error.
     */
    sealed class Error : Throwable() {
        data object CameraDisabled : Error()

        data object CameraDisconnected : Error()

        data object CameraError : Error()

        data object CameraInUse : Error()

        data object CameraMaxInUse : Error()

        data object CameraUnavailableDoNotDisturb : Error()

        data class Unknown(val error: Throwable) : Error()
    }
}
