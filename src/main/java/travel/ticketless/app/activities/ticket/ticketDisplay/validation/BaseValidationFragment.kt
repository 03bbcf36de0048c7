package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import app.ticketing.ApplicationViewModel
import app.ticketing.TicketViewModel
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import co.zenbevo.android.lib.models_common.validation.ValidationType
import components.ComponentHolder
import java.time.Clock
import kotlin.math.roundToInt
import travel.ticketless.app.activities.BaseNornerioFragment

/**
 * Base of the ticket validation screens (barcode, QR, number code, visual glyph, hex tag): the
 * ticket screen's view model, shared through the activity (its TicketViewModel),
 * the app's settings and clock, and the validation type each screen shows.
 */
abstract class BaseValidationFragment(@LayoutRes contentLayoutId: Int) : BaseNornerioFragment(contentLayoutId) {

    private val activityViewModel: ApplicationViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLookup(this, ActivityGetter(this)))

    /** The ticket screen's view model (the activity's TicketViewModel). */
    val viewModel: TicketViewModel get() = activityViewModel as TicketViewModel

    val componentHolder: ComponentHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentHolderLookup(this))

    val clock: Clock by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ClockLookup(this))

    /** The app's settings holder ([componentHolder], which Koin serves as AppClientConfig), resolved on first use. */
    val appClientConfig: Lazy<AppClientConfig> = lazy { componentHolder as AppClientConfig }

    /** [appClientConfig], under the name DispatchAction's kind 0 reads it. */
    val settingsRepository: Lazy<AppClientConfig> get() = appClientConfig

    /** The kind of validation this screen shows. */
    abstract fun getValidationType(): ValidationType

    /**
     * Sizes [image] to a square of [size] millimetres on the screen (the visual glyph: vv_code_display_size,
     * in centimetres from 1 to 6, times 10), so that it shows as large on every device.
     */
    fun setImageSize(image: ImageView, size: Float) {
        val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, size, resources.displayMetrics).roundToInt()
        image.updateLayoutParams {
            width = pixels
            height = pixels
        }
    }

    /**
     * Sizes the QR [image] for [vendor]: a square of the vendor's configured display size
     * (qr_code_display_size, in centimetres, as the glyph's); a vendor without one keeps the layout's size.
     */
    fun setupImage(image: ImageView, vendor: String) {
        val size = ((componentHolder as AppClientConfig).config as RemoteConfigSettings).qrCodeDisplaySize[vendor] ?: return
        setImageSize(image, 10 * size)
    }

    /** [setupImage], as the ticketer screen calls it. */
    fun showBarcode(image: ImageView, vendor: String) = setupImage(image, vendor)
}
