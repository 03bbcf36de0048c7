/*
 * Loads images into image views through Coil's shared image loader, either from a URI or from a
 * drawable, with optional density query parameters, rounded corners and error placeholders.
 * loadIndexedImage either sends a URL through loadImageUri or loads a DrawableSource's icon
 * directly. The write-only properties tintColor and tintResource set or clear an image view's tint
 * list. A helper also builds a Firebase Performance console URL from a project id and an app id.
 */
package app.util3

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import auth.result.DrawableSource
import auth.result.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.android.material.imageview.ShapeableImageView
import travel.nornerio.app.R

/**
 * Corners always use the ut_dimen_4dp radius, and the density parameter is always added. While the
 * request runs, createLoadingDrawable is shown, and the given placeholder appears only if the
 * request fails.
 */
fun ShapeableImageView.loadShapedImage(url: String, placeholder: Drawable?) {
    // Set the corner's radius
    this.shapeAppearanceModel =
        this.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(resources.getDimension(R.dimen.ut_dimen_4dp))
            .build()

    // The parameter is added to any existing query. For example, ".../a.png?w=1" becomes
    // ".../a.png?w=1&density=" followed by the device's bucket name.
    val uri = Uri.parse(url)
        .buildUpon()
        .appendQueryParameter(
            "density",
            context.getDensityBucketName())
        .build()

    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(uri)
            .target(this)
            .scale(Scale.FIT)
            .placeholder(createLoadingDrawable(context))
            .error(placeholder)
            .listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // The view's background is cleared only on success. A failed request leaves
                    // the background in place behind the error drawable.
                    this@loadShapedImage.background = null
                }
            })
            .build()
    )
}

fun buildFirebasePerformanceUrl(firebaseProjectId: String, firebaseAppId: String) =
    "https://console.firebase.google.com/project/$firebaseProjectId/performance/app/android:$firebaseAppId"

/**
 * With a URL, the source's icon serves only as the error drawable for the remote image. Without a
 * URL, the icon itself is loaded.
 */
fun ImageView.loadIndexedImage(
    maybeImageUrl: String?,
    index: DrawableSource,
    paymentManager: ImageLoader
) {
    when {
        maybeImageUrl != null -> {
            this.loadImageUri(
                maybeImageUrl,
                index.loadIcon(paymentManager)
            )
        }
        else -> {
            // If loadIcon returns null, no request is enqueued and the view keeps whatever image
            // it already had.
            index
                .loadIcon(paymentManager)
                ?.let { drawable ->
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(drawable)
                            .target(this)
                            .scale(Scale.FIT)
                            .build()
                    )
                }
        }
    }
}

/**
 * By default nothing is added to the URI, and no loading placeholder is set. The placeholder
 * argument is used only as the error drawable.
 */
fun ImageView.loadImageUri(
    uri: String,
    placeholder: Drawable? = null,
    addDensity: Boolean = false,
    // Allow the caller to make other modifications
    builderBlock : (ImageRequest.Builder.() -> ImageRequest.Builder)? = null
) {
    val uri = Uri.parse(uri)
        .let { uri ->
            if (addDensity) {
                uri
                    .buildUpon()
                    .appendQueryParameter(
                        "density",
                        context.getDensityBucketName())
                    .build()
            } else {
                uri
            }
        }

    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(uri)
            .target(this)
            .scale(Scale.FIT)
            .apply {
                if (placeholder != null) {
                    error(placeholder)
                }
                // The block runs after the defaults, so it can override the data, target, scale or
                // error settings. It must change the builder it receives, because apply discards
                // the block's return value.
                builderBlock
                    ?.invoke(this)
            }
            .build()
    )
}

/**
 * Write-only: reading the property throws, and the getter is hidden from callers. Setting null
 * clears the tint, and setting a color int applies it as a single-color tint list.
 */
@set:ColorInt
var ImageView.tintColor: Int?
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This property is not readable")
    get() = throw NotImplementedError("tintColor is not readable")
    set(value) {
        ImageViewCompat.setImageTintList(
            this,
            value?.let(ColorStateList::valueOf))
    }

@set:ColorRes
var ImageView.tintResource: Int?
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This property is not readable")
    get() = throw NotImplementedError("tintResource is not readable")
    set(@ColorRes value) {
        // The color resource is resolved against the view's own context. Null clears the tint, as
        // it does for tintColor.
        ImageViewCompat.setImageTintList(
            this,
            value
                ?.let { ContextCompat.getColor(context, it) }
                ?.let(ColorStateList::valueOf))
    }
