package contract

/** The disruptions screen's view model base (app.disruptions.ViewModelBase), as its view model imports it. */
typealias ViewModelBase = app.disruptions.ViewModelBase
