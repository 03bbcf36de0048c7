/*
 * Wraps a failure as a load state; toString prints it as Error(error=…).
 */
package app.account2

data class ErrorState(val error: Throwable) : LoadState() {
	override fun toString(): String = "Error(error=$error)"
}
