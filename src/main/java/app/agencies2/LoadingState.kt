/*
 * Loading state; items are null when the loading resource carries no data.
 */
package app.agencies2

data class LoadingState(val items: List<OperatorListItem>?) : OperatorListModel() {
    override fun toString() = "Loading(data=$items)"
}
