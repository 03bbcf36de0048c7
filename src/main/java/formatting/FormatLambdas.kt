package formatting

/** Kind 22 writes a distance in metres: "850 m", or "1.2 km" from a kilometre on. */
class FormatLambdas(private val kind: Int) : (Double) -> String {
    override fun invoke(metres: Double): String = when (kind) {
        22 -> if (metres < 1000) "${metres.toInt()} m" else String.format("%.1f km", metres / 1000)
        else -> throw IllegalStateException("FormatLambdas kind $kind")
    }
}
