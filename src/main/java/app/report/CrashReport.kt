package app.report

/** Crashlytics' crash report model, under the name its importers use. */
typealias CrashReport = com.google.firebase.crashlytics.internal.model.CrashlyticsReport
