/*
 * Validates a scanned hex tag with a live camera scanner. The screen moves between three UIState
 * values: the permission prompt, the scanner and the result glyph. updateState sets the
 * visibility, the hint text and the motion progress for each state, and it also sets awaitingScan
 * and stores uiState. onBarcodeDetect handles a detection only while awaitingScan is true. It
 * parses the tag against the configured rules, records the outcome on the shared viewModel and
 * shows the glyph. After an invalid tag it records NOT_AUTHORIZED and turns scanning back on after
 * a delay. uiState goes into the instance bundle and is read back in onCreate, so onViewCreated
 * can redraw the last state without animating.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.View
import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoTo
import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoToValidation
import co.zenbevo.android.lib.barcode_scanner.renvoto.InvalidRenvoToException
import co.zenbevo.android.lib.barcode_scanner.mlkit.MlKitBarcodeDetector
import co.zenbevo.android.lib.barcode_scanner.view.BarcodeScannerListener
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import display.ThemeRefreshListener
import events.ValidationEvent
import renvoto.parseRenvoTo
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import logging.LogEntry
import logging.Logger
import androidx.core.view.ViewCompat
import span.HighlightSpan
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTicketValidationHextagBinding
import ui.throttleClicks
import ui.validationHost
import util.getParcelableCompat
import app.util2.hasPermission
import util.scannerFormats
import java.util.Date

/**
 * Shows one of three states (camera permission prompt, live scanner, result glyph) and validates a
 * scanned hex tag against the configured renvoToValidation.
 */
class RenvoToValidationFragment :
    BaseValidationFragment(R.layout.fragment_ticket_validation_renvoto),
    BarcodeScannerListener {
    private val validationType: ValidationType = ValidationType.RenvoToVisualValidation

    companion object {}

    sealed class UIState : Parcelable {
        @Parcelize
        data object Permissions : UIState()

        @Parcelize
        data object Scanner : UIState()

        @Parcelize
        data class Glyph(val passback: Boolean) : UIState()
    }

    /**
     * Stays null until onCreate restores it or updateState sets it. onViewCreated falls back to
     * Permissions when it is null.
     */
    private var uiState: UIState? = null

    private val binding by fragmentBinding(FragmentTicketValidationHextagBinding::bind)

    /**
     * Read from appClientConfig on first use, then kept for the life of the fragment.
     */
    private val renvoToValidation: RenvoToValidation by lazy {
        appClientConfig.value.renvoToValidation
    }

    /**
     * Gates onBarcodeDetect. The Scanner state and the retry after an invalid tag set it to true.
     * Permissions, Glyph, an accepted scan and view destruction set it to false.
     */
    private var awaitingScan: Boolean = false

    override suspend fun onBarcodeDetect(barcode: String) {
        log(LogLevel.DEBUG) { "=== Scanned a Hex Tag -> $barcode" }
        // A null parent gives null != false, which is true, so scans are dropped only when a
        // parent fragment exists and is hidden.
        if (awaitingScan && parentFragment?.isVisible != false) {
            // Cleared before the suspending work, so detections that arrive meanwhile are ignored
            // and one tag is handled once.
            awaitingScan = false
            try {
                val renvoTo = RenvoTo.parseRenvoTo(barcode, renvoToValidation)

                val vm = viewModel.also {
                    // Posts only a new URN, so observers do not see the same tag twice. postValue
                    // delivers the value on the main thread whatever thread the detector calls
                    // from.
                    if (it.scannedTag.value != renvoTo.urn) {
                        it.scannedTag.postValue(renvoTo.urn)
                    }
                    it.logValidation(it.pendingBarcode.value, renvoTo.urn, validationType, true, null)
                }

                // This flag decides both the recorded event and Glyph.passback. When it is true,
                // the fragment records NOT_AUTHORIZED and shows the Passback hint.
                val isValid = vm.isNotAuthorized

                when (isValid) {
                    true -> vm.recordEvent(ValidationEvent.NOT_AUTHORIZED)
                    false -> vm.recordEvent(ValidationEvent.VALIDATED)
                }

                updateState(UIState.Glyph(isValid), animate = true)
            } catch (ex: InvalidRenvoToException) {
                log(LogLevel.ERROR) { "=== Invalid URN -> $ex" }

                val vm = viewModel
                vm.recordEvent(ValidationEvent.NOT_AUTHORIZED)

                // Wait one second longer than the sound interval before scanning again
                val delayMillis: Long = (vm.settings.timeIntervalSecondsBetweenSounds + 1L) * 1000
                // For example, timeIntervalSecondsBetweenSounds = 2 gives (2 + 1) * 1000 = 3000
                // ms. awaitingScan stays false during the wait, so tags seen in that time are
                // ignored.
                delay(delayMillis)
                awaitingScan = true
            }
        }
    }

    // Logs the message together with the calling method and line taken from the stack trace
    private inline fun log(level: LogLevel, message: () -> Any?) {
        // The message lambda runs only when the level is enabled, so the string is not built
        // otherwise.
        if (Logger.isEnabled(level)) {
            val stackTrace = Throwable().stackTrace
            // The frame at index 4 is reported as the caller. With four or fewer frames the last
            // frame is used, and with an empty trace the entry gets "n/a" and line -1.
            val caller = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            Logger.log(
                LogEntry(
                    message()?.toString() ?: "null",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    RenvoToValidationFragment::class.java,
                    caller?.methodName ?: "n/a",
                    caller?.lineNumber ?: -1
                )
            )
        }
    }

    /**
     * Each branch makes exactly one of permissions, camera or glyph visible. Permissions and
     * Scanner reset the motion progress to 0 and disable host validation. Glyph leaves host
     * validation as it is.
     */
    private fun updateState(state: UIState, animate: Boolean) {
        when (state) {
            UIState.Permissions -> {
                binding.groupPermissions.visibility = View.VISIBLE
                binding.groupCamera.visibility = View.GONE
                binding.imageGlyph.visibility = View.GONE
                binding.motionLayout.progress = 0f
                showHint(HintState.Permissions, binding.textInstruction)
                awaitingScan = false

                validationHost()?.setValidationEnabled(false)
            }

            UIState.Scanner -> {
                binding.groupCamera.visibility = View.VISIBLE
                binding.groupPermissions.visibility = View.GONE
                binding.imageGlyph.visibility = View.GONE
                binding.motionLayout.progress = 0f
                showHint(HintState.Scan, binding.textInstruction)

                showHint(HintState.Scan, binding.textInstruction)
                val s = getString(R.string.ticket_display_activity_validation_button_text__scanner)
                // Finds the scanner button label inside the instruction text so that only that
                // part is highlighted. For example, a label of length 4 found at index 10 spans 10
                // to 14.
                val indx = binding.textInstruction.text.indexOf(s)
                val span = SpannableString(binding.textInstruction.text)

                span.setSpan(HighlightSpan(requireContext()), indx, indx + s.length, 0)

                binding.textInstruction.text = span

                awaitingScan = true

                validationHost()?.setValidationEnabled(false)
            }

            is UIState.Glyph -> {
                binding.imageGlyph.visibility = View.VISIBLE
                binding.groupCamera.visibility = View.GONE
                binding.groupPermissions.visibility = View.GONE

                // animate plays the transition. Without it, progress jumps straight to 1, which is
                // how a restored Glyph is redrawn.
                if (animate) {
                    binding.motionLayout.transitionToEnd()
                } else {
                    binding.motionLayout.progress = 1f
                }
                binding.motionLayout.transitionToEnd()
                if (state.passback) {
                    showHint(HintState.Passback, binding.textInstruction)
                } else {
                    showHint(HintState.Glyph, binding.textInstruction)
                }

                awaitingScan = false

                // A parent fragment that implements ThemeRefreshListener is preferred over the
                // activity. If neither implements it, nothing is refreshed.
                val listener = parentFragment as? ThemeRefreshListener ?: activity as? ThemeRefreshListener
                listener?.refreshTheme()
            }
        }

        // Stored last so that the saved state matches what is on screen.
        uiState = state
    }

    override fun getValidationType(): ValidationType = validationType

    override fun onDetectorReset() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Sets the class loader so the UIState subclasses can be unmarshalled from the bundle.
            savedInstanceState.classLoader = UIState::class.java.classLoader
            val state = getParcelableCompat(savedInstanceState, "state", UIState::class.java)
            // A missing entry leaves uiState as it was.
            if (state != null) {
                uiState = state
            }
        }
    }

    override fun onDestroyView() {
        // Stops detections from being handled while the fragment has no view.
        awaitingScan = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // When the user comes back with camera permission granted, the Permissions state moves to
        // Scanner without animation. Scanner and Glyph are left as they are.
        if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
            if (uiState == UIState.Permissions) {
                updateState(UIState.Scanner, animate = false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // uiState may be null here, and then onCreate leaves it null on restore.
        outState.putParcelable("state", uiState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val config by appClientConfig

        with(binding) {
            // Returns the insets untouched instead of the view's own handling, so motionLayout
            // applies none itself.
            ViewCompat.setOnApplyWindowInsetsListener(motionLayout) { _, insets -> insets }
            motionLayout.setTransitionDuration(config.animationConfig.renvoToTransitionMillis.toInt())
        }

        // The state is drawn before the camera is initialised and before super.onViewCreated runs.
        updateState(uiState ?: UIState.Permissions, false)
        // Detections from the ML Kit detector arrive through this fragment's onBarcodeDetect,
        // because the fragment is passed as the listener.
        binding.cameraView.initialize(
            viewLifecycleOwner,
            MlKitBarcodeDetector(scannerFormats(256)),
            this
        )

        super.onViewCreated(view, savedInstanceState)

        viewModel.decodedBarcode.observe(viewLifecycleOwner) { code ->
            when (code) {
                is URNDecoding -> updateState(UIState.Glyph(false), true)
                else -> {
                }
            }
        }

        // Every reservations update redraws the glyph with the current isNotAuthorized flag,
        // whatever the current state is.
        viewModel.reservations.observe(viewLifecycleOwner) {
            updateState(UIState.Glyph(viewModel.isNotAuthorized), true)
        }

        // Clicks are throttled using config, and the subscription is kept in disposables.
        val disposable = binding.buttonPermissions.throttleClicks(config).subscribe {
            updateState(UIState.Scanner, animate = true)
        }
        disposables.add(disposable)
    }
}
