/*
 * Builds three pieces of the alerts screen by driving the Compose composer directly: one alert row
 * with swipe-revealed actions, the alerts body wrapped in a pull-to-refresh layout, and a header
 * showing how many alerts there are. Each function opens a restart group and checks its parameters
 * against the caller's `changed` bitmask. Where the function skips, that check decides whether it
 * can jump to the group end. Otherwise it emits column and row nodes and closes them. Finally it
 * registers a restart lambda so the runtime can re-run that function alone. Groups and nodes
 * opened here must be closed in reverse order of opening.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package alertui

import androidx.compose.runtime.Applier
import composeruntime.ComposeHelpers
import app.compose.Composer
import composeruntime.EmptySlot
import composeruntime.SkippableUpdater

import kotlinx.coroutines.CoroutineScope
import coroutineinternal.ContextScope

import uicore.Alignments
import androidx.compose.ui.Modifier
import uicore.ModifierCompanion

import graphics.Shapes

import helpers.CollectionHelpers
import helpers.ColorResources
import helpers.PainterResources
import helpers.ResourcesAccess

import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding

import de.charlex.compose.RevealDirection

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import kotlin.coroutines.EmptyCoroutineContext

import layoutpolicies.ColumnPolicies
import layoutpolicies.RowPolicies

import composeutil.ComposeCalls
import app.compose.lambdas.MaterialCalls
import lambdas.ComposableLambdas
import shapes.RoundedCorners
import vision.TextStyles

import alertlambdas.AlertActionsLambda
import alertlambdas.AlertRestartLambda
import alertlambdas.AlertsBodyLambda
import alertlambdas.CountHeaderRestartLambda
import screenlambdas.ScreenRestartLambda

import handlers.AlertHandler

import alertslist.AlertsCoordinator
import alertslist.AlertsErrorMapper
import alertslist.AlertsState
import alerts4.AlertsViewModel
import alertslist.AlertsViewModelImpl

import travel.nornerio.app.activities.alerts.AlertsContract.Model.Alert
import travel.nornerio.app.ui.composable.RefreshLayout

/**
 * Localized medium-style date formatter; `ofLocalizedDate` captures the default format locale when
 * this top-level value is initialised, so later locale changes are not reflected.
 */
@JvmField
val MEDIUM_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

/**
 * Renders one alert as a column holding a swipeable row and a divider below it; `viewModel` is
 * only forwarded to the action and body lambdas.
 */
fun AlertContent(
    modifier: Modifier?,
    alert: Alert,
    onAction: ((String) -> Unit)?,
    handler: AlertHandler?,
    viewModel: CoroutineScope?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1943036337)
    if ((changed and 0xe) == 0) {
        composerImpl.changed(modifier)
    }
    if ((changed and 0x70) == 0) {
        composerImpl.changed(alert)
    }
    if ((changed and 0x380) == 0) {
        composerImpl.changedInstance(onAction)
    }
    if ((changed and 0x1c00) == 0) {
        composerImpl.changedInstance(handler)
    }
    composerImpl.startDefaults()
    if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endDefaults()
    // The same reveal state goes to `revealSwipe` and to both content lambdas, so the actions and
    // the body see one shared open/closed position.
    val revealState = AlertBridges.rememberRevealState(composerImpl)
    val columnModifier = ComposeCalls.background(
        modifier,
        ColorResources.colorResource(composerImpl, 2131100615),
        Shapes.rectangle
    )
    composerImpl.startReplaceableGroup(-483455358)
    // Column arranged from the top with children aligned to the start; the measure policy is
    // remembered under this replaceable group.
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
        androidx.compose.foundation.layout.Arrangement.Top,
        Alignments.start,
        composerImpl
    )
    composerImpl.startReplaceableGroup(-1323940314)
    // Key hash and composition locals are read before the node is created, so the node receives
    // the values for this exact position in the tree.
    val compoundKeyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap
    val nodeFactory = ComposeUiNode.Constructor
    val materializer = app.compose.modifierMaterializerOf(columnModifier)
    // Nodes can only be emitted into a UI applier; any other applier fails here before a node is
    // touched.
    if (composerImpl.applier !is Applier<*>) {
        ComposeHelpers.invalidApplier()
    }
    composerImpl.startReusableNode()
    // On first composition a new layout node is created; on recomposition the existing node at
    // this slot is reused and only updated.
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The composite key hash is written only when the node is new or the stored hash differs,
    // which avoids a redundant node update on every recomposition.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
        Updater<ComposeUiNode>(composerImpl).set(compoundKeyHash, setCompositeKeyHash)
    }
    ComposeCalls.materializeAndStartGroup(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    // Swipe from end to start reveals the alert's actions
    AlertBridges.revealSwipe(
        null, false, null, null, null, null, null, false, false, false, RoundedCorners.cornerShape(0), null, 65f,
        0.0f, CollectionHelpers.setOf(RevealDirection.EndToStart), 0L, null, 0.0f, 0L,
        ColorResources.colorResource(composerImpl, 2131099732), 0L, null, revealState,
        ComposableLambdas.composableLambda(
            composerImpl, 1553025994,
            AlertActionsLambda(viewModel, handler, alert, revealState, 2)
        ),
        null,
        ComposableLambdas.composableLambda(
            composerImpl, 2065210527,
            AlertsBodyLambda(alert, viewModel, handler, revealState, onAction, 1)
        ),
        composerImpl, 199680, 24960, 199680, 20425687
    )
    // Divider drawn under the swipe row inside the same column.
    AlertBridges.divider(
        null,
        ColorResources.colorResource(composerImpl, 2131100496),
        8f,
        0.0f,
        composerImpl,
        384,
        9
    )
    // Closes the column node groups and the restart group in one call; a null scope means nothing
    // read during this pass can trigger recomposition.
    val recomposeScope = ComposeCalls.endNodeGroupsAndRestartGroup(composerImpl, false, true, false, false)
    if (recomposeScope != null) {
        // The restart lambda re-invokes this function with the same arguments and `changed` flags
        // when the scope is invalidated.
        recomposeScope.updateScope(AlertRestartLambda(modifier, alert, onAction, handler, viewModel, changed, 3))
    }
}

/**
 * Shows the alerts body inside a refresh layout whose busy flag follows the view model's state.
 */
fun ErrorContent(
    viewModel: AlertsViewModel,
    coordinator: AlertsCoordinator,
    errorMapper: AlertsErrorMapper,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1835853834)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        // Each parameter owns three bits of `changed`; when the caller gave no information, the
        // composer comparison stores 4 (changed) or 2 (same) in the first slot.
        dirty = (if (composerImpl.changed(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(coordinator)) 32 else 16)
    }
    // The masked value equals 146 only when all three slots hold their "same" values (2 + 16 +
    // 128) and no other masked bit is set, e.g. viewModel, coordinator and errorMapper all
    // unchanged; only then, and only while the composer is skipping, is the body skipped.
    if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.changed(errorMapper)) 256 else 128) else dirty) and 0x2db) == 146 &&
        composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        // Until the view model's state emits, the fallback `AlertsState(true, null, emptyList(),
        // 0)` is shown, with an empty alert list.
        val state = AlertBridges.observeAsState(
            (viewModel as AlertsViewModelImpl).state,
            AlertsState(true, null, emptyList(), 0),
            composerImpl
        )
        composerImpl.startReplaceableGroup(773894976)
        composerImpl.startReplaceableGroup(-492369756)
        // A coroutine scope is created once for this slot; `EmptySlot.value` marks the first
        // composition, and later passes reuse the remembered canceller.
        var remembered = composerImpl.rememberedValue()
        if (remembered === EmptySlot.value) {
            val contextScope = ComposeHelpers.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            // Wrapping the scope in the canceller ties its lifetime to the composition, so its
            // coroutines are cancelled when this slot leaves the composition.
            val canceller = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(contextScope)
            composerImpl.updateRememberedValue(canceller)
            remembered = canceller
        }
        composerImpl.endReplaceableGroup()
        val coroutineScope = (remembered as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
        composerImpl.endReplaceableGroup()
        // Only the `busy` flag is read here; the body lambda receives the whole state holder and
        // the scope so it can read the rest itself.
        RefreshLayout.refreshLayout(
            null, (state.value as AlertsState).busy, 0,
            ComposableLambdas.composableLambda(
                composerImpl, 1806117935,
                AlertsBodyLambda(errorMapper, state, coordinator, coroutineScope as ContextScope, viewModel)
            ),
            composerImpl, 3072, 5
        )
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(ScreenRestartLambda(viewModel, coordinator, errorMapper, changed, 13))
    }
}

/**
 * Header column: a padded row with an icon, a pluralised count and a text button, followed by a
 * divider.
 */
fun AlertsCountHeader(onClick: (() -> Unit)?, modifier: Modifier?, composer: Composer?, count: Int, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1445741235)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(count)) 32 else 16)
    }
    // `onClick` uses the third slot (bits 0x380), storing 256 when its instance changed and 128
    // when it did not.
    val dirtyFlags = if ((changed and 0x380) == 0) dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128) else dirty
    if ((dirtyFlags and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = ModifierCompanion.INSTANCE
        val columnModifier = ComposeCalls.background(
            modifier,
            ColorResources.colorResource(composerImpl, 2131100615),
            Shapes.rectangle
        )
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            Alignments.start,
            composerImpl
        )
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val columnMaterializer = app.compose.modifierMaterializerOf(columnModifier)
        // The applier check is done once and reused for the inner row node.
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            ComposeHelpers.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(columnKeyHash, setCompositeKeyHash)
        }
        ComposeCalls.materializeAndStartGroup(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // The row is padded 16dp horizontally and centres its children vertically.
        val rowModifier = companion.padding(horizontal = Dp(16f))
        val centerVertically = Alignments.centerVertically
        composerImpl.startReplaceableGroup(693286680)
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Start,
            centerVertically,
            composerImpl
        )
        composerImpl.startReplaceableGroup(-1323940314)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterializer = app.compose.modifierMaterializerOf(rowModifier)
        if (!hasApplier) {
            ComposeHelpers.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(rowKeyHash, setCompositeKeyHash)
        }
        ComposeCalls.materializeAndStartGroup(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        AlertBridges.icon(
            PainterResources.painterResource(composerImpl, 2131231062),
            null,
            null,
            ColorResources.colorResource(composerImpl, 2131100498),
            composerImpl,
            56,
            4
        )
        val textModifier = companion.padding(start = Dp(12f))
        // `count` both selects the plural form and fills the format argument, e.g. 1 picks the
        // singular entry and 3 picks the plural entry with 3 inserted.
        val formatArgs = arrayOf<Any?>(count)
        val quantityString = ResourcesAccess.resources(composerImpl).getQuantityString(2131886084, count, *formatArgs)
        val textStyle = TextStyles.countTextStyle()
        AlertBridges.text(
            quantityString, textModifier, ColorResources.colorResource(composerImpl, 2131100498), 0L, null, null, null,
            0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 48, 3120, 55288
        )
        // Shifting right by 6 moves `onClick`'s slot bits down to the first slot of `textButton`,
        // e.g. 256 shr 6 = 4, still marking "changed".
        MaterialCalls.textButton(
            onClick, null, false, null, null, null, null, null, AlertComposableSingletons.iconButtonContent, composerImpl,
            ((dirtyFlags shr 6) and 0xe) or 0x30000000, 510
        )
        // Closes the row node so that the divider that follows is placed in the column, not in the
        // row.
        ComposeCalls.endNodeGroups(composerImpl, false, true, false, false)
        AlertBridges.divider(
            null,
            ColorResources.colorResource(composerImpl, 2131100496),
            8f,
            0.0f,
            composerImpl,
            384,
            9
        )
        // Closes the column node and its groups before the restart group ends.
        ComposeCalls.endNodeGroups(composerImpl, false, true, false, false)
    }
    val recomposeScope = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(CountHeaderRestartLambda(modifier, count, onClick, changed, 1))
    }
}
