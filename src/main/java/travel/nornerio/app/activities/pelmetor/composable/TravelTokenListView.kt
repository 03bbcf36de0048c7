/*
 * Renders a travel-token screen of smartcards and contactless tokens, shown either as clickable
 * cards or, while editing, as draggable rows. pelmeTorScaffold observes the view model's state
 * LiveData and passes it, with one shared SnackbarHostState, to TokenScreenRenderer.
 * PelmeTorContentView keeps its own saveable copy of the token list. That copy is replaced
 * whenever the incoming list or the edit flag changes, and it is reordered locally on each drag
 * move before the new order goes to onTokensMoved. Icon, edit-button, empty-state and error
 * composables supply the visible pieces.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import images.placeholder
import imageloading.LocalImageLoader
import kotlinx.coroutines.CoroutineScope
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import theme.editButtonColors
import app.callbacks.PelmeTorErrorMapper
import tokens.TravelTokensState
import app.callbacks.PelmeTorViewModel
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken.Contactless
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken.Smartcard
import ui.bind
import ui.emptyState
import ui.rememberTokenPainter
import ui.toErrorMessage
import widgets.container

/**
 * Wraps one token row in a Surface whose shadow rises while the row is dragged. It hands a
 * nickname holder to TokenRowLambda along with the edit flag, scope and reorder state.
 */
@Composable
fun DraggableTokenItem(
    modifier: Modifier,
    reorderableState: ReorderableLazyListState,
    isDragging: Boolean,
    token: TravelToken,
    isEditing: Boolean,
    scope: CoroutineScope,
    onTokenNicknameChanged: (String?, String) -> Unit
) {
    // remember has no key, so the holder is created once for this position and keeps its text even
    // if token.name later changes. A null name starts it as an empty string.
    val nickname = remember { mutableStateOf(token.name ?: "") }
    // Animates toward 8dp while isDragging is true and back to 1dp otherwise. Reading .value here
    // makes the Surface recompose on each animation frame.
    val elevation = animateDpAsState(
        targetValue = if (isDragging) 8.dp else 1.dp,
        label = "drag-elevation"
    ).value

    // The minimum height of 72dp and the colour resource are the same ones TokenButton uses, so
    // rows look alike in edit and normal mode.
    Surface(
        modifier = modifier.fillMaxWidth().heightIn(min = 72.dp),
        shape = RoundedCornerShape(4.dp),
        color = colorResource(2131100629),
        elevation = elevation
    ) {
        TokenRowLambda(
            token = token,
            onTokenNicknameChanged = onTokenNicknameChanged,
            scope = scope,
            isEditing = isEditing,
            reorderableState = reorderableState,
            nickname = nickname
        )
    }
}

/**
 * Chooses the thumbnail by token subtype: a smartcard is drawn 62x40 on a coloured background, and
 * a contactless token 64x40 with an optional frame.
 */
@Composable
fun TokenIcon(token: TravelToken) {
    when (token) {
        is Smartcard -> {
            val modifier = Modifier.padding(start = 1.dp, end = 16.dp)
                .size(62.dp, 40.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(colorResource(2131100494))
            val iconKey = token.iconKey
            // Falls back to placeholder(null) when the token has no iconKey or when
            // rememberTokenPainter returns null for it.
            val painter = iconKey?.let { rememberTokenPainter(LocalImageLoader.current, it) } ?: placeholder(null)
            Image(painter = painter, contentDescription = null, modifier = modifier)
        }
        is Contactless -> {
            // This is a var because a border is appended below only for tokens without an iconKey.
            // It clips before that, so the border follows the rounded corners.
            var modifierWithBorder = Modifier.padding(end = 16.dp)
                .size(64.dp, 40.dp)
                .clip(RoundedCornerShape(4.dp))
            val iconKey = token.iconKey
            // Tokens without their own image get an outlined frame around the generic icon
            if (iconKey == null) {
                modifierWithBorder = modifierWithBorder.border(1.dp, colorResource(2131100498), RoundedCornerShape(4.dp))
            }
            // Tries three sources in order: the token's own key, the "token_contactless" key, then
            // the placeholder. For example, a null iconKey skips straight to "token_contactless"
            // and also gets the border.
            val painter = iconKey?.let { rememberTokenPainter(LocalImageLoader.current, it) }
                ?: rememberTokenPainter(LocalImageLoader.current, "token_contactless")
                ?: placeholder(null)
            Image(painter = painter, contentDescription = null, modifier = modifierWithBorder)
        }
    }
}

/**
 * Shows a non-editing token as a card that stays disabled when onClick is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TokenButton(modifier: Modifier, token: TravelToken, onClick: ((TravelToken) -> Unit)?) {
    val modifierWithSize = modifier.fillMaxWidth().heightIn(min = 72.dp)
    val color = colorResource(2131100629)
    // The click lambda is remembered with onClick and token as keys, so a new lambda is built only
    // when one of them changes. It passes the token to onClick.
    Card(
        onClick = remember(onClick, token) { { onClick?.invoke(token) } },
        modifier = modifierWithSize,
        enabled = onClick != null,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = color,
        elevation = 1.dp
    ) {
        TokenItemLambda(token = token, onClick = onClick)
    }
}

@Composable
fun pelmeTorScaffold(viewModel: PelmeTorViewModel, errorMapper: PelmeTorErrorMapper) {
    // TravelTokensState() is the value shown until the LiveData emits for the first time.
    val state by viewModel.state.observeAsState(TravelTokensState())
    // Remembered once, so the Scaffold's SnackbarHost and TokenScreenRenderer always share the
    // same host state.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) {
        TokenScreenRenderer(
            state = state,
            errorMapper = errorMapper,
            viewModel = viewModel,
            snackbarHostState = snackbarHostState
        )
    }
}

/**
 * Travel Tokens content view
 */
@Composable
fun PelmeTorContentView(
    pelmeTor: List<TravelToken>,
    isEditable: Boolean,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onTokenClick: (TravelToken) -> Unit = {},
    onRetry: (() -> Unit)? = null,
    onTokenDelete: ((TravelToken) -> Unit)? = null,
    onTokensMoved: ((List<TravelToken>) -> Unit)? = null,
    deleteAction: (() -> Unit)? = null
) {
    // The local copy lets a drag reorder rows at once without waiting for the caller to send a new
    // list. rememberSaveable keeps it across recreation.
    var tokens by rememberSaveable { mutableStateOf(pelmeTor) }
    // Runs on first composition and whenever pelmeTor or isEditable changes. The incoming list
    // then overwrites any local order, and leaving edit mode also dismisses the current snackbar.
    LaunchedEffect(pelmeTor, isEditable) {
        if (!isEditable) {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
        tokens = pelmeTor
    }
    // After a move the list in its new order goes to onTokensMoved. For example, moving
    // index 0 to 2 in [A, B, C] gives [B, C, A] and reports it.
    val reorderableState = rememberReorderableLazyListState(
        // Moves the dragged token to its new position in the local list
        onMove = { from, to ->
            snackbarHostState.currentSnackbarData?.dismiss()
            tokens = tokens.toMutableList().apply { add(to.index, removeAt(from.index)) }
            onTokensMoved?.invoke(tokens)
        }
    )
    // This scope is tied to this composition and is handed to the list content.
    val scope = rememberCoroutineScope()
    // Strings are resolved here because the LazyColumn content lambda is not composable and cannot
    // call stringResource.
    val title = stringResource(2132019157)
    val deleteButton = stringResource(2132018554)

    // The reorderable modifier and the list state must come from the same reorderableState, or
    // drag positions would not map onto the rendered items.
    LazyColumn(
        modifier = Modifier.fillMaxSize().reorderable(reorderableState).container(),
        state = reorderableState.listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TokenListContentLambda(
            isEditing = isEditable,
            onRetry = onRetry,
            tokens = tokens,
            reorderableState = reorderableState,
            onTokenDelete = onTokenDelete,
            snackbarHostState = snackbarHostState,
            onTokenClick = onTokenClick,
            scope = scope,
            title = title,
            deleteButton = deleteButton,
            deleteAction = deleteAction
        )
    }
}

/**
 * Builds a full-width flat button with no elevation when at rest or pressed and a 1dp outline. It
 * is always enabled and calls onEditClick directly.
 */
@Composable
fun EditTokenButton(modifier: Modifier = Modifier, onEditClick: () -> Unit) {
    val buttonModifier = modifier.fillMaxWidth(1.0f)
    val colors = editButtonColors()
    Button(
        onClick = onEditClick,
        modifier = buttonModifier,
        enabled = true,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        border = BorderStroke(1.dp, colorResource(2131099677)),
        colors = colors
    ) {
        Icon(Icons.Default.Edit, contentDescription = null)
        Text(stringResource(travel.nornerio.app.R.string.edit))
    }
}

/**
 * Empty state view
 */
@Composable
fun EmptyStateView() {
    // Resolves the icon, title and message resources and passes them to emptyState.
    emptyState(
        icon = painterResource(2131231239),
        title = stringResource(2132017661),
        message = stringResource(2132017660)
    )
}

/**
 * Error view
 */
@Composable
fun ErrorView(mapper: PelmeTorErrorMapper, error: Throwable?, onRetry: (() -> Unit)?) {
    // The two equal-weight spacers split the free height evenly, which centres the message
    // vertically.
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.weight(1f))
        // The mapper builds the detailed message text from the error.
        val message = mapper.toErrorMessage(error, detailed = true)
        // A null onRetry is passed through unchanged as the action.
        bind(message = message, action = onRetry)
        Spacer(Modifier.weight(1f))
    }
}

/**
 * [TokenIcon] as its restart lambda (ralvalix.SmallScreenLambda) calls it: with the composer and
 * the changed flags handed over explicitly, through app.compose.RestartCalls (Java), since Kotlin
 * source can't hand a composer to a composable.
 */
@JvmName("TokenIconWithComposer")
fun TokenIcon(token: TravelToken, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.RestartCalls.tokenIcon(token, composer, changed)
