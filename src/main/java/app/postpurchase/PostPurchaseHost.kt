package app.postpurchase

/**
 * The screen that hosts the post-purchase page (the purchase flow's coordinator, which its click
 * handler reaches as PostPurchaseActivityHolder); the page tells it when the purchase failed.
 */
interface PostPurchaseHost {
    fun onPostPurchaseError()
}
