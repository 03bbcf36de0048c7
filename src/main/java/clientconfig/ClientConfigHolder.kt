package clientconfig

/** The holder of the app's client config (ComponentHolder, its config() the AppClientConfig itself), under the name the wallet screen casts to. */
typealias ClientConfigHolder = components.ComponentHolder
