package app.config

/** Firebase Remote Config's file store of one config (ConfigStorageClient) under the name WorkCallable kind 2 uses. */
typealias ConfigFile = com.google.firebase.remoteconfig.internal.ConfigStorageClient
