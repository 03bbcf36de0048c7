package app.journey.results

/** A result row's id, which the Kotlin rows declare as an overridden property. */
interface IdentifiedItem {
    val id: String
}
