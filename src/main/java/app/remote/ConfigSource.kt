package app.remote

/**
 * The client config as the agencies module hands it to the agency sync worker (which reads it as
 * the AppClientConfig that implements it).
 */
interface ConfigSource
