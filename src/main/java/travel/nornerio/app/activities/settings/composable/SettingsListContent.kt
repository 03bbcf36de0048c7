/*
 * Composable content slot that lays out the settings screen as a padded, vertically scrolling
 * column. Called with the scaffold padding, the composer and a change bitmask, it either skips
 * when nothing relevant changed or emits a column node holding a leading spacer, one section per
 * entry in the current view state and a trailing spacer. Every section gets the same three
 * handlers: SettingChangeHandler wraps the view model for toggles, and SettingActionHandler and
 * SettingDescriptionClickHandler wrap the coordinator for taps. The start and end calls must stay
 * balanced and in this order, because the composer matches groups by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package travel.nornerio.app.activities.settings.composable

import travel.nornerio.app.R
import app.compose.ComposableChecks
import app.compose.Composer
import app.compose.MutableValueState
import app.compose.NodeApplier
import app.compose.NodeUpdater
import androidx.compose.runtime.MutableState
import app.functions.ContentSlot
import app.lambdas2.SettingsCoordinator
import app.lambdas2.SettingsScreenViewModel
import app.lambdas2.SettingsViewModel
import app.lambdas2.ViewState
import app.compose.ComposableContentHolder
import app.ui.core.Alignments
import app.ui.core.BaseModifier
import app.ui.keyboard.ColumnLayout
import androidx.compose.foundation.layout.PaddingValues
import app.util2.SettingsComposables
import app.util2.SettingsSpacers
import app.compose.ScrollStates
import app.compose.modifierMaterializerOf
import app.util5.invokeAndRecompose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

class SettingsListContent(
    settingsState: MutableState<*>,
    settingChangeHandler: SettingsScreenViewModel,
    actionHandler: SettingsCoordinator,
) : ContentSlot {
    @JvmField
    val settingsState: MutableValueState<*> = settingsState

    @JvmField
    val settingChangeHandler: SettingsViewModel = settingChangeHandler

    @JvmField
    val actionHandler: SettingsCoordinator = actionHandler

    override operator fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val it = o1 as PaddingValues
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // Bits 1 to 3 of changed describe the padding argument; when they are all zero the
        // composer is asked, and 0x4 marks the padding changed while 0x2 marks it unchanged, so
        // changed 0 with equal padding gives dirty 2.
        val dirty = if ((changed and 0b1110) == 0) {
            changed or (if (composer.changed(it)) 0x4 else 0x2)
        } else {
            changed
        }
        // The body is skipped only when the masked bits equal 0b10010 and the composer allows
        // skipping; dirty 0b10010 skips, while 0b10100, with the padding marked changed, masks to
        // 0b10000 and runs the body.
        if ((dirty and 0b1011011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The caller's padding is applied first, then 16 dp horizontal insets, then scrolling
            // whose state is remembered in this composition so the position survives
            // recomposition.
            val modifier = (
                (
                    BaseModifier.INSTANCE.padding(it)).padding(horizontal = Dp(16f))).verticalScroll(
                ScrollStates.remember(composer))
            val composerImpl = composer
            // Column layout holding the settings sections between two spacers
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnLayout.measurePolicy(
                Arrangement.Top, Alignments.START, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val content = modifierMaterializerOf(modifier)
            // A column node can only be emitted into a UI node applier; any other applier is
            // reported through ComposableChecks and the call then throws instead of continuing.
            if (composerImpl.applier !is NodeApplier) {
                ComposableChecks.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the node
            // already at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion or when it differs from the remembered value,
            // so an unchanged hash causes no node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setKeyHash)
            }
            invokeAndRecompose(0, content, NodeUpdater(composerImpl), composerImpl, 2058660585)
            val spacing = 8f
            SettingsSpacers.leading(spacing, composerImpl, 54)
            composerImpl.startReplaceableGroup(319820752)
            // A fresh set of handlers is built for each section on every composition; all of them
            // wrap the same view model and coordinator, so the sections differ only in the section
            // data passed.
            for (section in (settingsState.value as ViewState).sections) {
                val settingChangeHandler = SettingChangeHandler(this.settingChangeHandler)
                val actionClickHandler = SettingActionHandler(actionHandler)
                val function1 = SettingDescriptionClickHandler(actionHandler)
                SettingsComposables.renderSection(section, settingChangeHandler, function1,
                    actionClickHandler, composerImpl, 8)
            }
            // Each end call here pairs with an earlier start in reverse order; adding or removing
            // one would misalign the composer's group structure for everything after it.
            composerImpl.endReplaceableGroup()
            SettingsSpacers.trailing(spacing, composerImpl, 54)
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        return Unit
    }
}
