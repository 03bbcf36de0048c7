package app.customlocation

/** The custom location panel's view model (bound as CustomLocationViewModel, as the info panel scope binds it), under the name the MainActivity scope registers. */
typealias CustomLocationAdapter = CustomLocationViewModelImpl
