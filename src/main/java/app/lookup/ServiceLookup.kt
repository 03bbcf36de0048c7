package app.lookup

/** Firebase Remote Config's component, which gives the remote config of a namespace, under the name WorkCallable kind 1 uses. */
typealias ServiceLookup = com.google.firebase.remoteconfig.RemoteConfigComponent
