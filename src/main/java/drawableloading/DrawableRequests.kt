package drawableloading

import io.noties.markwon.image.AsyncDrawable

/**
 * The image loads a markdown text has started and not yet finished, by the drawable each one is
 * for; a finished or cancelled load is removed.
 */
class DrawableRequests {
    val pending: MutableMap<AsyncDrawable, Any> = HashMap(2)
}
