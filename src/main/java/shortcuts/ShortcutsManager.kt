package shortcuts

/**
 * The app's launcher-shortcuts manager as the application and Koin know it: the singleton that
 * adds and removes the launcher shortcuts is bound to this type, and the application resolves it
 * at start so that it is created then.
 */
interface ShortcutsManager
