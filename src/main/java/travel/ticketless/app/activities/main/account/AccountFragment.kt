/*
 * Hosts the account screen, where a Compose view renders AccountView with the coordinator passed
 * in and a view model shared with the activity, and the toolbar is padded by the top window inset.
 * On resume it asks a host implementing SystemBarsHost for a light status bar. The dialog listener
 * map is registered with the dialog manager for the view's lifecycle, so pressing the first button
 * of the sign-out confirmation dialog calls signOut. Bottom insets reach the fragment through
 * accept and become the root view's bottom padding.
 */
package travel.ticketless.app.activities.main.account

import app.account2.AccountCoordinator
import travel.nornerio.app.activities.main.account.composable.AccountView
import androidx.compose.runtime.CompositionLocalProvider
import dialog.LocalDialogManager
import app.account2.AccountViewModelBase
import app.account2.AccountViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.updatePadding
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import androidx.core.graphics.Insets
import app.main.ResultCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentAccountBinding
import utils.doOnApplyWindowInsets
import app.util3.FragmentUtils
import systembars.SystemBarsHost
import app.account2.AccountScreenContent
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

class AccountFragment(val presenter: AccountCoordinator) :
    BaseNornerioFragment(R.layout.fragment_account),
    ResultCallback {

    override val screenName = "home_more"

    /**
     * The view model is scoped to the activity, so the same instance outlives this fragment's view
     * and is shared with the activity.
     */
    val viewModel by activityViewModel<AccountViewModelBase>()
    val binding by fragmentBinding(FragmentAccountBinding::bind)

    override fun onResume() {
        super.onResume()
        FragmentUtils.getHostCallback<SystemBarsHost>(this)?.setLightStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.composeView as ComposeView).apply {
            // The composition is disposed when the view's lifecycle is destroyed, not when the
            // view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(LocalDialogManager provides getDialogManager()) {
                    AccountView(coordinator = presenter, viewModel = viewModel)
                }
            }
        }
        binding.toolbar.doOnApplyWindowInsets { v, insets ->
            v.updatePadding(top = insets.top)
        }

        (getDialogManager() as ZenbeVoDialogManager).register(viewLifecycleOwner, dialogListeners)
    }

    // Keeps the content clear of the bottom inset
    override fun accept(bottom: Int, insets: Insets) {
        // The binding is tied to the fragment's view, so the padding is applied only while a view
        // exists.
        if (view != null) {
            val root = binding.root
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
        }
    }

    val dialogListeners =
        mapOf("dialog:confirm_sign_out" to mapOf(DialogResponse.Button1 to { (viewModel as AccountViewModel).signOut() }))
}
