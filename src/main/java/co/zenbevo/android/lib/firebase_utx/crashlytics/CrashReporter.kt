package co.zenbevo.android.lib.firebase_utx.crashlytics

/** CrashReporting under the name its importers use. */
typealias CrashReporter = co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReporting
