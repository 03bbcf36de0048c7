/*
 * Hosts a single ticket, chosen by the "SELECTED_TICKET_ID" intent extra, and wires its view
 * models, dialogs, NFC reader mode and validation state to the activity lifecycle. onCreate
 * registers the dialog handlers, subscribes to ticket, barcode and tamper streams, then hands the
 * id to TicketViewModel. onPause writes a last-seen stamp to the global store and turns reader
 * mode off; onResume turns it back on and closes the screen if that stamp has aged past the
 * configured limit. The validation callbacks only record state in properties that the screens read
 * back.
 */
package travel.nornerio.app.activities.ticket

import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import analytics.events.EventTag
import appbar.AppBarBinding
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.manageDialog
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import databinding.ActivityTicketBinding
import java.time.Clock
import java.util.Date
import java.util.UUID
import app.logging2.LogMessage
import logger.Logger
import app.navigation2.ScreenRegistry
import operators.OperatorListAction
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.components.SecurityProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ticketing.LastSeenModel
import app.ticketing.get
import app.resource.ValueHolder
import app.util3.ColorUtils.parseColorOrNull
import androidx.core.graphics.ColorUtils
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import app.ticketing.TicketSession
import app.ticketing.TicketStateObserver
import app.product.navigation.FunctionObserver
import app.ticketing.TicketViewModel
import app.config4.RemoteConfigSettings
import ticketlist.ViewModelBase
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioActivity
import travel.nornerio.app.activities.ticket.ticketDetails.TicketDetailsFragment
import ui.ValidationHost
import v4.DialogHost
import v4.DialogManager

class TicketActivity : BaseNornerioActivity(R.layout.activity_root3), DialogHost, TicketSession, AppBarBinding, OperatorListAction, ValidationHost {
    val binding: ActivityTicketBinding by viewBinding(ActivityTicketBinding::bind)

    val ticketViewModel: TicketViewModel by viewModel()

    private val ticketsViewModel: ViewModelBase by viewModel()

    val clock: Clock by inject()

    val appService: ScreenRegistry by inject()

    val networkService: EventTag by inject()

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * explicit getDialogHost() function below.
     */
    @get:JvmName("dialogHostDelegate")
    private val dialogHost: DialogManager by manageDialog()
    override val dialogManager: DialogManager get() = dialogHost

    /**
     * Each of the three error dialogs closes the activity on both its button and on cancel, so an
     * error never leaves the ticket screen open behind it.
     */
    private val dialogActions: Map<String, Map<DialogResponse, () -> Unit>> = mapOf(
        "dialog:ticket_error" to mapOf(
            DialogResponse.Button1 to { finish() },
            DialogResponse.Cancel to { finish() },
        ),
        "dialog:ticket_barcode_error" to mapOf(
            DialogResponse.Button1 to { finish() },
            DialogResponse.Cancel to { finish() },
        ),
        "dialog:ticket_number_error" to mapOf(
            DialogResponse.Button1 to { finish() },
            DialogResponse.Cancel to { finish() },
        ),
    )

    fun getDialogHost(): DialogManager {
        return dialogHost
    }

    override val isFullscreenAllowed: Boolean = true

    override fun setLightStatusBars(lightStatusBars: Boolean) {
        WindowInsetsControllerCompat(window, binding.root).apply {
            isAppearanceLightStatusBars = lightStatusBars
        }
    }

    /**
     * The status-bar icons follow the ticket's colour: dark icons over a light colour, light ones
     * over a dark colour. A ticket without a readable colour leaves them as they are.
     */
    private fun updateAppBarState(state: ValueHolder<TicketModel>?) {
        val color = state?.get()?.primaryColorHexCode?.let { parseColorOrNull(it) } ?: return
        // The threshold is strict: white (luminance 1.0) gives light status bars, so dark icons,
        // while a colour at exactly 0.5 gives light icons.
        setLightStatusBars(ColorUtils.calculateLuminance(color) > 0.5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before any observer is attached means a dialog raised by the first ticket
        // emission already has its handlers.
        getDialogHost().register(this, dialogActions)

        // A missing extra throws here, so the activity cannot run without a ticket id.
        val ticketId = intent.getStringExtra("SELECTED_TICKET_ID") ?: throw IllegalStateException()
        // Any non-null selected id from the ticket list closes this screen; null is ignored.
        ticketsViewModel.selectedTicketId.observe(this) {
            it?.let { finish() }
        }
        ticketViewModel.ticketBarcode.observe(this) { state -> updateAppBarState(state) }
        // The first loaded ticket picks the screen: details, onboarding or the live ticket display.
        ticketViewModel.liveData.observe(this, FunctionObserver(TicketStateObserver(this, 1), 11))
        // A device found tampered with closes the ticket.
        disposables.add(
            get<SecurityProvider>().tamperStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TicketStateObserver(this, 0))
        )
        // Only a changed id is assigned, so a recreated activity with the same extra does not push
        // the id again.
        if (ticketViewModel.ticketId.value != ticketId) {
            ticketViewModel.ticketId.value = ticketId
        }
        // Added last, after all observers are in place, so the view model's lifecycle callbacks
        // run with the screen already wired.
        lifecycle.addObserver(ticketViewModel)
    }

    override fun onPause() {
        // cache timestamp when pausing for validation later
        val lastSeen = LastSeenModel(UUID.randomUUID().toString(), ticketViewModel.clock.millis())
        ticketViewModel.persistence.getStore(StoreType.GLOBAL).put("last_seen_model", lastSeen, LastSeenModel.serializer())
        ticketViewModel.lastSeen = lastSeen
        // Reader mode is switched off before super.onPause and on after super.onResume, because
        // the platform accepts it only while the activity is in the foreground.
        setNfcReaderMode(enable = false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setNfcReaderMode(enable = true)
        if (shouldAutoCloseTicketView()) finish() else ticketsViewModel.onChanged()
    }

    fun setNfcReaderMode(enable: Boolean) {
        try {
            // With no adapter or NFC turned off, nothing happens. Enabling reads NFC-A tags only,
            // skips the NDEF check, mutes platform sounds and passes no callback or extras.
            NfcAdapter.getDefaultAdapter(this)?.takeIf { it.isEnabled }?.let { adapter ->
                if (enable) adapter.enableReaderMode(
                    this@TicketActivity,
                    null,
                    NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
                    null
                )
                else adapter.disableReaderMode(this@TicketActivity)
            }
        } catch (e: UnsupportedOperationException) {
            val level = LogLevel.DEBUG
            if (Logger.isLoggable(level)) {
                // A fresh throwable's frames point at the caller to log: index 4 if there are more
                // than four frames, otherwise the last one, e.g. three frames give index 2; an
                // empty trace logs "n/a" and -1.
                val stackTrace = Throwable().stackTrace
                val element = when {
                    stackTrace.isEmpty() -> null
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                Logger.log(
                    LogMessage(
                        "Caught $e",
                        level,
                        Date(),
                        Thread.currentThread().id,
                        Thread.currentThread().name,
                        null,
                        null,
                        TicketActivity::class.java,
                        element?.methodName ?: "n/a",
                        element?.lineNumber ?: -1
                    )
                )
            }
        }
    }

    private fun shouldAutoCloseTicketView(): Boolean {
        // Without a lastSeen from an earlier pause, such as on a first resume, the screen never
        // auto-closes.
        val lastSeen = ticketViewModel.lastSeen ?: return false
        val storedModel = ticketViewModel.persistence.getStore(StoreType.GLOBAL).get("last_seen_model", LastSeenModel.serializer())
        //validate that we should be clearing the view, only if the last seen model is the same as the stored model
        //if not then we received a new model recently and are still within the autoclose timestamp
        return if (storedModel != null && lastSeen.id == storedModel.id) {
            // The setting is added straight to the stored millisecond timestamp, so it is treated
            // as milliseconds.
            val mins = (ticketViewModel.getSettings() as RemoteConfigSettings).ticketBackgroundAutoCloseInMs
            val currentTimestamp = ticketViewModel.clock.millis()
            // Example: stored timestamp 1,000,000, setting 300,000: at 1,300,000 the screen stays,
            // at 1,300,001 it closes.
            currentTimestamp > storedModel.timestamp + mins
        } else {
            // A missing stored model, or one with another id because a newer model was written,
            // keeps the view open.
            false
        }
    }

    /** An invalid ticket shows the ticket error, whose buttons close the activity; without it the activity closes. */
    override fun onTicketNotValid(showError: Boolean) {
        if (showError) {
            // Button1 and cancel for this dialog both map to finish in dialogActions.
            dialogManager.show(
                DialogKind.Error("dialog:ticket_error", getString(R.string.ticket_error_message), DialogAction(DialogResponse.Button1, getString(R.string.default_ok)))
            )
        } else {
            finish()
        }
    }

    fun showTicketDetails(skipAnimations: Boolean) {
        supportFragmentManager.commit {
            if (skipAnimations) {
                // Without animations the details replace the body with no back-stack entry, so
                // back leaves the activity rather than returning to the previous body.
                replace(R.id.body_fragment, TicketDetailsFragment::class.java, null)
            } else {
                // The four animations are enter, exit, and the pop enter and pop exit used when
                // back reverses the transaction.
                setCustomAnimations(
                    R.anim.enter_right_to_left,
                    R.anim.exit_right_to_left,
                    R.anim.enter_left_to_right,
                    R.anim.exit_left_to_right,
                )
                replace(R.id.body_fragment, TicketDetailsFragment::class.java, null)
                // Only the animated path records the swap, so back restores the previous fragment
                // with the reverse animations.
                addToBackStack(null)
            }
        }
    }

    /** The validation screen's latest decoded-barcode state (loading, a code or an error; the screens show its dialogs). */
    var validationState: Any? = null
        private set

    /** The decoded code last handed on for a paired watch (the value [validationState] holds). */
    var watchBarcode: Any? = null
        private set

    /** False while the validation screen cannot validate (a hex-tag screen asking for the camera or scanning). */
    var isValidationEnabled: Boolean = true
        private set

    override fun displayLoadingError(state: Any?) {
        // The state is only stored; the screens read validationState and show any dialog
        // themselves.
        validationState = state
    }

    override fun emitDecodedBarcodeForWatch() {
        val state = validationState
        // A ValueHolder is unwrapped to its value, or null through getOrNull; any other state,
        // including null, is copied unchanged.
        watchBarcode = if (state is ValueHolder<*>) state.getOrNull() else state
    }

    override fun setValidationEnabled(enabled: Boolean) {
        // The flag is stored as given, so the last caller decides until another call changes it.
        isValidationEnabled = enabled
    }

}
