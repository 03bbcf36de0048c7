package app.appstate

/** The idle app state ([app.state.IdleAppState]) under the name its importer uses. */
typealias AppStateIdle = app.state.IdleAppState
