/*
 * List item carrying a link URL, built by ItemMapper from strings.
 */
package app.journey

internal data class CustomLink(val url: String) : ListItem()
