/*
 * A group of settings items under one optional title.
 */
package app.lambdas2

data class Section(val title: String?, val settings: List<TicketModelItem>)
