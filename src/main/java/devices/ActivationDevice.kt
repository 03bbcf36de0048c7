package devices

/** The device a ticket was activated on, as the ticket info shows it: its [name] and [model]. */
data class ActivationDevice(
    val name: String,
    val model: String,
)
