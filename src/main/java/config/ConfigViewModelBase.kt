package config

import androidx.lifecycle.ViewModel
import appmode.AppMode

/**
 * The activity-wide app configuration the wallet lists read: the [mode] the app runs in. This app
 * is the passengers' app, so the mode is [AppMode.STANDARD] unless the one who creates it says otherwise.
 */
open class ConfigViewModelBase(val mode: AppMode = AppMode.STANDARD) : ViewModel()
