package errorreports

/** An error worth reporting, with what went wrong in [details]. */
class ReportedError(val code: Int, val details: String?)
