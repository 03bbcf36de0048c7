/*
 * Handles taps on action rows in the settings list by branching on the row key. For the
 * hidden-disruptions key it clears the locally stored dismissed IDs, asks the account source to
 * restore disruptions, keeps the subscription in the view model's disposables and shows a success
 * dialog. For the system notifications key it opens the platform notification settings, and any
 * other key does nothing.
 */
package travel.nornerio.app.activities.settings.composable

import app.lambdas2.SettingsCoordinator
import app.lambdas2.SettingsViewModel2
import app.navigation.SettingsNavigator
import app.store.StoreFactory
import app.util2.PreferenceReader
import app.util3.IntentUtils
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import travel.nornerio.app.R
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

internal class SettingActionHandler(private val receiver: SettingsCoordinator) :
        Function1<String, Unit> {
    override operator fun invoke(key: String) {
        val ref: SettingsNavigator = receiver as SettingsNavigator
        val finish_SettingsCoordinator = ref.activity
        if (key == "restore_hidden_disruptions") {
            val finish_SettingsViewModel: SettingsViewModel2 =
                finish_SettingsCoordinator.viewModelDelegate.value as SettingsViewModel2
            val store = (finish_SettingsViewModel.analytics as StoreFactory).getStore(StoreType.GLOBAL)
            // Writing an empty list under this key in the global store resets the locally
            // dismissed set, separately from the restore call below.
            PreferenceReader.putList(store,
                        "dismissed_disruption_ids",
                        emptyList<String>())
            val disposable = finish_SettingsViewModel.accountSource.restoreDisruptions().subscribe()
            // The subscription is kept with the view model's other disposables so it can be
            // disposed along with them instead of being left unowned.
            finish_SettingsViewModel.disposables.add(disposable)
            val dialogManager = finish_SettingsCoordinator.dialogHost
            val message = finish_SettingsCoordinator.getString(R.string.settings_disruptions_restored)
            // The dialog offers a single OK button, mapped to the first dialog response.
            val action = DialogAction(DialogResponse.Button1,
                        finish_SettingsCoordinator.getString(R.string.ok))
            (dialogManager as ZenbeVoDialogManager).show(DialogKind.Success(
                        "dialog_disruptions_restored",
                        message,
                        action,
                        false))
        } else {
            if (key == "system_notifications") {
                IntentUtils.openNotificationSettings(finish_SettingsCoordinator)
            }
        }
    }
}
