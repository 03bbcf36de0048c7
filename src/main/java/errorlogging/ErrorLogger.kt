package errorlogging

import errorreports.ReportedError

/** Names reported errors for the crash log. */
class ErrorLogger {
    fun describe(error: ReportedError): String = "Error ${error.code}"
}
