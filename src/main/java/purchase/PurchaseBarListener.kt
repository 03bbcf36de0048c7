package purchase

/** Told when the purchase bar's buy button is pressed. */
fun interface PurchaseBarListener {
    fun onPurchaseRequested()
}
