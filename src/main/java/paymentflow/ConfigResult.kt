package paymentflow

/** Whether a payment definition's configuration is at hand ([ConfigReady]) or must be set up first ([ConfigRequired]). */
sealed class ConfigResult

/** The configuration, ready. */
class ConfigReady(val value: Any) : ConfigResult()

/** The configuration must be set up for the account first; [reason] says what is missing. */
class ConfigRequired(val reason: String?) : ConfigResult()
