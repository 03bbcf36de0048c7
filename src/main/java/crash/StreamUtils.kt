package crash

/** Crashlytics' stream helpers (read a stream to a string, close and log a failure). */
typealias StreamUtils = com.google.firebase.crashlytics.internal.common.CommonUtils
