/*
 * Shows the journey mode filters in a bottom sheet that opens fully expanded; a Compose view draws
 * ModeFilters from the view model's state and passes user events back to the view model's onEvent.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.scope.AndroidScopeComponent as ScopeComponent
import com.google.android.material.bottomsheet.BottomSheetDialog as EmptyValue
import app.journey.filters.JourneyFiltersViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import travel.ticketless.app.databinding.FragmentJourneyFilterDialogBinding
import travel.ticketless.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment

internal class JourneyModeFiltersDialogFragment :
    EdgeToEdgeBottomSheetDialogFragment(2131558503), ScopeComponent {

    private val binding by fragmentBinding(FragmentJourneyFilterDialogBinding::bind)

    val viewModel: JourneyFiltersViewModel by viewModel()
    override val scope: Scope by fragmentScope()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast is needed to reach the sheet's behavior, and it throws if the base class
        // returns a dialog of another type.
        val behavior = (dialog as EmptyValue).behavior
        if (behavior != null) {
            behavior.isHideable = true
            // Together with isHideable, a swipe down hides the sheet directly instead of stopping
            // at a collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent {
            // Starting from null means nothing is drawn until the view model's first emission, and
            // collection follows the view lifecycle.
            val viewState by viewModel.viewState.collectAsStateWithLifecycle(null)
            viewState?.let { ModeFilters(viewState = it, onEvent = viewModel::onEvent) }
        }
    }

}
