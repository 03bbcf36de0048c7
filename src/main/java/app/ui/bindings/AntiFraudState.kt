package app.ui.bindings

/**
 * One bubble of the ticket's anti-fraud animation: its centre (moved every frame), its diameter
 * in px, its speed in px a frame (the size's scale), and which of the three alpha paints it uses.
 */
data class AntiFraudState(
    var x: Float,
    var y: Float,
    val size: Float,
    val speed: Float,
    val paintIndex: Int,
)
