package app.appstate

/** The foreground app state ([app.state.AppStates]) under the name its importer uses. */
typealias AppStates = app.state.AppStates
