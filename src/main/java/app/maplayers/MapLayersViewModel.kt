package app.maplayers

/** The map layers' view model under the name MainModuleLambda imports. */
typealias MapLayersViewModel = viewmodels.MapLayersViewModel
