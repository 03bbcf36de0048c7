/*
 * Defines a ListHeader variant holding only its header text, compared by that text.
 */
package app.infopanel

data class All(val header: String) : ListHeader()
