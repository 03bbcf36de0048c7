package travel.ticketless.app.activities.ticket.ticketDisplay

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import appbar.AppBarBinding
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import colors.ColorResolver
import components.ComponentHolder
import app.config2.AppConfig
import dividers.DividerItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import remoteconfig.RemoteConfig
import sensors.SensorObserver
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.ticketing.ApplicationViewModel
import app.product.navigation.FunctionObserver
import app.ticketdisplay.TicketDisplayLambda
import app.dispatch10.TaskDispatcher
import displaystate.DisplayActive
import displaystate.DisplayInactive
import displaystate.DisplayState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import sensors.OrientationObservation
import util.Accuracy
import app.ticketing.TicketViewModel
import app.ticketing.ticketBarcode
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTicketDisplayBinding
import ui.findParentAppBarBinding
import ui.throttleClicks
import storage.StoreProvider

class TicketDisplayFragment(
    private val navigator: ComponentHolder,
    val preferences: StoreManager,
    private val windowController: AppConfig,
    private val appContainer: RemoteConfig,
    private val ticketRepository: SensorObserver,
) : BaseNornerioFragment(R.layout.fragment_ticket_display), DividerItem, AppBarBinding {
    private val viewModel: ApplicationViewModel by activityViewModel<TicketViewModel>()
    val binding by fragmentBinding(FragmentTicketDisplayBinding::bind)
    private val logTag by lazy { TicketDisplayFragment::class.java.simpleName }

    /** The sensor stream the ticket display animates with (read by TaskDispatcher kind 22). */
    val sensors: SensorObserver get() = ticketRepository

    // We capture a snapshot of the screen brightness when we enter this fragment
    // and restore it when we leave the fragment.
    private var savedBrightness: Float? = null

    var ignoreBrightness: Boolean = false

    /** The ticket's view model, as the ticket callbacks read it. */
    val sharedStateViewModel: ApplicationViewModel get() = viewModel

    /** How far the device may tilt (45 degrees, in radians, as the readings are) before the anti-fraud bubble stops following it. */
    val lazyValue: Lazy<Float> = lazy { Math.toRadians(45.0).toFloat() }

    /** Active while the display is in front (resumed): only then do the sensors' readings tilt the bubble. */
    private val displayState: BehaviorSubject<DisplayState> = BehaviorSubject.createDefault(DisplayInactive)

    /** The status-bar icons are the host activity's: passed on to it. */
    override fun setLightStatusBars(lightStatus: Boolean) {
        findParentAppBarBinding()?.setLightStatusBars(lightStatus)
    }

    /** Leaves the ticket: the ticket screen closes. */
    private fun closePage() {
        activity?.finish()
    }

    override fun onThemeChanged(isDarkMode: Boolean) {
        findParentAppBarBinding()?.onThemeChanged(isDarkMode)
        val backButton = binding.buttonBack
        val context = requireContext()
        val colorRes = when (isDarkMode) {
            true -> R.color.color_white
            false -> R.color.color_black
        }
        backButton.iconTint = ColorResolver.getColorStateList(colorRes, context)
    }

    /**
     * The first call records the brightness it replaces, and later calls keep that record until
     * onPause restores it. With no activity, the saved value stays null and nothing is
     * restored.
     */
    private fun setScreenBrightness(screenBrightness: Float) {
        val window = activity?.window
        val layoutParams = window?.attributes
        if (savedBrightness == null) savedBrightness = layoutParams?.screenBrightness
        layoutParams?.screenBrightness = screenBrightness
        // The edited attributes must be assigned back to the window before the new brightness
        // takes effect.
        activity?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the back button below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonBack) { button, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            button.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = statusBars.top }
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }
        // Toolbar back and system back both go through onBackPressedDispatcher, so they close the
        // page the same way.
        throttleClicks(binding.buttonBack, navigator)
            .subscribe { onBackPressedDispatcher() }
            .addTo(disposables)

        // Each emission is mapped to isResumed, so the theme is only refreshed while this fragment
        // is resumed.
        appContainer.states
            .map { isResumed }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { resumed -> if (resumed) refreshTheme() })
            .addTo(disposables)

        viewModel.ticketBarcode
            .observe(viewLifecycleOwner) { onBarcodeChanged() }
        // Each ticket value picks the validation screen (once) and colours the anti-fraud bubble.
        viewModel.ticketBarcode.observe(viewLifecycleOwner, FunctionObserver(TicketDisplayLambda(this, 0), 11))
        // The shown ticket is the last used one, which the tickets widget shows (TicketDisplayLambda kind 3 stores it).
        (viewModel as TicketViewModel).ticketId.observe(viewLifecycleOwner) { id -> id?.let(TicketDisplayLambda(this, 3)) }
        // The orientation readings while the display is in front (TaskDispatcher kind 22) tilt the
        // anti-fraud bubble (TicketDisplayLambda kind 2).
        displayState
            .switchMap { TaskDispatcher(22, this).apply(it) as Observable<*> }
            .map { (it as FloatArray).let { v -> OrientationObservation(v[0], v[1], v[2], Accuracy.HIGH) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = TicketDisplayLambda(this, 2))
            .addTo(disposables)

        activity
            ?.onBackPressedDispatcher
            ?.let { dispatcher ->
                dispatcher.addCallback(viewLifecycleOwner) {
                    onBackPressedDispatcher()
                }
            }
    }

    private fun onBackPressedDispatcher() {
        closePage()
    }

    private fun onBarcodeChanged() {
        refreshTheme()
        if (!ignoreBrightness) {
            setScreenBrightness(BRIGHTNESS_ON)
        }
    }

    override fun refreshTheme() {
        // Dark mode is inferred from the bubble colour: any colour other than gray_800 counts as
        // dark. With no context it falls back to dark.
        val isDarkMode = context?.let {
            return@let binding.bubble.bubbleColor != it.getColor(R.color.color_gray_800)
        } ?: true
        onThemeChanged(isDarkMode)
    }

    override fun onResume() {
        super.onResume()
        // Block screenshots and screen recording while the ticket is visible
        activity?.window?.let {
            it.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setScreenBrightness(BRIGHTNESS_ON)
        displayState.onNext(DisplayActive)
    }

    override fun onPause() {
        displayState.onNext(DisplayInactive)
        // Brightness is restored before FLAG_SECURE is cleared, and super is called last.
        savedBrightness?.let(::setScreenBrightness)
        savedBrightness = null
        activity?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onPause()
    }

    companion object {
        /**
         * Window brightness runs from 0 to 1, so 1 is full brightness. A negative saved value
         * hands brightness back to the system setting.
         */
        private const val BRIGHTNESS_ON = 1f
    }
}
