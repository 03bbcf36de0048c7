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
import androidx.compose.material.I_2
import androidx.compose.material.V_2
import kotlin.NoWhenBranchMatchedException
import travel.nornerio.app.R

/**
 * Draws a column holding the message text above a row of two equally weighted buttons. The first
 * button is outlined and uses kind 0 of DialogButtonAction and DialogButtonContent; the second
 * uses kind 1.
 */
class DialogContent(
    val state: DialogState,
    onInitialNegativeClick: PromptCallback,
    onConfirmNegativeClick: PromptCallback,
    onInitialPositiveClick: PromptCallback,
    onConfirmPositiveClick: PromptCallback
) : (Composer, Int) -> Unit {
    /**
     * The PromptCallback arguments are stored as plain function types so they can be handed to
     * DialogButtonAction.
     */
    val onInitialNegativeClick: () -> Unit = onInitialNegativeClick
    val onConfirmNegativeClick: () -> Unit = onConfirmNegativeClick
    val onInitialPositiveClick: () -> Unit = onInitialPositiveClick
    val onConfirmPositiveClick: () -> Unit = onConfirmPositiveClick

    override fun invoke(composer: Composer, num: Int) {
        // This is the same skip test as in DialogButtonContent, but with mask 11 compared to 2.
        if ((num and 11) == 2) {
            val skipComposer = composer as androidx.compose.runtime.d_2
            if (skipComposer.I()) {
                skipComposer.W()
                return
            }
        }
        val modifier = ModifierCompanion.INSTANCE
        val background = androidx.compose.foundation.e_2.c(
            androidx.compose.foundation.layout.t_2.d(modifier, 1.0f),
            SolidBrush(colorResource(R.color.app_white)),
            RoundedShapes.rounded(4)
        )
        // The single value 16 serves as the column's padding, the gap between column children and
        // the gap between the two buttons.
        val spacing = 16f
        val modifier2 = androidx.compose.foundation.layout.a_2.l(background, spacing)
        val arrangement = androidx.compose.foundation.layout.c_2.g(spacing)
        val composerImpl = composer as androidx.compose.runtime.d_2
        composerImpl.c0(-483455358)
        val columnPolicy = ColumnMeasurePolicyFactory.create(arrangement, Alignments.columnAlignment, composerImpl)
        composerImpl.c0(-1323940314)
        val num2 = composerImpl.P
        val locals = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.d_2.b
        val columnContent = androidx.compose.ui.layout.d_2.h(modifier2)
        // The check runs once and is reused for the row. A failing composer stops both layouts
        // with reportInvalidApplier followed by NullPointerException.
        val hasApplier = composerImpl.a is ComposableContentHolder
        if (!hasApplier) {
            ComposeUtils.reportInvalidApplier()
            throw NullPointerException()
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
        androidx.compose.runtime.e_2.k(composerImpl, locals, setLocals)
        val setKeyHash = androidx.compose.ui.node.d_2.i
        // The key hash is rewritten only when composerImpl.O is set or composerImpl.R() differs
        // from num2, so an unchanged value is not written again.
        if (composerImpl.O || composerImpl.R() != num2) {
            androidx.lifecycle.C_2.B(num2, composerImpl, num2, setKeyHash)
        }
        invokeAndRecompose(0, columnContent, UpdaterScope(composerImpl), composerImpl, 2058660585)
        val state = state
        val str: String
        // A null userName falls back to dialog_initial_message_nn instead of formatting a null
        // into dialog_initial_message.
        if (state is InitialPrompt) {
            composerImpl.c0(2013144526)
            val userName = state.userName
            composerImpl.c0(-2013269403)
            val formatted: String?
            if (userName == null) {
                formatted = null
            } else {
                formatted = getStringWithArgs(R.string.dialog_initial_message, userName)
            }
            composerImpl.v(false)
            if (formatted != null) {
                str = formatted
            } else {
                str = getString(R.string.dialog_initial_message_nn)
            }
            composerImpl.v(false)
        } else if (state is ConfirmDialogState) {
            composerImpl.c0(-2013256405)
            str = getString(R.string.dialog_confirm_message)
            composerImpl.v(false)
        } else {
            composerImpl.c0(-2013273557)
            composerImpl.v(false)
            throw NoWhenBranchMatchedException()
        }
        val textStyle = TextStyles.body()
        V_2.b(
            str, null, colorResource(R.color.app_white), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65530
        )
        val arrangement2 = androidx.compose.foundation.layout.c_2.g(spacing)
        composerImpl.c0(693286680)
        val rowPolicy = BoxMeasurePolicyFactory.create(arrangement2, Alignments.rowAlignment, composerImpl)
        composerImpl.c0(-1323940314)
        val num5 = composerImpl.P
        val rowLocals = composerImpl.q()
        val rowContent = androidx.compose.ui.layout.d_2.h(modifier)
        if (!hasApplier) {
            ComposeUtils.reportInvalidApplier()
            throw NullPointerException()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        androidx.compose.runtime.e_2.k(composerImpl, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.e_2.k(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != num5) {
            androidx.lifecycle.C_2.B(num5, composerImpl, num5, setKeyHash)
        }
        invokeAndRecompose(0, rowContent, UpdaterScope(composerImpl), composerImpl, 2058660585)
        val rowScope = ButtonScopeFactory.INSTANCE

        // Negative action
        val modifier4 = rowScope.weight(modifier, 1.0f, true)
        val border = BorderStrokes.stroke(colorResource(R.color.app_white), 1)
        val outlinedColors = ButtonColorsProvider.outlinedColors(composerImpl)
        composerImpl.c0(-1620326780)
        val stateChanged = composerImpl.h(state)
        val initialNegative = onInitialNegativeClick
        val changed = stateChanged or composerImpl.h(initialNegative)
        val confirmNegative = onConfirmNegativeClick
        val changed2 = changed or composerImpl.h(confirmNegative)
        var dialogButtonAction = composerImpl.R()
        val empty = ComposerDefaults.EMPTY
        // A new DialogButtonAction is built only when one of the three change checks is true or
        // nothing has been stored yet (EMPTY). Otherwise the stored instance is reused, and the
        // button receives the same click object across recompositions.
        if (changed2 || dialogButtonAction == empty) {
            dialogButtonAction = DialogButtonAction(state, initialNegative, confirmNegative, 0)
            composerImpl.n0(dialogButtonAction)
        }
        val negativeClick = dialogButtonAction as () -> Unit
        composerImpl.v(false)
        val negativeContent = LambdaFactory.create(composerImpl, -899460315, DialogButtonContent(state, 0))
        val remembered = getCachedValue(composerImpl, -1776134358, -492369756)
        // A new interaction source is created only while no value is stored.
        val interactionSource = if (remembered == empty) rememberInteractionSource(composerImpl) else remembered
        composerImpl.v(false)
        androidx.compose.material.e_2.c(
            negativeClick, modifier4, true, interactionSource as InteractionSource, null,
            (composerImpl.n(I_2.a) as ThemeShapes).defaultShape, border, outlinedColors,
            ButtonDefaultValues.contentPadding, negativeContent, composerImpl, 805306368, 0
        )
        composerImpl.v(false)

        // Positive action
        val modifier5 = rowScope.weight(modifier, 1.0f, true)
        val textColors = ButtonColorsProvider.textColors(composerImpl)
        composerImpl.c0(-1620289980)
        val stateChanged2 = composerImpl.h(state)
        val initialPositive = onInitialPositiveClick
        val changed3 = stateChanged2 or composerImpl.h(initialPositive)
        val confirmPositive = onConfirmPositiveClick
        val changed4 = changed3 or composerImpl.h(confirmPositive)
        var dialogButtonAction3 = composerImpl.R()
        // This follows the same reuse rule as the first button, built with kind 1 and the positive
        // callbacks.
        if (changed4 || dialogButtonAction3 == empty) {
            dialogButtonAction3 = DialogButtonAction(state, initialPositive, confirmPositive, 1)
            composerImpl.n0(dialogButtonAction3)
        }
        val positiveClick = dialogButtonAction3 as () -> Unit
        composerImpl.v(false)
        androidx.compose.material.e_2.m(
            positiveClick, modifier5, false, null, null, null, textColors, null,
            LambdaFactory.create(composerImpl, 1124408314, DialogButtonContent(state, 1)),
            composerImpl, 805306368, 380
        )
        // There is one call for each layout opened above: the row, then the column that contains
        // it.
        saveBooleans(composerImpl, false, true, false, false)
        saveBooleans(composerImpl, false, true, false, false)
    }
}
