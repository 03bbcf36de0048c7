package extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

/** Images from the backend loaded into views (Coil). */
object ImageLoading {
    /**
     * Loads [url] into [view], showing [placeholder] meanwhile, fading in when [crossfade];
     * [onLoaded] gets the view once the image is shown. A failed load leaves the placeholder.
     */
    fun load(view: ImageView, url: String, placeholder: Drawable?, crossfade: Boolean, onLoaded: (View) -> Unit) {
        view.context.imageLoader.enqueue(
            ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(placeholder)
                .crossfade(crossfade)
                .listener(onSuccess = { _, _ -> onLoaded(view) })
                .build()
        )
    }

    /** Loads [url] into [view]; [fallback] shows meanwhile and when the load fails. */
    fun loadWithFallback(view: ImageView, url: String, fallback: Drawable?) {
        view.context.imageLoader.enqueue(
            ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(fallback)
                .error(fallback)
                .build()
        )
    }
}
