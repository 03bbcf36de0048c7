/*
 * Fragment for the travel token list screen, created by Koin with its error mapper and token
 * configuration. It takes the shared view model from the activity scope and hosts the compose
 * navigation graph. Its toolbar and the system back button both go through one back handler. While
 * the list is being edited, that handler either asks before dropping the edits or drops them
 * straight away. Otherwise it steps back in the compose graph and leaves the screen only at the
 * graph's start. Each change in the view model's list state goes to a result callback and makes
 * the toolbar rebuild its menu.
 */
package travel.nornerio.app.activities.pelmetor

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.callbacks.PelmeTorFragmentCallback
import app.callbacks.PelmeTorState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import app.ui.binding.PelmeTorBinding
import app.util3.setAccessibilityLive
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tokens.TravelTokenConfig
import app.callbacks.PelmeTorErrorMapper
import tokens.TravelTokensViewModelBase
import tokens.TravelTokensViewModelContract
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioFragment

/**
 * Created through the Koin fragment factory registered in pelmeTorModule, because the default
 * factory can only recreate fragments with no-argument constructors.
 */
class PelmeTorFragment(
    val tokensArgs: PelmeTorErrorMapper,
    val tokenConfig: TravelTokenConfig
) : BaseNornerioFragment(R.layout.travel_tokens) {

    /**
     * Activity-scoped, so every fragment of the activity shares this instance and it outlives a
     * recreated view. pelmeTorModule binds PelmeTorViewModel to TravelTokensViewModelBase, which
     * is how the casts below hold.
     */
    val viewModel: TravelTokensViewModelContract by activityViewModel<TravelTokensViewModelBase>()

    val binding by fragmentBinding(PelmeTorBinding::bind)

    /** The screen's error mapper (the first constructor argument), as the result callbacks read it. */
    val errorConfig: PelmeTorErrorMapper get() = tokensArgs

    /**
     * Enabled from the start, so it takes every system back press while it is registered. It is
     * added with the view lifecycle, so it goes away when the view is destroyed.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    fun handleBackPress() {
        // Assumes the activity-scoped view model is a PelmeTorViewModel; any other type throws
        // here. A null state counts as not editing.
        val editing = (viewModel as PelmeTorViewModel).tokenListState.value?.editing == true
        if (editing) {
            // Edits that are on screen need a confirming dialog. Editing with no list shown yet
            // just leaves edit mode.
            if ((viewModel as PelmeTorViewModel).displayedTokens != null) {
                // The dialog id must match the key registered in onViewCreated. That mapping is
                // what connects Button1 to discardEdits.
                dialogManager.show(
                    DialogKind.Error(
                        "dialog:discard_edits",
                        getString(R.string.error_travel_tokens_edit_unsaved_warning),
                        DialogAction(
                            response = DialogResponse.Button1,
                            label = getString(R.string.edit_unsaved_warning_discard)
                        ),
                        DialogAction(
                            response = DialogResponse.Cancel,
                            label = getString(R.string.general_ok)
                        ),
                        false,
                        true
                    )
                )
            } else {
                viewModel.discardEdits()
            }
        } else {
            // navigateUp returns false at the graph's start destination. Only then is the whole
            // screen left.
            if (!binding.composeView.findNavController().navigateUp()) {
                navigateBack(false)
            }
        }
    }

    /** The toolbar's actions: "Add card" opens the card types, "Done" saves the edited list. */
    fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_add_travel_token -> {
            // Uses the same route string that PelmeTorContent uses as the start destination when
            // token list skipping is requested.
            binding.composeView.findNavController().navigate("travelTokenTypeList")
            true
        }
        R.id.action_save_travel_tokens -> {
            // The progress dialog is shown before the save starts. The result is then handled on
            // the main thread and passed to the callback. The subscription is added to the
            // fragment's disposables.
            dialogManager.show(DialogKind.Progress("dialog:progress", getString(R.string.travel_tokens_saving), null))
            (viewModel as PelmeTorViewModel).saveEdits()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> PelmeTorFragmentCallback(this, 1)(result) }
                .addTo(disposables)
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        binding.toolbar.setAccessibilityLive()

        // Only Button1 has an action here: it discards the edits.
        dialogManager.register(
            viewLifecycleOwner,
            mapOf("dialog:discard_edits" to mapOf(DialogResponse.Button1 to viewModel::discardEdits))
        )

        (viewModel as PelmeTorViewModel).tokenListState.observe(viewLifecycleOwner) {
            // The view model's state goes to the callback as a PelmeTorState. Only the list items
            // that are TravelToken values are kept.
            PelmeTorFragmentCallback(this, 0)(PelmeTorState(it.busy, false, it.items.filterIsInstance<TravelToken>(), it.error, it.editing))
            // Makes the toolbar rebuild its menu on every state change.
            binding.toolbar.invalidateMenu()
        }

        (activity as? ComponentActivity)?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.composeView.apply {
            // Ties the composition to the fragment view's lifecycle, so it is disposed with the
            // view and not merely when it is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PelmeTorContent(
                    fragment = this@PelmeTorFragment
                )
            }
        }
    }
}
