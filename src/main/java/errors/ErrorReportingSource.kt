package errors

import android.content.Context

/** A source whose errors are reported to Crashlytics (through [crashlytics], the app context) and then dropped. */
interface ErrorReportingSource {
    val crashlytics: Context
}
