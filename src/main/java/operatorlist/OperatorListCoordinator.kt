package operatorlist

/**
 * Moves the operator list on to an operator's products; the purchase flow's
 * PostPurchaseActivityHolder is the implementation.
 */
interface OperatorListCoordinator {
    fun showProductList(agencyId: String?, couponCode: String?, smartcardId: String?)
}
