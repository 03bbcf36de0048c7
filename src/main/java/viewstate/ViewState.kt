/*
 * Holds text content, an optional image URL and a flag for showing the image on top.
 */
package viewstate

data class ViewState (
    val content: String,
    val imageUrl: String?,
    val showImageTop: Boolean,
)
