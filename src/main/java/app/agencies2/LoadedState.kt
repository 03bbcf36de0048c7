/*
 * State for the operator list once its items are available.
 */
package app.agencies2

data class LoadedState(val items: List<OperatorListItem>) : OperatorListModel() {
    override fun toString() = "Data(data=$items)"
}
