package app.account2

/**
 * State of the remove-ads product: ReadyState with its price, or ErrorResult.
 */
abstract class ProductState
