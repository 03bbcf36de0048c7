package gmscommon

/** Options of a telemetry client: the [api] name its events are logged under (null: none). */
class TelemetryOptions(val api: String?) {
    companion object {
        @JvmField
        val DEFAULT = TelemetryOptions(null)
    }
}
