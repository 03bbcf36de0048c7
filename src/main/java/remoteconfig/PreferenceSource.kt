package remoteconfig

/** One value of Firebase Remote Config, read as the type its key asks for. */
typealias PreferenceSource = com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
