package info

/**
 * The info service's Retrofit client ("Info Api"), built by the network factory. No caller in the
 * code calls it yet, so it declares no requests.
 */
interface InfoClient
