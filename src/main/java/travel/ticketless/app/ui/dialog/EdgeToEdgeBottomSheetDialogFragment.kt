package travel.ticketless.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.nornerio.callbacks.EdgeToEdgeDialog
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment

/**
 * Base for bottom sheets that open at full screen height and pass window insets through
 * applyInsets.
 */
abstract class EdgeToEdgeBottomSheetDialogFragment(
    @LayoutRes contentLayoutId: Int
) : BottomSheetDialogFragment(contentLayoutId) {

    /**
     * Final, so every subclass keeps the same bottom-sheet theme.
     */
    final override fun getTheme(): Int = R.style.Nornerio_BottomSheet
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        EdgeToEdgeDialog(this, requireContext())

    /**
     * Only the journey time picker skips the full-height stretch by default; subclasses may
     * override.
     */
    open val isJourneyTimePicker: Boolean
        get() = this is JourneyTimePickerDialogFragment


    /**
     * Subclasses pad their content here; the default returns the insets unchanged.
     */
    open fun applyInsets(inset: WindowInsetsCompat): WindowInsetsCompat {
        return onApplyWindowInsets(inset)
    }

    /** The time pickers pad their content here; the default returns the insets unchanged. */
    open fun onApplyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat = applyWindowInsets(insets)

    /** The map layers sheet pads its content here; the default returns the insets unchanged. */
    open fun applyWindowInsets(windowInsets: WindowInsetsCompat): WindowInsetsCompat = windowInsets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //fix bottom sheet so it's full height by default
        if (!isJourneyTimePicker) {
            (view.parent as? ViewGroup)?.let { parent ->
                val lp = parent.layoutParams
                // Stretches the sheet's container, not the content view; with no ViewGroup parent
                // nothing changes.
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                parent.layoutParams = lp
            }
        }

        //fix for edge to edge
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            applyInsets(insets)
        }
    }
}
