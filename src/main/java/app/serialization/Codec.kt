package app.serialization

import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder
import com.google.firebase.encoders.config.Configurator

/** The crash report's encoder configuration (Crashlytics' generated one). */
object Codec {
    val instance: Configurator = AutoCrashlyticsReportEncoder.CONFIG
}
