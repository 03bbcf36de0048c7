package app.tasks3

/** The view model an observer binding holds (SwitchRunnable kind 0 unbinds it). */
typealias ViewModelBase = androidx.lifecycle.ViewModel
