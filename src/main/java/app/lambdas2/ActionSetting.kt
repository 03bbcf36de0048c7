/*
 * A settings entry with a key and text but no switch value.
 */
package app.lambdas2

data class ActionSetting(val key: String, val title: String, val description: String? = null, val detail: String? = null) : TicketModelItem()
