package alertui

import composeruntime.Applier
import composeruntime.ComposeHelpers
import app.compose.Composer
import composeruntime.EmptySlot
import composeruntime.SkippableUpdater

import Df.CoroutineScope
import coroutineinternal.ContextScope

import uicore.Alignments
import uicore.Modifier
import uicore.ModifierCompanion

import graphics.Shapes

import helpers.CollectionHelpers
import helpers.ColorResources
import helpers.PainterResources
import helpers.ResourcesAccess

import androidx.compose.material.V_2
import androidx.compose.material.w_2
import androidx.lifecycle.C_2

import de.charlex.compose.RevealDirection

import `j$`.time.format.DateTimeFormatter
import `j$`.time.format.FormatStyle

import kotlin.coroutines.EmptyCoroutineContext

import layoutpolicies.ColumnPolicies
import layoutpolicies.RowPolicies

import composeutil.ComposeCalls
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

@JvmField
val MEDIUM_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

fun AlertContent(
    modifier: Modifier?,
    alert: Alert,
    onAction: ((Any?) -> Unit)?,
    handler: AlertHandler?,
    viewModel: CoroutineScope?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.d_2
    composerImpl.d0(1943036337)
    if ((changed and 0xe) == 0) {
        composerImpl.h(modifier)
    }
    if ((changed and 0x70) == 0) {
        composerImpl.h(alert)
    }
    if ((changed and 0x380) == 0) {
        composerImpl.j(onAction)
    }
    if ((changed and 0x1c00) == 0) {
        composerImpl.j(handler)
    }
    composerImpl.Y()
    if ((changed and 1) != 0 && !composerImpl.G()) {
        composerImpl.W()
    }
    composerImpl.w()
    val revealState = de.charlex.compose.b_2.b(composerImpl)
    val columnModifier = androidx.compose.foundation.e_2.d(
        modifier,
        ColorResources.colorResource(composerImpl, 2131100615),
        Shapes.rectangle
    )
    composerImpl.c0(-483455358)
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
        androidx.compose.foundation.layout.c_2.c,
        Alignments.start,
        composerImpl
    )
    composerImpl.c0(-1323940314)
    val compoundKeyHash = composerImpl.P
    val localMap = composerImpl.q()
    val nodeFactory = androidx.compose.ui.node.d_2.b
    val materializer = androidx.compose.ui.layout.d_2.h(columnModifier)
    if (composerImpl.a !is Applier<*>) {
        ComposeHelpers.invalidApplier()
    }
    composerImpl.f0()
    if (composerImpl.O) {
        composerImpl.p(nodeFactory)
    } else {
        composerImpl.q0()
    }
    androidx.compose.runtime.e_2.k(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f)
    androidx.compose.runtime.e_2.k(composerImpl, localMap, androidx.compose.ui.node.d_2.e)
    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
    if (composerImpl.O || composerImpl.R() != compoundKeyHash) {
        C_2.B(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
    }
    ComposeCalls.materializeAndStartGroup(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    // Swipe from end to start reveals the alert's actions
    de.charlex.compose.b_2.a(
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
    androidx.compose.material.e_2.d(
        null,
        ColorResources.colorResource(composerImpl, 2131100496),
        8f,
        0.0f,
        composerImpl,
        384,
        9
    )
    val recomposeScope = C_2.p(composerImpl, false, true, false, false)
    if (recomposeScope != null) {
        recomposeScope.updateBlock = AlertRestartLambda(modifier, alert, onAction, handler, viewModel, changed, 3)
    }
}

fun ErrorContent(
    viewModel: AlertsViewModel,
    coordinator: AlertsCoordinator,
    errorMapper: AlertsErrorMapper,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.d_2
    composerImpl.d0(-1835853834)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.h(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(coordinator)) 32 else 16)
    }
    if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(errorMapper)) 256 else 128) else dirty) and 0x2db) == 146 &&
        composerImpl.I()
    ) {
        composerImpl.W()
    } else {
        val state = androidx.compose.runtime.livedata.a_2.a(
            (viewModel as AlertsViewModelImpl).state,
            AlertsState(true, null, emptyList(), 0),
            composerImpl
        )
        composerImpl.c0(773894976)
        composerImpl.c0(-492369756)
        var remembered = composerImpl.R()
        if (remembered === EmptySlot.value) {
            val contextScope = ComposeHelpers.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            val canceller = androidx.compose.runtime.f_2(contextScope)
            composerImpl.n0(canceller)
            remembered = canceller
        }
        composerImpl.v(false)
        val coroutineScope = (remembered as androidx.compose.runtime.f_2).t
        composerImpl.v(false)
        RefreshLayout.refreshLayout(
            null, (state.value as AlertsState).busy, 0,
            ComposableLambdas.composableLambda(
                composerImpl, 1806117935,
                AlertsBodyLambda(errorMapper, state, coordinator, coroutineScope as ContextScope, viewModel)
            ),
            composerImpl, 3072, 5
        )
    }
    val recomposeScope = composerImpl.z()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ScreenRestartLambda(viewModel, coordinator, errorMapper, changed, 13)
    }
}

fun AlertsCountHeader(onClick: (() -> Unit)?, modifier: Modifier?, composer: Composer?, count: Int, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.d_2
    composerImpl.d0(-1445741235)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.h(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(count)) 32 else 16)
    }
    val dirtyFlags = if ((changed and 0x380) == 0) dirty or (if (composerImpl.j(onClick)) 256 else 128) else dirty
    if ((dirtyFlags and 0x2db) == 146 && composerImpl.I()) {
        composerImpl.W()
    } else {
        val companion = ModifierCompanion.INSTANCE
        val columnModifier = androidx.compose.foundation.e_2.d(
            modifier,
            ColorResources.colorResource(composerImpl, 2131100615),
            Shapes.rectangle
        )
        composerImpl.c0(-483455358)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            androidx.compose.foundation.layout.c_2.c,
            Alignments.start,
            composerImpl
        )
        composerImpl.c0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.d_2.b
        val columnMaterializer = androidx.compose.ui.layout.d_2.h(columnModifier)
        val hasApplier = composerImpl.a is Applier<*>
        if (!hasApplier) {
            ComposeHelpers.invalidApplier()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d_2.f
        androidx.compose.runtime.e_2.k(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.d_2.e
        androidx.compose.runtime.e_2.k(composerImpl, columnLocals, setLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            C_2.B(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        ComposeCalls.materializeAndStartGroup(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val rowModifier = androidx.compose.foundation.layout.a_2.n(companion, 16f, 0.0f, 2)
        val centerVertically = Alignments.centerVertically
        composerImpl.c0(693286680)
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            androidx.compose.foundation.layout.c_2.a,
            centerVertically,
            composerImpl
        )
        composerImpl.c0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.q()
        val rowMaterializer = androidx.compose.ui.layout.d_2.h(rowModifier)
        if (!hasApplier) {
            ComposeHelpers.invalidApplier()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        androidx.compose.runtime.e_2.k(composerImpl, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.e_2.k(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != rowKeyHash) {
            C_2.B(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        ComposeCalls.materializeAndStartGroup(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        w_2.b(
            PainterResources.painterResource(composerImpl, 2131231062),
            null,
            null,
            ColorResources.colorResource(composerImpl, 2131100498),
            composerImpl,
            56,
            4
        )
        val textModifier = androidx.compose.foundation.layout.a_2.p(companion, 12f, 0.0f, 0.0f, 0.0f, 14)
        val formatArgs = arrayOf<Any?>(count)
        val quantityString = ResourcesAccess.resources(composerImpl).getQuantityString(2131886084, count, *formatArgs)
        val textStyle = TextStyles.countTextStyle()
        V_2.b(
            quantityString, textModifier, ColorResources.colorResource(composerImpl, 2131100498), 0L, null, null, null,
            0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 48, 3120, 55288
        )
        androidx.compose.material.e_2.m(
            onClick, null, false, null, null, null, null, null, AlertComposableSingletons.iconButtonContent, composerImpl,
            ((dirtyFlags shr 6) and 0xe) or 0x30000000, 510
        )
        ComposeCalls.endNodeGroups(composerImpl, false, true, false, false)
        androidx.compose.material.e_2.d(
            null,
            ColorResources.colorResource(composerImpl, 2131100496),
            8f,
            0.0f,
            composerImpl,
            384,
            9
        )
        ComposeCalls.endNodeGroups(composerImpl, false, true, false, false)
    }
    val recomposeScope = composerImpl.z()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = CountHeaderRestartLambda(modifier, count, onClick, changed, 1)
    }
}
