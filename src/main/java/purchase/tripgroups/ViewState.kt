/*
 * What the trip screen renders: a loading flag, day groups and an error.
 */
package purchase.tripgroups

data class ViewState(
        val busy: Boolean,
        val items: List<TripGroup>,
        val error: Throwable?
)
