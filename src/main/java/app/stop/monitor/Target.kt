/*
 * Holds the stop and arrival that a monitor targets, plus whether monitoring has finished; the
 * data class equals, hashCode and copy cover all six fields.
 */
package app.stop.monitor

data class Target(
        val stopId: String,
        val arrivalId: String?,
        val stopName: String?,
        val isScheduled: Boolean,
        val isDeparture: Boolean,
        val monitoringFinished: Boolean
) {
    /**
     * Gives the same text a data class would generate, listing all six fields in declaration
     * order.
     */
    override fun toString(): String {
        return "Target(stopId=$stopId, arrivalId=$arrivalId, stopName=$stopName, isScheduled=$isScheduled, isDeparture=$isDeparture, monitoringFinished=$monitoringFinished)"
    }
}
