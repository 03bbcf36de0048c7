/*
 * Hosts the settings screen: the Compose view in the bound layout draws from the Koin view model
 * and the injected coordinator, and the activity serves as dialog host through an injected dialog
 * manager.
 */
package travel.ticketless.app.activities.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.lambdas2.SettingsCoordinator
import app.util2.SettingsComposables2
import app.lambdas2.SettingsViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivitySettingsBinding
import v4.DialogHost
import v4.DialogManager

class SettingsActivity : BaseNornerioActivity(R.layout.activity_settings), DialogHost {

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }

    private val binding: ActivitySettingsBinding by activityBinding(ActivitySettingsBinding::bind)
    private val settingsViewModel: SettingsViewModel by viewModel()
    private val coordinator: SettingsCoordinator by inject()
    override val dialogManager: DialogManager by injectDialogManager()

    override val isEdgeToEdge = true

    /**
     * Exposes the same dialog manager under another name.
     */
    val dialogHost: DialogManager get() = dialogManager

    /** The screen's view model, as its action handlers read it. */
    val viewModelDelegate: Lazy<SettingsViewModel> = lazy { settingsViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and coordinator are lazy delegates, so both are first resolved here, no
        // earlier than onCreate.
        binding.composeView.setContent {
            SettingsComposables2.renderSettingsScreen(settingsViewModel, coordinator)
        }
    }
}
