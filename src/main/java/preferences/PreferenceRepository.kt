package preferences

import appstate.AppStateHolder

/**
 * The application's preferences singleton over the [store] Koin serves (bound also as
 * AppStateHolder); the application resolves it at start, so it is created then.
 */
class PreferenceRepository(val store: PreferenceStore) : AppStateHolder
