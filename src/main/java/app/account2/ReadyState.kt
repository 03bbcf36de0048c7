/*
 * Carries a product's display price as the ready product state; toString prints it as
 * Ready(price=…).
 */
package app.account2

data class ReadyState(val price: String) : ProductState() {
	override fun toString(): String = "Ready(price=$price)"
}
