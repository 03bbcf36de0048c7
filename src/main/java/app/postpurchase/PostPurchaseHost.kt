package app.postpurchase

/**
 * The screen that hosts the post-purchase page; the page tells it which way the user leaves.
 */
interface PostPurchaseHost {
    fun onPostPurchaseError()

    fun onCompletePostPurchase()

    fun onManageNotifications()

    fun onShowTicket()
}
