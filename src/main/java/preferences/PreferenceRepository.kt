package preferences

/**
 * The application's preferences singleton over the [store] Koin serves; the application resolves
 * it at start, so it is created then.
 */
class PreferenceRepository(val store: PreferenceStore)
