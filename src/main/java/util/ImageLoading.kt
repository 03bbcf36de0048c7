package util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

/** Loads the image at [url] (Coil), showing [placeholder] meanwhile and on failure; no url shows the placeholder. */
fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    if (url == null) {
        setImageDrawable(placeholder)
        return
    }
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .placeholder(placeholder)
            .error(placeholder)
            .build()
    )
}
