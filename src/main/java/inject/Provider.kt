package inject

/** Firebase components' provider of a lazily made value, under the name DispatchRunnable imports. */
typealias Provider = com.google.firebase.inject.Provider<Any?>
