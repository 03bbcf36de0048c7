/*
 * Shows the screen for sending gift tickets to a recipient, with the view model holding all the
 * logic and the Compose UI only reflecting it. onCreate registers the dialog handlers, passes the
 * ticket IDs from the intent to the view model (or posts the empty state), observes errors and
 * state, and only then sets the content. The composables read view model LiveData through
 * observeAsState and report user input back through onRecipientChanged, onCheckedChanged and
 * onSendClicked. The recipient text lives both in local Compose state and in the view model, and
 * every edit path updates both. Analytics events are logged on each resume and pause.
 */
package travel.nornerio.app.activities.gift

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import button.PrimaryButton
import checkbox.CheckboxRow
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.lazyDialogManager
import giftticket.ErrorMessageProvider
import app.gift.GiftTicketViewModel
import giftticket.NoGiftTickets
import app.gift.GiftTicketStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shapes.ProvideShapes
import textfield.TextInput
import theme.AppShapes
import toolbar.Toolbar
import travel.nornerio.app.activities.BaseNornerioActivity
import typography.titleTextStyle
import util.errorMessageFor
import util.logScreenView
import util.orNull
import v4.DialogHost
import java.util.Optional

/**
 * Implementing DialogHost requires the dialogManager below, which the error, verify and success
 * dialogs all go through.
 */
class GiftTicketActivity : BaseNornerioActivity(), DialogHost {

    companion object : app.gift.GiftTicketCompanion {}

    /**
     * Created lazily on first use; the handlers that react to its buttons are bound by tag in
     * onCreate.
     */
    override val dialogManager by lazyDialogManager(this)

    override val isEdgeToEdge: Boolean
        get() = true

    private val errorMessageProvider: ErrorMessageProvider by inject()

    val viewModel: GiftTicketViewModel by viewModel()

    /**
     * Sent with the screen-view event on every onResume.
     */
    private val screenName: String = "tickets_gift_ticket"

    /**
     * Turns any throwable, null included, into a string resource through the provider and shows it
     * in a one-button error dialog; it runs once for each value the errors LiveData emits.
     */
    fun showError(throwable: Throwable?) {
        val message = getString(errorMessageProvider.errorMessageFor(throwable).messageRes)
        dialogManager.show(
            DialogKind.Error(
                "dialog:error",
                message,
                DialogAction(DialogResponse.Button1, getString(2132017573))
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handlers are keyed by dialog tag and then by response; the tags here must match
        // those the dialogs are shown with. Confirming the recipient check passes this activity to
        // onVerifyFinished, and confirming success closes the screen.
        dialogManager.register(
            this,
            mapOf(
                "dialog:verify_recipient" to mapOf(
                    DialogResponse.Button1 to { viewModel.onVerifyFinished(this) },
                    DialogResponse.Cancel to { viewModel.onVerifyCanceled() },
                ),
                "dialog:success" to mapOf(
                    DialogResponse.Button1 to { finish() }
                ),
            )
        )

        // A missing extra becomes an empty list. For example, no extra leads to NoGiftTickets
        // being posted, while ["a", "b"] goes to ticketIds as one list.
        val ids = intent.getStringArrayListExtra("GIFT_TICKET_IDS")?.toList() ?: emptyList()
        when (ids.isEmpty()) {
            // postValue delivers later on the main thread. The state observer is added below, but
            // LiveData gives the latest value to a new active observer, so this state still
            // reaches it.
            true -> viewModel.state.postValue(NoGiftTickets)
            false -> viewModel.ticketIds.onNext(ids)
        }

        // Both observers are tied to this activity's lifecycle, so they only get values while it
        // is active and are removed when it is destroyed.
        viewModel.errors.observe(this) { throwable -> showError(throwable) }
        viewModel.state.observe(this, GiftTicketStateObserver(this, 0)::invoke)

        setContent {
            Content()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another app logs the view again.
        analytics.logScreenView(this, screenName)
    }

    /** The whole gift screen, as the Java content lambda app.gift.GiftTicketScreenContent draws it. */
    @Composable
    fun GiftTicketScreen() {
        Content()
    }

    @Composable
    fun Content() {
        // imePadding shrinks the column above the keyboard; inside it, weight(1f) gives the form
        // all the height left under the top bar.
        Column(
            modifier = Modifier
                .background(colorResource(2131100615), RectangleShape)
                .statusBarsPadding()
                .imePadding()
        ) {
            TopBar()
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(
                        horizontal = 32.dp,
                        vertical = 24.dp
                    ),
            ) {
                Heading()
                Spacer(Modifier.fillMaxWidth(1.0f).height(8.dp))
                GiftRecipient()
                Spacer(Modifier.fillMaxWidth(1.0f).height(8.dp))
                RecipientCheckbox()
                Spacer(Modifier.fillMaxWidth(1.0f).height(32.dp))
                SendButton()
            }
        }
    }

    @Composable
    fun SendButton() {
        // Starts as false, so the button stays disabled until the view model emits a value.
        val sendNowButtonEnabled by viewModel.sendEnabled
            .observeAsState(initial = false)
        PrimaryButton(
            Modifier.fillMaxWidth(1.0f),
            sendNowButtonEnabled,
            { viewModel.onSendClicked() }
        )
    }

    @Composable
    fun GiftRecipient() {
        // An empty Optional means no error. isPresent sets the field's error flag and orNull
        // passes the message text.
        val errorMessage by viewModel.errorMessage.observeAsState(Optional.empty())
        val autocompleteList by viewModel.suggestions
            .observeAsState(initial = emptyList())
        // Measured in onGloballyPositioned after layout. It is Size.Zero on the first frame, so
        // the menu has no offset and no width until the field has been placed.
        var textFieldSize by remember { mutableStateOf(Size.Zero) }
        var recipient by remember { mutableStateOf(TextFieldValue()) }
        // Suggestions stay visible until the entered text matches one of them exactly
        val showSuggestions = autocompleteList.isNotEmpty() && !autocompleteList.any { it == recipient.text }
        val keyboardFocusRequester = remember { FocusRequester() }

        Box {
            TextInput(
                recipient,
                { change ->
                    recipient = change
                    // Each keystroke goes to the view model, which can refresh suggestions,
                    // errorMessage and sendEnabled from it.
                    viewModel.onRecipientChanged(change.text)
                },
                Modifier
                    .fillMaxWidth(1.0f)
                    .onGloballyPositioned { coordinates -> textFieldSize = coordinates.size.toSize() }
                    .focusTarget()
                    .then(Modifier.focusRequester(keyboardFocusRequester)),
                false,
                false,
                { Icon(Icons.Default.Person, contentDescription = null) },
                null,
                null,
                {
                    if (recipient.text.isNotEmpty()) {
                        // Clearing resets the local field value and passes the empty text to the
                        // view model.
                        IconButton(onClick = {
                            recipient = TextFieldValue()
                            viewModel.onRecipientChanged("")
                        }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
                errorMessage.isPresent,
                null,
                KeyboardOptions(keyboardType = KeyboardType.Email),
                null,
                null,
                errorMessage.orNull()
            )

            // Suggestions are placed directly below the text field
            Box(
                modifier = Modifier.padding(
                    top = with(LocalDensity.current) { textFieldSize.height.toDp() }
                )
            ) {
                // RoundedCornerShape(Int) takes a percent, so the menu, which draws with the
                // medium shape, gets 4% rounded corners.
                ProvideShapes(AppShapes.copy(medium = RoundedCornerShape(4))) {
                    // onDismissRequest does nothing, so only showSuggestions opens and closes the
                    // menu.
                    DropdownMenu(
                        expanded = showSuggestions,
                        onDismissRequest = {},
                        // Not focusable, as the compiled menu (GiftSearchSheetContent) has it: the field keeps
                        // the focus, and a touch outside the menu reaches the screen (a focusable one takes every touch).
                        properties = PopupProperties(focusable = false),
                        modifier = Modifier.width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                    ) {
                        // Picking a suggestion sets the text to exactly that suggestion, which
                        // makes showSuggestions false and closes the menu on the next composition.
                        autocompleteList.forEach { suggestion ->
                            DropdownMenuItem(onClick = {
                                recipient = TextFieldValue(suggestion)
                                viewModel.onRecipientChanged(suggestion)
                            }) {
                                Text(text = suggestion)
                            }
                        }
                    }
                }
            }
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        // Focus the recipient field and show the keyboard when the screen opens
        LaunchedEffect(Unit) {
            keyboardFocusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    @Composable
    fun Heading() {
        Text(
            text = stringResource(2132017733),
            color = colorResource(2131100498),
            style = titleTextStyle()
        )
    }

    @Composable
    fun RecipientCheckbox() {
        // The checked value always comes from the view model. A click only reports the new value,
        // and the box changes once isChecked emits it.
        CheckboxRow(
            viewModel.isChecked.observeAsState(initial = false).value,
            { checked -> viewModel.onCheckedChanged(checked) }
        )
    }

    @Composable
    fun TopBar() {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Hiding the keyboard before finish keeps it from staying open over the screen that comes
        // next.
        Toolbar(null, stringResource(2132017721), false) {
            keyboardController?.hide()
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause also runs when the app goes to the background or another activity covers this
        // one, so this event is logged then as well as when the screen closes.
        analytics.logEvent("inbox_gift_closed")
    }

}
