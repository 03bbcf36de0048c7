/*
 * Draws the dialog card: a full-width white rounded column holding a message and a row of two
 * equal-width buttons, with 16 dp of padding and spacing. Both the message and the button labels
 * follow `state`, which is either an `InitialPrompt` or a `ConfirmDialogState`. The outlined
 * negative button and the text positive button each get a `DialogButtonAction` built from `state`
 * and two of the four callbacks. That action is remembered in the composer and rebuilt only when
 * `state` or one of those callbacks changes. The column and row layout nodes are created on first
 * composition and reused afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import app.buttons.ButtonColorsProvider
import app.compose.ComposableContentHolder
import app.compose.ComposeUtils
import app.compose.Composer
import app.compose.ComposerDefaults
import app.compose.UpdaterScope
import app.composition.LambdaFactory
import app.milebex.ConfirmDialogState
import app.milebex.DialogState
import app.milebex.InitialPrompt
import app.milebex.PromptCallback
import app.interaction.InteractionSource
import app.layout.BoxMeasurePolicyFactory
import app.layout.ButtonScopeFactory
import app.layout.ColumnMeasurePolicyFactory
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import app.paint.SolidBrush
import app.shape.RoundedShapes
import vision.TextStyles
import app.theme.ButtonDefaultValues
import app.theme.ThemeShapes
import app.util2.BorderStrokes
import androidx.compose.ui.res.colorResource
import app.util2.getString
import app.util2.getStringWithArgs
import app.util5.getCachedValue
import app.util5.invokeAndRecompose
import app.util5.rememberInteractionSource
import app.util5.saveBooleans
import app.theme.defaultShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Updater
import app.compose.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import kotlin.NoWhenBranchMatchedException
import travel.nornerio.app.R
import app.util2.ColorResolver
import app.util2.SerialUtils

/**
 * The four `PromptCallback` values are stored as plain `() -> Unit` fields, which is the form
 * `DialogButtonAction` receives them in.
 */
class DialogContent(
    val state: DialogState,
    onInitialNegativeClick: PromptCallback,
    onConfirmNegativeClick: PromptCallback,
    onInitialPositiveClick: PromptCallback,
    onConfirmPositiveClick: PromptCallback
) : (Composer, Int) -> Unit {
    val onInitialNegativeClick: () -> Unit = onInitialNegativeClick
    val onConfirmNegativeClick: () -> Unit = onConfirmNegativeClick
    val onInitialPositiveClick: () -> Unit = onInitialPositiveClick
    val onConfirmPositiveClick: () -> Unit = onConfirmPositiveClick

    override fun invoke(composer: Composer, num: Int) {
        // Skips the whole card when the changed flags show no new input and the composer allows
        // skipping.
        if ((num and 11) == 2) {
            val skipComposer = composer
            if (skipComposer.skipping) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        val modifier = ModifierCompanion.INSTANCE
        // Modifier order matters: fill the width, then draw the white rounded background, then
        // pad. This puts the 16 dp gap inside the coloured area.
        val background = (
            modifier.fillMaxWidth(1.0f)).background(
            SolidBrush(DialogColors.get(R.color.app_white, composer)),
            RoundedShapes.rounded(4)
        )
        val spacing = 16f
        val modifier2 = background.padding(Dp(spacing))
        val arrangement = Arrangement.spacedBy(Dp(spacing))
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnMeasurePolicyFactory.create(arrangement, Alignments.columnAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val num2 = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val columnContent = modifierMaterializerOf(modifier2)
        // A node can only be built against a `ComposableContentHolder` applier. Otherwise
        // `reportInvalidApplier` runs and a `NullPointerException` is thrown.
        val hasApplier = composerImpl.applier is ComposableContentHolder
        if (!hasApplier) {
            ComposeUtils.reportInvalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // A new column node is created on first composition; on later compositions the existing
        // node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(locals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value, so an unchanged node is left alone.
        if (composerImpl.inserting || composerImpl.rememberedValue() != num2) {
            Updater<ComposeUiNode>(composerImpl).set(num2, setKeyHash)
        }
        invokeAndRecompose(0, columnContent, UpdaterScope(composerImpl), composerImpl, 2058660585)
        val state = state
        val str: String
        // For `InitialPrompt` with a `userName`, the name is formatted into
        // `dialog_initial_message`. With a null `userName` the inner group yields null and
        // `dialog_initial_message_nn` is used instead. `ConfirmDialogState` always uses
        // `dialog_confirm_message`.
        if (state is InitialPrompt) {
            composerImpl.startReplaceGroup(2013144526)
            val userName = state.userName
            composerImpl.startReplaceGroup(-2013269403)
            val formatted: String?
            if (userName == null) {
                formatted = null
            } else {
                formatted = DialogStrings.withArgs(R.string.dialog_initial_message, userName, composerImpl)
            }
            composerImpl.endReplaceGroup()
            if (formatted != null) {
                str = formatted
            } else {
                str = DialogStrings.get(R.string.dialog_initial_message_nn, composerImpl)
            }
            composerImpl.endReplaceGroup()
        } else if (state is ConfirmDialogState) {
            composerImpl.startReplaceGroup(-2013256405)
            str = DialogStrings.get(R.string.dialog_confirm_message, composerImpl)
            composerImpl.endReplaceGroup()
        } else {
            // An unknown `DialogState` closes its group before throwing
            // `NoWhenBranchMatchedException`.
            composerImpl.startReplaceGroup(-2013273557)
            composerImpl.endReplaceGroup()
            throw NoWhenBranchMatchedException()
        }
        val textStyle = TextStyles.body()
        DialogText.text(
            str, null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65534
        )
        val arrangement2 = Arrangement.spacedBy(Dp(spacing))
        composerImpl.startReplaceableGroup(693286680)
        // The button row uses the same 16 dp spacing, now horizontal, and materialises the bare
        // modifier, so the row adds no padding of its own.
        val rowPolicy = BoxMeasurePolicyFactory.create(arrangement2, Alignments.rowAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val num5 = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowContent = modifierMaterializerOf(modifier)
        // Reuses the applier check already made for the column.
        if (!hasApplier) {
            ComposeUtils.reportInvalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != num5) {
            Updater<ComposeUiNode>(composerImpl).set(num5, setKeyHash)
        }
        invokeAndRecompose(0, rowContent, UpdaterScope(composerImpl), composerImpl, 2058660585)
        // Both buttons take weight 1 with fill in this row scope, so the width is split evenly.
        // For example, a 300 dp row with a 16 dp gap gives each button 142 dp.
        val rowScope = ButtonScopeFactory.INSTANCE

        // Negative action
        val modifier4 = rowScope.weight(modifier, 1.0f, true)
        // The outlined button's border is a width-1 stroke in the same white as the card
        // background.
        val border = BorderStrokes.stroke(DialogColors.get(R.color.app_white, composerImpl), 1)
        val outlinedColors = ButtonColorsProvider.outlinedColors(composerImpl)
        composerImpl.startReplaceGroup(-1620326780)
        // `changed` is checked for `state` and both negative callbacks. Any change, or an empty
        // slot on first composition, builds a new click action; otherwise the remembered one is
        // reused, so the button keeps the same lambda across recompositions.
        val stateChanged = composerImpl.changed(state)
        val initialNegative = onInitialNegativeClick
        val changed = stateChanged or composerImpl.changed(initialNegative)
        val confirmNegative = onConfirmNegativeClick
        val changed2 = changed or composerImpl.changed(confirmNegative)
        var dialogButtonAction = composerImpl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (changed2 || dialogButtonAction == empty) {
            dialogButtonAction = DialogButtonAction(state, initialNegative, confirmNegative, 0)
            composerImpl.updateRememberedValue(dialogButtonAction)
        }
        val negativeClick = dialogButtonAction as () -> Unit
        composerImpl.endReplaceGroup()
        // The negative label uses `DialogButtonContent` kind 0, which shows
        // `dialog_button_pick_today` or `dialog_button_thanks`.
        val negativeContent = LambdaFactory.create(composerImpl, -899460315, DialogButtonContent(state, 0))
        val remembered = getCachedValue(composerImpl, -1776134358, -492369756)
        // The interaction source is taken from the cached slot and only created when that slot is
        // empty.
        val interactionSource = if (remembered == empty) rememberInteractionSource(composerImpl) else remembered
        composerImpl.endReplaceGroup()
        DialogButtons.outlined(
            negativeClick, modifier4, true, interactionSource as InteractionSource, null,
            (DialogButtons.shapes(composerImpl) as ThemeShapes).defaultShape, border, outlinedColors,
            ButtonDefaultValues.contentPadding, negativeContent, composerImpl, 805306368, 0
        )
        composerImpl.endReplaceGroup()

        // Positive action
        val modifier5 = rowScope.weight(modifier, 1.0f, true)
        val textColors = ButtonColorsProvider.textColors(composerImpl)
        composerImpl.startReplaceGroup(-1620289980)
        val stateChanged2 = composerImpl.changed(state)
        val initialPositive = onInitialPositiveClick
        val changed3 = stateChanged2 or composerImpl.changed(initialPositive)
        val confirmPositive = onConfirmPositiveClick
        val changed4 = changed3 or composerImpl.changed(confirmPositive)
        var dialogButtonAction3 = composerImpl.rememberedValue()
        // Same remember pattern as the negative action, keyed on `state` and the positive
        // callbacks. It uses `DialogButtonAction` kind 1, which dispatches exactly like kind 0.
        if (changed4 || dialogButtonAction3 == empty) {
            dialogButtonAction3 = DialogButtonAction(state, initialPositive, confirmPositive, 1)
            composerImpl.updateRememberedValue(dialogButtonAction3)
        }
        val positiveClick = dialogButtonAction3 as () -> Unit
        composerImpl.endReplaceGroup()
        // The positive label uses `DialogButtonContent` kind 1, which shows `dialog_button_cancel`
        // or `dialog_button_dismiss`.
        DialogButtons.text(
            positiveClick, modifier5, false, null, null, null, textColors, null,
            LambdaFactory.create(composerImpl, 1124408314, DialogButtonContent(state, 1)),
            composerImpl, 805306368, 380
        )
        saveBooleans(composerImpl, false, true, false, false)
        saveBooleans(composerImpl, false, true, false, false)
    }
}
