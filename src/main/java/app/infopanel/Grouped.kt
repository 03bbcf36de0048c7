/*
 * Defines another ListHeader variant holding only header text, compared by that text.
 */
package app.infopanel

data class Grouped(val header: String) : ListHeader()
