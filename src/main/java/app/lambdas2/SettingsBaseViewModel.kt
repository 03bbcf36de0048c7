/*
 * Base for settings view models: an AndroidViewModel implementing SettingsViewModelContract.
 */
package app.lambdas2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class SettingsBaseViewModel(app: Application): AndroidViewModel(app), SettingsViewModelContract
