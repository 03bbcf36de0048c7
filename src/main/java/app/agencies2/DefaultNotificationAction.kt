package app.agencies2

/** The operator list's nudge (invite an operator) row was tapped: it opens the configured nudge URL. */
object DefaultNotificationAction : OperatorListBase() {
    override fun toString(): String = "DefaultNotificationAction"
}
