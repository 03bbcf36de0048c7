/*
 * Runs one of many small jobs, chosen by an integer case number, against an untyped payload, and
 * returns the job's result as Any?. Each branch first casts the payload to the type it expects,
 * then reads config, posts state, navigates, builds lookup maps or clients, or decodes an image.
 * The three image branches read an okio source from a SourceDecoder and return a DecodedImage. The
 * raster branch reads the stream three times in a fixed order: bounds, then EXIF through peeked
 * copies, then the real decode. The GIF and SVG branches each read their source once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.Settings

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import authdelegates.ProviderAuthDelegate

import banners.BannerProvider

import com.google.mlkit.vision.barcode.BarcodeScannerOptions

import com.google.mlkit.vision.barcode.BarcodeScanning

import app.ui.binding.SelectNodeBinding

import co.zenbevo.android.lib.json_utx.DefaultJson as json

import coil.decode.BitmapFactoryDecoder

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.RenderOptions
import com.stripe.android.GooglePayJsonFactory

import combining.CombinedValueHolder

import common.Combiner

import compat.ColorSpaceCompat

import app.config2.ConfigProvider

import createpassword.CreatePasswordCoordinator

import exif.ExifReader

import federation.FederatedSignInOption

import forgotpassword.ForgotPasswordCoordinator

import gif.AnimatedMovieDrawable

import imaging.DecodedImage
import imaging.ExifInfo
import imaging.ExifInputStream
import imaging.ExifSupport
import imaging.FrameDelaySource
import imaging.PaintHolder
import coil.decode.ResourceMetadata
import imaging.SourceDecoder

import java.util.concurrent.Executor

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

import mapstate.MapStateHolder

import measure.PixelSizes

import okio.buffer

import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier

import shared.BitmapConfigs
import shared.GifBitmapConfigs
import shared.SvgPixels

import app.di3.ResetInProgress
import signin.SignInViewModel

import signinactions.SignInActions

import sizing.TargetSize

import streams.CatchingSource

import ticketbarcode.AllFields
import ticketbarcode.BarcodeFieldsProvider
import ticketbarcode.ExpiryField
import ticketbarcode.JourneyField
import ticketbarcode.NoFields
import ticketbarcode.PassengerField
import ticketbarcode.PriceField
import ticketbarcode.PriceLevelField
import ticketbarcode.ProductCodeField
import ticketbarcode.StartField
import ticketbarcode.ZonesField

import travel.nornerio.app.R
import org.koin.androidx.scope.ScopeActivity
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
import travel.nornerio.app.activities.stopCalls.StopCallsFragment
import travel.nornerio.app.activities.susi.common.createPassword.CreatePasswordFragment
import travel.nornerio.app.activities.susi.common.forgotPassword.ForgotPasswordFragment
import travel.nornerio.app.activities.susi.common.signIn.SignInFragment
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationCategory
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase
import coil.transform.PixelOpacity
import com.caverock.androidsvg.SVGParser

/**
 * Runs one of several deferred computations, selected by [caseId], against [payload].
 */
class DeferredTask(
    val caseId: Int,
    val payload: Any?,
) : () -> Any? {

    /**
     * Each case casts payload to its own expected type, so a payload of the wrong type makes that
     * cast throw ClassCastException. Any caseId outside 0..18, including negatives, falls into the
     * SVG branch at the end.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): Any? {
        return when (caseId) {
            // Builds the Google Pay JSON factory from the repository's context and returns the
            // factory itself.
            0 -> GooglePayJsonFactory((payload as GooglePayRepository).context)

            // Reads the system animator duration scale, falling back to 1.0f when the setting is
            // absent. Case 8 does the same for a different fragment.
            1 -> Settings.Global.getFloat(
                (payload as StopCallsFragment).requireContext().contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f,
            )

            2 -> {
                val binding = payload as SelectNodeBinding
                // Jumps the list back to its first item; the branch's value is whatever
                // scrollToPosition returns.
                binding.recyclerView.scrollToPosition(0)
            }

            // postValue makes the error state update from any thread; observers receive
            // ResetInProgress later on the main thread.
            3 -> (payload as SignInViewModel).errorState.postValue(ResetInProgress)

            4 -> {
                ((payload as CreatePasswordFragment).coordinator as CreatePasswordCoordinator).navigator.back(false)
                // Unit is returned explicitly so the branch yields a value after the navigation
                // side effect.
                Unit
            }

            // Pops the back stack down to a fixed destination id without removing that destination
            // (inclusive = false).
            5 -> {
                ((payload as ForgotPasswordFragment).coordinator as ForgotPasswordCoordinator).navigator
                    .navController().popBackStack(2131363069, false)
                Unit
            }

            6 -> {
                // Builds a map from provider id to a ProviderAuthDelegate for each federated
                // option; every delegate shares one SignInActions result handler.
                val guest = payload as SignInFragment
                val allFederatedSignInOptions = (guest.viewModel as SignInViewModel).allFederatedSignInOptions
                val onResult = SignInActions(guest, 1)
                val providerIds = allFederatedSignInOptions.map { (it as FederatedSignInOption).provider.providerId }
                // Duplicate ids would make associateBy keep only the last option for that key, so
                // any repeat fails fast instead. For example, ids [a, b, a] give 2 distinct ids
                // against 3 options, and the code throws.
                if (providerIds.distinct().size != allFederatedSignInOptions.size) {
                    error("Federated provider names should be unique")
                }
                allFederatedSignInOptions.associateBy(
                    { (it as FederatedSignInOption).provider.providerId },
                    { ProviderAuthDelegate(it as FederatedSignInOption, guest, onResult) },
                )
            }

            // Merges the barcode format flags into one bitmask by OR-ing them; for example {1, 16,
            // 256} gives 273. An empty set makes first() throw NoSuchElementException.
            7 -> {
                val featureCodes = payload as Set<Int>
                var barcodeFormats = featureCodes.first()
                val otherFormats = featureCodes.drop(1).toIntArray()
                val moreFormats = otherFormats.copyOf(otherFormats.size)
                for (format in moreFormats) {
                    barcodeFormats = barcodeFormats or format
                }
                // Returns a scanner client that only looks for the merged formats.
                val barcodeOptions = BarcodeScannerOptions.Builder().setBarcodeFormats(barcodeFormats).build()
                BarcodeScanning.getClient(barcodeOptions)
            }

            // Same animator-scale lookup as case 1, taking its ContentResolver from the arrivals
            // fragment.
            8 -> Settings.Global.getFloat(
                (payload as ArrivalsFragment).requireContext().contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f,
            )

            // Returns the configured banner ad locations directly from the provider's config.
            9 -> (payload as BannerProvider).config.bannerAdLocations

            // Custom location categories apply only when the config flag is on; otherwise the
            // result is an empty list.
            10 -> with(payload as MapStateHolder) {
                when (settingsManager.config.customLocationsEnabled) {
                    true -> {
                        // The category list is JSON stored in a string resource. Malformed JSON is
                        // treated as no categories rather than a failure.
                        val categories = try {
                            json.decodeFromString(
                                ListSerializer(CustomLocationCategory.serializer()),
                                context.getString(R.string.breakdown_interchange_list),
                            )
                        } catch (e: SerializationException) {
                            emptyList()
                        }
                        // A default-constructed category is always appended, so the enabled path
                        // returns at least one element even when decoding fails.
                        categories + CustomLocationCategory()
                    }

                    false -> emptyList()
                }
            }

            // Returns the real-time refresh interval in seconds as stored in config.
            11 -> (payload as ConfigProvider).settingsManager.config.rtiRefreshIntervalSecs

            12 -> {
                // Creates a Koin scope keyed by the activity's scope id and qualified by its
                // runtime class, with the activity passed as the scope's source object.
                val activity = payload as ScopeActivity
                activity.getKoin().createScope(activity.getScopeId(), TypeQualifier(activity::class), activity)
            }

            // Splitting on both commas and spaces turns "price, zones" into "price", "" and
            // "zones". The empty token maps to null and is dropped, leaving {PriceField,
            // ZonesField}. If no token is recognised, the set falls back to {AllFields}.
            13 -> (payload as BarcodeFieldsProvider).config.ticketDisplayDetailItems.split(',', ' ').mapNotNull {
                when (it) {
                    "expiry" -> ExpiryField

                    "journey" -> JourneyField
                    "none" -> NoFields

                    "passenger" -> PassengerField

                    "price" -> PriceField

                    "priceLevel" -> PriceLevelField

                    "productCode" -> ProductCodeField

                    "start" -> StartField

                    "zones" -> ZonesField
                    "all" -> AllFields
                    else -> null
                }
            }.toSet().ifEmpty { setOf(AllFields) }

            // Delegates to Combiner with the holder's two values and returns its result.
            14 -> (payload as CombinedValueHolder).run { Combiner.combine(first, second) }
            // Returns the image request currently held by the painter.
            15 -> (payload as coil.compose.AsyncImagePainter).request
            // Keeps only the configured ticketing types that report themselves available for the
            // current client config.
            16 -> with(payload as TicketingTypeUseCase) {
                settingsManager.config.supportedTicketingTypes.filter { it.isAvailable(clientConfig) }
            }

            // Decodes a raster image and applies any EXIF flip or rotation. Step one reads only
            // the image bounds and MIME type.
            17 -> {
                val options = BitmapFactory.Options()
                val fetcher = payload as SourceDecoder
                val source = fetcher.source
                // The source is wrapped so read errors are recorded on the wrapper; the checks
                // after each read rethrow any recorded error.
                val boundsScope = CatchingSource(source.source())
                val bufferedSource = boundsScope.buffer()

                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming bytes, so the bounds pass and the EXIF pass
                // both leave the buffer at the start for the real decode.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                boundsScope.exception?.let { throw it }

                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType

                // Ordinal 0 ignores EXIF, 1 reads it only for supported MIME types, 2 always reads it.
                val policy = fetcher.exifOrientationPolicy.ordinal
                // EXIF is skipped when the policy ordinal is 0, or when it is 1 and the MIME type
                // is missing or not in the supported set.
                val exifData = if (policy == 0 ||
                    policy == 1 && (outMimeType == null || !ExifSupport.mimeTypes.contains(outMimeType))
                ) {
                    ExifInfo.NONE
                } else {
                    if (policy != 1 && policy != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val exif = ExifReader(ExifInputStream(bufferedSource.peek().inputStream()))
                    // Uses standard EXIF orientation values. Values 2, 4, 5 and 7 are mirrored.
                    // Values 3 and 4 rotate 180°, 5 and 8 rotate 270°, 6 and 7 rotate 90°, and all
                    // others rotate 0°.
                    val orientation = exif.getIntAttribute(1, "Orientation")
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.getIntAttribute(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(isFlipped, rotationDegrees)
                }
                boundsScope.exception?.let { throw it }

                // The decoded bitmap is requested immutable. A preferred color space is set only
                // on API 26+, where a color space is configured.
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val basis = fetcher.options
                if (sdkInt >= 26) {
                    val colorSpace = basis.colorSpace
                    if (colorSpace != null) ColorSpaceCompat.setPreferredColorSpace(options, colorSpace)
                }
                options.inPremultiplied = basis.premultipliedAlpha

                var imageBitmap: Bitmap? = null
                val angle = exifData.rotationDegrees
                var desiredConfig = basis.config
                val flip = exifData.isFlipped

                // The transform step later draws into a Canvas, so a null or hardware config is
                // replaced with ARGB_8888 whenever a flip or rotation is pending.
                if (flip || angle > 0) {
                    if (desiredConfig == null || BitmapConfigs.isHardware(desiredConfig)) {
                        desiredConfig = Bitmap.Config.ARGB_8888
                    }
                }

                // An opaque-format JPEG that would be ARGB_8888 may be decoded as RGB_565 when the
                // options allow it, halving memory per pixel.
                if (basis.allowRgb565 && desiredConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    desiredConfig = Bitmap.Config.RGB_565
                }

                // A source whose bounds pass reported RGBA_F16 keeps that config unless a hardware
                // bitmap was asked for.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    desiredConfig != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    desiredConfig
                }

                val density = source.metadata
                val context = basis.context
                val size = basis.size
                // A resource image at original size is density-scaled by BitmapFactory from the
                // resource's density to the screen's.
                if (density is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = density.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    // For 90° or 270° the stored width and height swap, so sizing compares the
                    // post-rotation dimensions to the target.
                    val targetOutWidth = if (angle == 90 || angle == 270) options.outHeight else options.outWidth
                    val targetOutHeight = if (angle == 90 || angle == 270) options.outWidth else options.outHeight

                    val scale = basis.scale
                    val dstWidth = if (size == TargetSize.ORIGINAL) targetOutWidth else PixelSizes.toPx(size.width, scale)
                    val dstHeight = if (size == TargetSize.ORIGINAL) targetOutHeight else PixelSizes.toPx(size.height, scale)

                    // Sample sizes are powers of two from integer division. For example, a
                    // 4000x3000 image with a 1000x1000 target gives highestOneBit(4)=4 and
                    // highestOneBit(3)=2. Ordinal 0 picks the smaller (2) and ordinal 1 the larger
                    // (4).
                    val widthSampleSize = Integer.highestOneBit(targetOutWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(targetOutHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> min(widthSampleSize, heightSampleSize)
                        1 -> max(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A target larger than the source gives a ratio of 0, so the sample size is
                    // clamped up to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // Computes the scale still needed after sampling. In the 4000x3000 example
                    // with sample 2, the sampled size is 2000x1500. That gives 0.5 and about
                    // 0.667; ordinal 0 takes the max (0.667).
                    val sample = sampleSize.toDouble()
                    val dstScaledWidth = dstWidth / (targetOutWidth / sample)
                    val dstScaledHeight = dstHeight / (targetOutHeight / sample)
                    var tempWidthPercentMultiplier = when (scale.ordinal) {
                        0 -> max(dstScaledWidth, dstScaledHeight)
                        1 -> min(dstScaledWidth, dstScaledHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When inexact sizes are allowed, upscaling is capped so the decoder never
                    // enlarges beyond the sampled size.
                    if (basis.allowInexactSize && tempWidthPercentMultiplier > 1.0) {
                        tempWidthPercentMultiplier = 1.0
                    }
                    options.inScaled = tempWidthPercentMultiplier != 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity, so the multiplier is
                    // encoded as a density ratio. One side is pinned to Int.MAX_VALUE for
                    // precision: 0.667 gives inDensity MAX and inTargetDensity about 0.667 × MAX.
                    if (options.inScaled) {
                        if (tempWidthPercentMultiplier > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / tempWidthPercentMultiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * tempWidthPercentMultiplier).roundToInt()
                        }
                    }
                }

                // The final decode consumes and closes the buffered source, which is why both
                // earlier passes used peek().
                val actualBitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                boundsScope.exception?.let { throw it }

                checkNotNull(actualBitmap) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }

                // The bitmap's density is set to the screen's, so later drawing does not rescale
                // it again.
                actualBitmap.density = context.resources.displayMetrics.densityDpi
                if (flip || angle > 0) {
                    val matrix = Matrix()
                    val width = actualBitmap.width.toFloat()
                    val height = actualBitmap.height.toFloat()
                    val cx = width / 2
                    val cy = height / 2

                    // The flip is applied before the rotation, both about the centre. Orientations
                    // such as 5 and 7 depend on this order.
                    if (flip) matrix.postScale(-1f, 1f, cx, cy)
                    if (angle > 0) matrix.postRotate(angle.toFloat(), cx, cy)

                    // Maps the bounds to find where the transformed image landed. For example, a
                    // 100x50 bitmap rotated 90° about (50,25) lands at (25,-25)-(75,75).
                    // Translating by (-25,25) moves it to (0,0)-(50,100), which fits the swapped
                    // 50x100 target.
                    val mappedBounds = RectF(0f, 0f, width, height)
                    matrix.mapRect(mappedBounds)

                    if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }

                    // Only 90° and 270° swap the output dimensions; 180° and flips keep the
                    // original size.
                    val result = if (angle != 90 && angle != 270) {
                        Bitmap.createBitmap(actualBitmap.width, actualBitmap.height, actualBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(actualBitmap.height, actualBitmap.width, actualBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }

                    val canvas = Canvas(result)
                    canvas.drawBitmap(actualBitmap, matrix, PaintHolder.paint)

                    // The intermediate bitmap is recycled once its pixels have been drawn into the
                    // result.
                    actualBitmap.recycle()
                    imageBitmap = result
                } else {
                    imageBitmap = actualBitmap
                }

                val resources = context.resources
                val drawable = BitmapDrawable(resources, imageBitmap)
                // The flag is true when the bitmap was subsampled or density-scaled, meaning it
                // may be smaller than the source.
                DecodedImage(drawable, options.inSampleSize > 1 || options.inScaled)
            }

            // Decodes a GIF as a Movie; when preprocess is set, the stream is first wrapped in
            // FrameDelaySource.
            18 -> {
                val gifDrawable = (payload as SourceDecoder).run {
                    val bufferedSource = if (preprocess) {
                        FrameDelaySource(source.source()).buffer()
                    } else {
                        source.source()
                    }
                    val movie = bufferedSource.use { Movie.decodeStream(it.inputStream()) }
                    // A null movie or non-positive dimensions is treated as a decode failure and
                    // throws IllegalStateException.
                    if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                        error("Failed to decode GIF.")
                    }

                    // RGB_565 is chosen only for an opaque movie with RGB_565 allowed. A hardware
                    // config becomes ARGB_8888; otherwise the requested config is kept as given.
                    val desiredConfig = if (movie.isOpaque && options.allowRgb565) {
                        Bitmap.Config.RGB_565
                    } else if (GifBitmapConfigs.isHardware(options.config)) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        options.config
                    }

                    AnimatedMovieDrawable(movie, desiredConfig, options.scale).apply {
                        val parameters = options.parameters
                        // With no repeat-count parameter the count is -1.
                        setRepeatCount(parameters.value<Int>("coil#repeat_count") ?: -1)

                        val onStart = parameters.value<() -> Unit>("coil#animation_start_callback")
                        val onEnd = parameters.value<() -> Unit>("coil#animation_end_callback")
                        // An animation callback is registered only when at least one of the start
                        // or end callbacks was supplied.
                        if (onStart != null || onEnd != null) {
                            registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationStart(drawable: Drawable?) { onStart?.invoke() }
                                override fun onAnimationEnd(drawable: Drawable?) { onEnd?.invoke() }
                            })
                        }
                        // Setting the transformation also resets the drawable's opacity and redraws it.
                        setAnimatedTransformation(parameters.value("coil#animated_transformation"))
                        // Requests a redraw so the drawable shows its configured state right away.
                        invalidateSelf()
                    }
                }
                // GIF output is reported as not sampled.
                DecodedImage(gifDrawable, false)
            }

            else -> {
                // Renders an SVG into a bitmap. With preprocess set and a viewBox present, the
                // intrinsic size comes from the viewBox; otherwise it comes from the document's
                // width and height.
                val svgDrawable = payload as SourceDecoder
                val bufferedSource = svgDrawable.source.source()
                val svg = bufferedSource.use { SVG.getFromInputStream(it.inputStream()) }

                val srcBounds = svg.documentViewBox

                val width: Float
                val height: Float
                if (svgDrawable.preprocess && srcBounds != null) {
                    width = srcBounds.width()
                    height = srcBounds.height()
                } else {
                    width = svg.documentWidth
                    height = svg.documentHeight
                }

                val dstWidthPercentMultiplier = svgDrawable.options.scale
                // At original size, a missing or non-positive dimension falls back to 512.
                val (dstWidth, dstHeight) = if (svgDrawable.options.size == TargetSize.ORIGINAL) {
                    val bestHeightUnderInfinity = height.takeIf { it > 0 }
                        ?: 512f
                    val bestWidthUnderInfinity = width.takeIf { it > 0 }
                        ?: 512f
                    bestWidthUnderInfinity to bestHeightUnderInfinity
                } else {
                    val dstWidth = SvgPixels.toPx(svgDrawable.options.size.width, dstWidthPercentMultiplier)
                    val dstHeight = SvgPixels.toPx(svgDrawable.options.size.height, dstWidthPercentMultiplier)
                    dstWidth to dstHeight
                }

                val bitmapWidth: Int
                val bitmapHeight: Int
                // The scale multiplier keeps the aspect ratio. For example, a 20x10 SVG with a
                // 100x100 target gives multipliers 5 and 10. Ordinal 0 takes the max and yields
                // 200x100; ordinal 1 takes the min and yields 100x50.
                if (width > 0f && height > 0f) {
                    val dstWidthMultiplier = dstWidth / width
                    val dstHeightMultiplier = dstHeight / height
                    val multiplier = when (svgDrawable.options.scale.ordinal) {
                        0 -> max(dstWidthMultiplier, dstHeightMultiplier)
                        1 -> min(dstWidthMultiplier, dstHeightMultiplier)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    bitmapWidth = (width * multiplier).toInt()
                    bitmapHeight = (height * multiplier).toInt()
                } else {
                    // Without a usable intrinsic size, the bitmap takes the target size directly.
                    bitmapWidth = dstWidth.roundToInt()
                    bitmapHeight = dstHeight.roundToInt()
                }

                // A viewBox is added only when absent and the size is known. With width and height
                // then set to 100%, the content stretches to fill the canvas.
                if (srcBounds == null) {
                    if (width > 0 && height > 0) {
                        svg.setDocumentViewBox(0f, 0f, width, height)
                    }
                }

                svg.setDocumentWidth("100%")
                svg.setDocumentHeight("100%")

                val config = svgDrawable.options.config
                // A Canvas must draw into a software bitmap, so a null config, or a hardware
                // config on API 26+, becomes ARGB_8888.
                val imageBitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        config
                    },
                )

                // The CSS parameter, when present, is passed to the renderer as extra styles for
                // this render only.
                val css = svgDrawable.options.parameters.value<String>("coil#css")

                val canvas = Canvas(imageBitmap)
                svg.renderToCanvas(canvas, RenderOptions().apply { if (css != null) css(css) })

                val resources = svgDrawable.options.context.resources
                val drawable = BitmapDrawable(resources, imageBitmap)
                // SVG output is always reported as sampled, since it is rasterised at a chosen
                // size.
                DecodedImage(drawable, true)
            }
        }
    }
}
