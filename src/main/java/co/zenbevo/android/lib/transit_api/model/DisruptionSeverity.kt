package co.zenbevo.android.lib.transit_api.model

/** Severity of a disruption, lowest first (callers compare them). */
enum class DisruptionSeverity {
    Low, Medium, High;

    companion object {
        /** Each constant by its ordinal, as the widget codec stores it. */
        val byOrdinal: Map<Int, DisruptionSeverity> = entries.associateBy { it.ordinal }
    }
}
