package app.report

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/** A crash report's thread: its importance, name and stack frames (Crashlytics' model). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun CrashThread(importance: Int, name: String, frames: List<*>): CrashlyticsReport.Session.Event.Application.Execution.Thread =
    CrashlyticsReport.Session.Event.Application.Execution.Thread.builder()
        .setImportance(importance)
        .setName(name)
        .setFrames(frames as List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame>)
        .build()
