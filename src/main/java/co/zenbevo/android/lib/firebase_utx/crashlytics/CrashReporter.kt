package co.zenbevo.android.lib.firebase_utx.crashlytics

/** CrashReporting under the name its first-commit importers use. */
typealias CrashReporter = co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReporting
