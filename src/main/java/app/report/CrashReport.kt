package app.report

/** Crashlytics' crash report model, under the name its first-commit importers use. */
typealias CrashReport = com.google.firebase.crashlytics.internal.model.CrashlyticsReport
