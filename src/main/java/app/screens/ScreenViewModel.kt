package app.screens

/** The map view model's second name (DefinitionRegistrar id 19): its base class, the name the map screen asks for it by (common.BaseViewModel). */
typealias ScreenViewModel = app.stopcalls.BaseViewModel
