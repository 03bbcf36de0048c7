package appconfig

/**
 * The client config as the tickets module hands it to the ticket refresh worker (which reads it
 * as the AppClientConfig that implements it).
 */
interface AppConfigSource
