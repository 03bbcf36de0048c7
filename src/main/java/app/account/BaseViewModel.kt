package app.account

import androidx.lifecycle.ViewModel

/** Base of the account screens' view models. */
abstract class BaseViewModel : ViewModel()
