/*
 * Shows the info panel as a bottom sheet that opens fully expanded, has rounded top corners, and
 * keeps its content above the navigation bar. onCreateDialog sets the sheet behaviour. applyInsets
 * pads the content container from the insets passed in by the base class. onViewCreated swaps the
 * sheet container's background for a rounded drawable. Dismissing the sheet finishes the hosting
 * activity, so the panel and its activity close together.
 */
package travel.ticketless.app.activities.infoPanel

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentInfoPanelDialogBinding
import travel.ticketless.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment

class InfoPanelDialogFragment : EdgeToEdgeBottomSheetDialogFragment(R.layout.fragment_info_panel_dialog) {

    private val binding by fragmentBinding(FragmentInfoPanelDialogBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class returning a BottomSheetDialog and throws
        // ClassCastException otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior?.apply {
            isHideable = true
            // Go straight from expanded to hidden without stopping at the collapsed state
            skipCollapsed = true
            // Expand by default
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun applyInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // If the view is not created yet, or has no llContentContainer, nothing is padded.
        view?.findViewById<View>(R.id.llContentContainer)?.let { contentContainer ->
            // Keep the content clear of the navigation bar
            contentContainer.updatePadding(
                bottom = insets
                    .getInsets(WindowInsetsCompat.Type.navigationBars())
                    .bottom
            )
        }
        // The insets are returned unconsumed, so other views can still react to them.
        return insets
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The activity is finished only when it is not already destroyed, so a dismissal during
        // teardown does not call finish again.
        if (activity?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).apply {
            // Clear the sheet container's own background so the rounded panel background shows
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Without an attached context the radius falls back to 0f, which leaves the corners
        // square.
        val cornerRadius = context?.resources?.getDimension(R.dimen.space_24_dp) ?: 0f

        // Round only the top corners of the panel
        val shapeAppearance = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .build()

        binding.root.background = MaterialShapeDrawable(shapeAppearance).apply {
            // The panel fill colour is applied only when a context is available.
            context?.getColorStateList(R.color.background_panel)?.let {
                fillColor = it
            }
        }
    }
}
