package stoppanel

/** Kind 8 writes a walk's length in minutes, at 1.4 m/s: "12 min". */
class StopPanelLambdas(private val viewModel: StopPanelViewModel, private val kind: Int) : (Double) -> String {
    override fun invoke(metres: Double): String = when (kind) {
        8 -> "${Math.max(1, Math.round(metres / 1.4 / 60).toInt())} min"
        else -> throw IllegalStateException("StopPanelLambdas kind $kind")
    }
}
