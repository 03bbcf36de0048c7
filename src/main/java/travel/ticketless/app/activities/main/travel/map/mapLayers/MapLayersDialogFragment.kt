/*
 * Shows map layer options as a bottom sheet whose body is Compose content set into the layout's
 * compose view. The sheet opens fully expanded and can be swiped away. Its root is padded by the
 * navigation bar inset. The content gets the activity-scoped MapLayersViewModel and dismiss as its
 * close action. The fragment is also a Koin scope component with a scope tied to the fragment.
 */
package travel.ticketless.app.activities.main.travel.map.mapLayers

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.scope.Scope
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentMapLayersBinding
import travel.ticketless.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment
import viewmodels.MapLayersViewModel

class MapLayersDialogFragment : EdgeToEdgeBottomSheetDialogFragment(R.layout.fragment_map_layers), AndroidScopeComponent {

    override val isJourneyTimePicker = true

    private val viewModel: MapLayersViewModel by activityViewModel()

    /** The sheet's view model, as its Java content body (MapLayersDialogContent) reads it. */
    val layersViewModel: MapLayersViewModel
        get() = viewModel

    private val binding by viewBinding(FragmentMapLayersBinding::bind)

    override val scope: Scope by fragmentScope()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast below relies on the parent class creating a BottomSheetDialog; a dialog of any
        // other type makes it throw.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior?.apply {
            // With isHideable and skipCollapsed both set, dragging the sheet down takes it from
            // expanded straight to hidden, without stopping at a collapsed height.
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    // Keeps the sheet content above the navigation bar.
    override fun applyWindowInsets(windowInsets: WindowInsetsCompat): WindowInsetsCompat = view?.run {
        // This runs only while the fragment has a view, since the binding needs one; otherwise the
        // insets are returned unchanged.
        val root = binding.root
        val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Only the bottom padding is replaced; the other three sides keep the values they already
        // had.
        root.setPadding(
            root.paddingLeft,
            root.paddingTop,
            root.paddingRight,
            navigationBars.bottom
        )
        windowInsets
    } ?: windowInsets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.compose.setContent {
            // Closing the content dismisses this sheet.
            MapLayersContent(viewModel = viewModel, onClose = ::dismiss)
        }
    }
}
