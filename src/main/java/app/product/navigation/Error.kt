/*
 * Failed product-list state, carrying the thrown error, which may be null.
 */
package app.product.navigation

data class Error(val error: Throwable?) : Base()
