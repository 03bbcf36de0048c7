package app.report

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/** A crash report's loaded binary image (Crashlytics' model); [uuid] may be absent. */
@Suppress("FunctionName")
fun BinaryImage(baseAddress: Long, size: Long, name: String, uuid: String?): CrashlyticsReport.Session.Event.Application.Execution.BinaryImage =
    CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder()
        .setBaseAddress(baseAddress)
        .setSize(size)
        .setName(name)
        .setUuid(uuid)
        .build()
