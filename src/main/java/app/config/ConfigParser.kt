package app.config

/** Firebase Remote Config's parsed config (ConfigContainer), what reading a ConfigFile gives, under the name WorkCallable imports. */
typealias ConfigParser = com.google.firebase.remoteconfig.internal.ConfigContainer
