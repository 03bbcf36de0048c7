/*
 * Wraps a failure as a product state; toString prints it as Error(error=…).
 */
package app.account2

data class ErrorResult(val error: Throwable) : ProductState() {
	override fun toString(): String = "Error(error=$error)"
}
