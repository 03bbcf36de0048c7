/*
 * Pairs a string id with an integer Android resource id.
 */
package app.density

data class IconResource(val id: String, val resourceId: Int)
