/*
 * Renders one of three composable bodies through a single three-argument lambda object, picked by
 * the stored kind: a bottom-sheet card for a disruption, a near-identical card for an alert, or a
 * list area that switches to an error view. Both public constructors feed the private one, which
 * keeps six untyped slots whose meaning depends on the kind, so invoke gets each role back by
 * casting. Each sheet body builds a column node holding a header row, then detail lines and an
 * optional link button, and caches formatted dates and the link click handler in composer slots.
 * All output goes through the composer passed as the second argument. The calls must stay in their
 * current order, because the composer matches groups and remembered slots by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.compose.lambdas

import actions.SheetAction
import alertparts.AlertFormats
import alertparts.AlertLambdas
import android.os.Parcelable
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetState as M_2
import app.ui.dialog.DialogText
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import arrange.Columns
import androidx.compose.foundation.layout.BoxScope
import arrange.Rows
import flows.EventSink
import fn.Lambda0
import fn.Lambda3
import graphics.Shapes
import graphics.SlotInput
import helpers.ComposeSteps
import lists.ErrorSource
import lists.ListActions
import lists.ListCallbacks
import lists.ListState
import modifiers.Alignments
import modifiers.BlankModifier
import results.Outcome
import runtime.ComposeContext
import runtime.Composables
import lists.MutableListState as MutableValueState
import runtime.NodeApplier
import runtime.SkipUpdater
import runtime.SlotSentinels
import runtime.ValueState
import tasks.TaskScope
import travel.nornerio.app.activities.alerts.AlertsContract.Model.Alert
import travel.nornerio.app.activities.alerts.composable.HideAlertAction
import travel.nornerio.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.nornerio.app.activities.disruptions.composable.DisruptionItemHideAction
import typography.Fonts
import ui.ColorResources
import ui.ErrorStates
import ui.ErrorViews
import ui.LinkButtons
import ui.PainterResources
import ui.StringResources
import widgets.AlertStyles
import widgets.DisruptionStyles
import app.util3.Ranges
import widgets.Spacers
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

/**
 * Content lambdas: kind 0 renders a disruption sheet, kind 1 an alert sheet,
 * kind 2 the list with its error state.
 */
class ContentRenderer private constructor(
    private val kind: Int,
    private val item: Any?,
    private val scope: TaskScope,
    private val action: Any?,
    private val state: Any?,
    private val extra: Any?
) : Lambda3 {

    /**
     * Sheet constructor. It maps onHide into action, sheetState into state and onLink into extra.
     * kind is stored unchecked: invoke treats 0 and 1 as the sheet bodies and any other value as
     * the list body, which then casts these same slots to list types.
     */
    constructor(
        item: Parcelable,
        scope: TaskScope,
        onHide: Function1<*, *>,
        sheetState: M_2,
        onLink: Function1<*, *>,
        kind: Int
    ) : this(kind, item, scope, onHide, sheetState, onLink)

    /**
     * List constructor. It fixes kind to 2 and stores the slots under names that don't match their
     * roles: the event sink goes in scope, the list state in action, the list actions in state and
     * the callbacks in extra. The list branch of invoke reads them back in exactly this
     * arrangement.
     */
    constructor(
        errorSource: ErrorSource,
        listState: MutableValueState,
        callbacks: ListCallbacks,
        events: EventSink,
        actions: ListActions
    ) : this(2, errorSource, events, listState, actions, callbacks)

    /**
     * p1 is the content scope, p2 the composer and p3 the changed-flags integer. Every path
     * returns Outcome.done unless a cast or a composable call throws, so the result carries no
     * data.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val done = Outcome.done
        val stateArg = state
        val extraArg = extra
        val rectangle = Shapes.rectangle
        val itemArg = item
        val actionArg = action
        when (kind) {
            0 -> {
                p1 as SlotInput
                val composerArg = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                // Skip check: if the masked flags equal 16 and the composer reports skipping, the
                // whole body is skipped and the earlier output is kept. For example, changed =
                // 0x12 masks to 0x10 = 16 and may skip, while 0x11 masks to 17 and always
                // recomposes.
                if ((changed and 0x51) == 16) {
                    val composer = composerArg as androidx.compose.runtime.Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return done
                    }
                }
                val root = BlankModifier.instance
                // The background comes before the padding, so the fill also covers the padded
                // margin. The resource color is read through the composer, converted to ULong and
                // wrapped as a Color.
                val background = root.background(Color(ColorResources.colorOf(composerArg, 2131100615).toULong()), rectangle)
                val large = 24f
                val medium = 16f
                // Padding is start 16dp, top 24dp, end 16dp and bottom 16dp, so the top gap is
                // larger than the other three sides. The column then takes the full width.
                val padded = background.padding(medium.dp, large.dp, medium.dp, medium.dp).fillMaxWidth(1.0f)
                val composer = composerArg as androidx.compose.runtime.Composer
                // Column node
                composer.startReplaceableGroup(-483455358)
                // This measure policy stacks the column's children from the top and aligns them to
                // the start edge.
                val columnPolicy = Columns.measureRule(Arrangement.Top, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                // The key hash and composition locals are captured before the node starts, so they
                // can be written onto that node below.
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val columnContent = materializerOf(padded)
                // This is computed once and checked again before the row node, since both nodes
                // need the same applier type.
                val validApplier = composer.applier is NodeApplier
                if (!validApplier) {
                    Composables.failInvalidApplier()
                    throw NullPointerException()
                }
                // Node protocol: a new node is created only while the composer is inserting. On
                // recomposition the existing node at this position is reused, so the begin-node
                // call must come before either path.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                // Updater.set writes the measure policy and the locals onto the node only when
                // inserting, or when the value differs from the remembered one.
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The same write-if-changed rule is applied by hand to the key hash: it is stored
                // and applied on first insertion, or when it no longer matches the remembered
                // slot.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                // The column's content begins here. The header row and the detail lines emitted
                // below are its children, in the order they are emitted.
                ComposeSteps.startContent(0, columnContent, SkipUpdater(composer), composer, 2058660585)
                // Header row node
                composer.startReplaceableGroup(693286680)
                // The row lays children out from the start edge and aligns them to the top, so a
                // title that wraps over several lines leaves the icon and close button at the top.
                val rowPolicy = Rows.measureRule(Arrangement.Start, Alignments.top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = materializerOf(root)
                if (!validApplier) {
                    Composables.failInvalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                ComposeSteps.startContent(0, rowContent, SkipUpdater(composer), composer, 2058660585)
                // The icon is a 24dp square with 12dp of padding after it, 36dp in all. That is
                // why the detail lines below use a 36dp start indent: it lines them up with the
                // title's left edge.
                val iconModifier = root.padding(end = 12f.dp).size(large.dp)
                val disruption = itemArg as Disruption
                // Both the painter and the tint come from the disruption type, so each type gets
                // its own icon and color.
                SheetCalls.icon(PainterResources.painterOf(composer, DisruptionStyles.iconFor(disruption.type)), null, iconModifier, ColorResources.colorOf(composer, DisruptionStyles.colorFor(disruption.type)), composer, 440, 0)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                }
                val weight = Ranges.atMost(1.0f, Float.MAX_VALUE)
                // Weight 1 with fill makes the title take whatever width the icon, spacer and
                // close button leave, and wrap within that width.
                val titleModifier = LayoutWeightElement(weight, true).fillMaxWidth(1.0f)
                val title = disruption.title
                // A missing title is shown as a dash instead of an empty line.
                val titleText = title ?: "-"
                val headline = Fonts.headline()
                DialogText.text(titleText, titleModifier, ColorResources.colorOf(composer, 2131100501), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headline, composer, 0, 0, 65528)
                val small = 8f
                // The 8dp spacer keeps the title clear of the close button.
                Spacers.spacer(composer, root.width(small.dp))
                val closeModifier = root.size(large.dp)
                val scopeArg = scope
                val hide = actionArg as SheetAction
                val sheetState = stateArg as M_2
                // The close button's click handler is built from the scope, the hide action, the
                // disruption and the sheet state. Unlike the link handler below, it is built anew
                // on each run of this body rather than remembered.
                SheetCalls.iconButton(DisruptionItemHideAction(scopeArg, hide, disruption, sheetState, 1),
                        closeModifier, false, null, DisruptionLambdas.closeIcon, composer, 24624, 12)
                // Closes the header row's groups and node, so the lines that follow go back into
                // the column.
                ComposeSteps.closeGroups(composer, false, true, false, false)
                // An empty routes list becomes null, so the routes line is left out rather than
                // shown with nothing in it.
                val shownRoutes = disruption.routes.takeIf { it.isNotEmpty() }
                // Each optional line sits in its own replaceable group with a distinct key.
                // Showing or hiding one line therefore doesn't shift the slots of the lines after
                // it.
                composer.startReplaceableGroup(-747061072)
                if (shownRoutes != null) {
                    val separator = StringResources.string(composer, 2132017533)
                    val routesModifier = root.padding(start = 36f.dp, top = small.dp)
                    // The routes are joined with the separator string and passed as the single
                    // format argument. For example, routes A and B with separator S give the one
                    // argument "ASB".
                    val routesText = StringResources.format(2132017534,
                            arrayOf<Any?>(shownRoutes.joinToString(separator)), composer)
                    val detail = Fonts.detail()
                    DialogText.text(routesText, routesModifier, ColorResources.colorOf(composer, 2131100498), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, detail, composer, 0, 0, 65528)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-747039114)
                // This sentinel marks a slot that has never been written. A remembered value
                // identical to it forces the first computation.
                val empty = SlotSentinels.empty
                val start = disruption.start
                val end = disruption.end
                // The date line appears only if at least one bound is known. Both bounds use the
                // two-argument template, and a single bound uses the one-argument template, which
                // the start-only and end-only cases share.
                if (start != null || end != null) {
                    val dateModifier = root.padding(start = 36f.dp, top = small.dp)
                    val dateText: String
                    if (start != null && end != null) {
                        // Each date case has its own outer group key. When a disruption moves from
                        // one case to another, the old case's remembered strings are dropped
                        // rather than read as the new case's.
                        composer.startReplaceableGroup(-747029878)
                        composer.startReplaceableGroup(-747026456)
                        val startChanged = composer.changed(start)
                        var startCached = composer.rememberedValue()
                        // Formatting runs only on first composition, or when start differs by the
                        // composer's comparison. Otherwise the cached string is reused.
                        if (startChanged || startCached === empty) {
                            startCached = start.format(DisruptionFormats.dateTime)
                            composer.updateRememberedValue(startCached)
                        }
                        val startText = startCached as String
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-747020732)
                        val endChanged = composer.changed(end)
                        var endCached = composer.rememberedValue()
                        if (endChanged || endCached === empty) {
                            endCached = end.format(DisruptionFormats.dateTime)
                            composer.updateRememberedValue(endCached)
                        }
                        val endText = endCached as String
                        composer.endReplaceableGroup()
                        // Example: start S and end E fill the two-argument template with formatted
                        // S, then formatted E.
                        dateText = StringResources.format(2132017538, arrayOf<Any?>(startText, endText), composer)
                        composer.endReplaceableGroup()
                    } else if (start != null) {
                        composer.startReplaceableGroup(-747013120)
                        composer.startReplaceableGroup(-747009368)
                        val startChanged = composer.changed(start)
                        var startCached = composer.rememberedValue()
                        if (startChanged || startCached === empty) {
                            startCached = start.format(DisruptionFormats.dateTime)
                            composer.updateRememberedValue(startCached)
                        }
                        val startText = startCached as String
                        composer.endReplaceableGroup()
                        dateText = StringResources.format(2132017539, arrayOf<Any?>(startText), composer)
                        composer.endReplaceableGroup()
                    } else if (end != null) {
                        composer.startReplaceableGroup(-747001700)
                        composer.startReplaceableGroup(-746997948)
                        val endChanged = composer.changed(end)
                        var endCached = composer.rememberedValue()
                        if (endChanged || endCached === empty) {
                            endCached = end.format(DisruptionFormats.dateTime)
                            composer.updateRememberedValue(endCached)
                        }
                        val endText = endCached as String
                        composer.endReplaceableGroup()
                        // An end-only disruption uses the same template as the start-only case, so
                        // its end date appears in the start-only wording.
                        dateText = StringResources.format(2132017539, arrayOf<Any?>(endText), composer)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1681896889)
                        composer.endReplaceableGroup()
                        dateText = ""
                    }
                    val detail = Fonts.detail()
                    DialogText.text(dateText, dateModifier, ColorResources.colorOf(composer, 2131100498), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, detail, composer, 0, 0, 65528)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-746983114)
                val description = disruption.description
                // The description is shown only when present, at the same 36dp indent, in the body
                // font.
                if (description != null) {
                    val descriptionModifier = root.padding(start = 36f.dp, top = small.dp)
                    val body = Fonts.body()
                    DialogText.text(description, descriptionModifier, ColorResources.colorOf(composer, 2131100498), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, body, composer, 0, 0, 65528)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-746970686)
                // The link button appears only when a link is set, aligned to the end edge of the
                // column.
                if (disruption.link != null) {
                    val align = Alignments.end
                    val element = HorizontalAlignElement(align)
                    val linkText = StringResources.string(composer, 2132017537)
                    val linkIcon = PainterResources.painterOf(composer, 2131231082)
                    val linkColor = ColorResources.colorOf(composer, 2131100644)
                    composer.startReplaceableGroup(-1785505740)
                    val open = extraArg as Function1<*, *>
                    // The non-short-circuit or makes both changed calls always run. Each call uses
                    // a composer slot, so skipping the second would misalign every later slot.
                    val linkChanged = composer.changed(open) or composer.changed(disruption)
                    var linkCached = composer.rememberedValue()
                    if (linkChanged || linkCached === empty) {
                        // The click lambda is rebuilt only when the open callback or the
                        // disruption changes, so the button keeps the same handler across
                        // recompositions.
                        linkCached = ActionLambda(open, 0, disruption)
                        composer.updateRememberedValue(linkCached)
                    }
                    val onClick = linkCached as Lambda0
                    composer.endReplaceableGroup()
                    LinkButtons.iconTextButton(element, linkText, linkIcon, false, linkColor, null, 0.0f, onClick, composer, 512, 104)
                }
                // Closes what the column opened, and the endReplaceableGroup after it ends the
                // column's outermost group. Start and end calls must balance, or the composer's
                // group stack no longer matches.
                ComposeSteps.closeGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
                return done
            }
            // Alert sheet. It uses the same column, header row, modifiers and link logic as the
            // disruption sheet, but always emits the title, the date line and the description.
            // Only the end date may be missing.
            1 -> {
                p1 as SlotInput
                val composerArg = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composer = composerArg as androidx.compose.runtime.Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return done
                    }
                }
                val root = BlankModifier.instance
                val background = root.background(Color(ColorResources.colorOf(composerArg, 2131100615).toULong()), rectangle)
                val large = 24f
                val medium = 16f
                val padded = background.padding(medium.dp, large.dp, medium.dp, medium.dp).fillMaxWidth(1.0f)
                val composer = composerArg as androidx.compose.runtime.Composer
                // Column node
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = Columns.measureRule(Arrangement.Top, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val columnContent = materializerOf(padded)
                val validApplier = composer.applier is NodeApplier
                if (!validApplier) {
                    Composables.failInvalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                ComposeSteps.startContent(0, columnContent, SkipUpdater(composer), composer, 2058660585)
                // Header row node
                composer.startReplaceableGroup(693286680)
                val rowPolicy = Rows.measureRule(Arrangement.Start, Alignments.top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = materializerOf(root)
                if (!validApplier) {
                    Composables.failInvalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                ComposeSteps.startContent(0, rowContent, SkipUpdater(composer), composer, 2058660585)
                val iconModifier = root.padding(end = 12f.dp).size(large.dp)
                val alert = itemArg as Alert
                SheetCalls.icon(PainterResources.painterOf(composer, AlertStyles.iconFor(alert.type)), null, iconModifier, ColorResources.colorOf(composer, AlertStyles.colorFor(alert.type)), composer, 440, 0)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                }
                val weight = Ranges.atMost(1.0f, Float.MAX_VALUE)
                val titleModifier = LayoutWeightElement(weight, true).fillMaxWidth(1.0f)
                val headline = Fonts.headline()
                val titleColor = ColorResources.colorOf(composer, 2131100501)
                // alert.title is passed as it is, with no fallback, unlike the disruption title.
                DialogText.text(alert.title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composer, 0,
                        0, 65528)
                val small = 8f
                Spacers.spacer(composer, root.width(small.dp))
                val closeModifier = root.size(large.dp)
                val scopeArg = scope
                val hide = actionArg as SheetAction
                val sheetState = stateArg as M_2
                SheetCalls.iconButton(HideAlertAction(scopeArg, hide, alert, sheetState, 1), closeModifier,
                        false, null, AlertLambdas.closeIcon, composer, 24624, 12)
                ComposeSteps.closeGroups(composer, false, true, false, false)
                // start is formatted without a null check, so an alert always shows a start date
                // here. The formatted string is remembered in the same way as the disruption
                // dates.
                composer.startReplaceableGroup(-1711587606)
                val start = alert.start
                val startChanged = composer.changed(start)
                var startCached = composer.rememberedValue()
                val empty = SlotSentinels.empty
                if (startChanged || startCached === empty) {
                    startCached = start.format(AlertFormats.dateTime)
                    composer.updateRememberedValue(startCached)
                }
                val startText = startCached as String
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1711583289)
                val end = alert.end
                val endChanged = composer.changed(end)
                var endCached = composer.rememberedValue()
                // The cached end string is null when the alert has no end. A stored null is not
                // the empty sentinel, so a missing end that stays unchanged is not recomputed.
                if (endChanged || endCached === empty) {
                    val formatted: String?
                    if (end != null) {
                        formatted = end.format(AlertFormats.dateTime)
                    } else {
                        formatted = null
                    }
                    composer.updateRememberedValue(formatted)
                    endCached = formatted
                }
                // The nullable cast reads back a remembered null as well as a string.
                val endText = endCached as String?
                composer.endReplaceableGroup()
                val indent = 36f
                val dateModifier = root.padding(start = indent.dp, top = small.dp)
                val dateText: String
                // With no end, the one-argument template gets the start. Otherwise the
                // two-argument template gets start and end. The two cases use distinct group keys.
                if (endText == null) {
                    composer.startReplaceableGroup(-1711573608)
                    dateText = StringResources.format(2132017539, arrayOf<Any?>(startText), composer)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1711567720)
                    dateText = StringResources.format(2132017538, arrayOf<Any?>(startText, endText), composer)
                    composer.endReplaceableGroup()
                }
                val detail = Fonts.detail()
                DialogText.text(dateText, dateModifier, ColorResources.colorOf(composer, 2131100498), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, detail, composer, 0, 0, 65528)
                val descriptionModifier = root.padding(start = indent.dp, top = small.dp)
                val body = Fonts.body()
                val descriptionColor = ColorResources.colorOf(composer, 2131100498)
                // The description is emitted unconditionally, at the same 36dp indent as the date
                // line.
                DialogText.text(alert.description, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0,
                        0, 65528)
                composer.startReplaceableGroup(-1711545175)
                if (alert.link != null) {
                    val align = Alignments.end
                    val element = HorizontalAlignElement(align)
                    val linkText = StringResources.string(composer, 2132017537)
                    val linkIcon = PainterResources.painterOf(composer, 2131231082)
                    val linkColor = ColorResources.colorOf(composer, 2131100644)
                    composer.startReplaceableGroup(-1347073765)
                    val open = extraArg as Function1<*, *>
                    val linkChanged = composer.changed(open) or composer.changed(alert)
                    var linkCached = composer.rememberedValue()
                    if (linkChanged || linkCached === empty) {
                        // This click lambda is remembered like the disruption link and rebuilt
                        // only when the callback or the alert changes. Its second argument differs
                        // from the one the disruption sheet passes.
                        linkCached = ActionLambda(open, 28, alert)
                        composer.updateRememberedValue(linkCached)
                    }
                    val onClick = linkCached as Lambda0
                    composer.endReplaceableGroup()
                    LinkButtons.iconTextButton(element, linkText, linkIcon, false, linkColor, null, 0.0f, onClick, composer, 512, 104)
                }
                // Same closing sequence as the disruption sheet. The closes must match the groups
                // and nodes opened above.
                ComposeSteps.closeGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
                return done
            }
            else -> {
                // List branch, run for any kind other than 0 or 1. The box scope is cast here, and
                // nothing else reads it.
                p1 as BoxScope
                val composerArg = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composer = composerArg as androidx.compose.runtime.Composer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return done
                    }
                }
                // The list state arrives in the action slot, as the list constructor arranged.
                // Example: no items, an error and loading set to true still choose the list, so a
                // load in progress shows the list area even after an error.
                val listState = actionArg as ValueState
                // Error view only when nothing is loaded, an error exists and loading has stopped
                if ((listState.value as ListState).items.isEmpty() && (listState.value as ListState).error != null
                        && !(listState.value as ListState).loading) {
                    val composer = composerArg as androidx.compose.runtime.Composer
                    composer.startReplaceableGroup(-478016489)
                    // The state value is read again here, so the error shown is the one present at
                    // this read.
                    val error = (listState.value as ListState).error
                    // The error state is built from the error source held in the item slot,
                    // together with the current error.
                    ErrorViews.errorView(null, ErrorStates.fromError(itemArg as ErrorSource, error, false, false, 6), null, composer, 0, 5)
                    composer.endReplaceableGroup()
                } else {
                    val composer = composerArg as androidx.compose.runtime.Composer
                    // The error and list branches use distinct group keys. Switching between them
                    // replaces the content instead of reusing one branch's slots for the other.
                    composer.startReplaceableGroup(-478057637)
                    // The list fills the whole box and is painted with the same background color
                    // resource as the sheets.
                    val listModifier = BlankModifier.instance.fillMaxSize(1.0f).background(Color(ColorResources.colorOf(composer, 2131100615).toULong()), rectangle)
                    // The same state object is handed on as the mutable type, along with the event
                    // sink from scope, the callbacks from extra and the actions from state.
                    val mutableList = listState as MutableValueState
                    val events = scope as EventSink
                    val callbacks = extraArg as ListCallbacks
                    val actions = stateArg as ListActions
                    // The items content lambda is built fresh on each run and receives those four
                    // values together with kind 2.
                    SheetCalls.lazyColumn(listModifier, null, null, false, null, null, null, false,
                            ListContent(mutableList, callbacks, events, actions, 2), composer, 0, 254)
                    composer.endReplaceableGroup()
                }
                // Both list branches end here with the same done result.
                return done
            }
        }
    }
}
