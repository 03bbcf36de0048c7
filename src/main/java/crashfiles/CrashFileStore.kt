package crashfiles

/** Crashlytics' file store (where the cached settings file lives). */
typealias CrashFileStore = com.google.firebase.crashlytics.internal.persistence.FileStore
