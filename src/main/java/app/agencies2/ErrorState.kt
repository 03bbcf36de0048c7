/*
 * Error state for the operator list, holding the possibly null cause.
 */
package app.agencies2

data class ErrorState(val error: Throwable?) : OperatorListModel() {
    override fun toString() = "Error(error=$error)"
}
