package navigation

/** A back-event target that takes the back press (BackInvokedForwarder's last kind). */
interface OperatorSortRule {
    fun onBackPressed()
}
