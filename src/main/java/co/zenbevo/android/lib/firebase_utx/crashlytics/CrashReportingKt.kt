package co.zenbevo.android.lib.firebase_utx.crashlytics

/** The Java face of CrashReporting's calls, as its Java callers name it. */
typealias CrashReportingKt = CrashReporting
