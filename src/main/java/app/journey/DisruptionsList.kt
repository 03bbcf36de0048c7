/*
 * List item wrapping disruptions, built by ItemMapper kinds 1 and 4.
 */
package app.journey

internal data class DisruptionsList(val disruptions: List<*>) : ListItem() {
    override fun toString(): String = "Disruptions(disruptions=$disruptions)"
}
