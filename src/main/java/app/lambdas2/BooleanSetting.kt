/*
 * A switch settings entry, where value holds the current on or off state.
 */
package app.lambdas2

data class BooleanSetting(val key: String, val title: String, val description: String?, val detail: String?, val value: Boolean) : TicketModelItem()
