package app.maps.sorting

/** The nearby-stops view model's second name (DefinitionRegistrar id 20): its base class. */
typealias ViewModelBase = androidx.lifecycle.AndroidViewModel
