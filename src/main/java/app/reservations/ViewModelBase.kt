package app.reservations

/** The reservations tab's view model base: AndroidX's ViewModel. */
typealias ViewModelBase = androidx.lifecycle.ViewModel
