package appstate

/** The type the root module binds the preferences repository as. */
interface AppStateHolder
