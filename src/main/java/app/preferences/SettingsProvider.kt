package app.preferences

/**
 * The client config as the products module hands it to the products sync worker (which reads it
 * as the AppClientConfig that implements it).
 */
interface SettingsProvider
