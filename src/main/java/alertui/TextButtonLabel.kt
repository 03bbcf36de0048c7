/*
 * Supplies button label content for a row scope, with two shared instances that differ only in
 * string, colour and text style. `invoke` picks a branch from `label`, can skip drawing when the
 * composer reports nothing changed, and otherwise draws the text through `DialogText`.
 */
package alertui

import app.compose.Composer

import helpers.ColorResources
import helpers.StringResources

import app.ui.dialog.DialogText

import androidx.compose.foundation.layout.RowScope
import vision.TextStyles

/**
 * `label` chooses the branch in `invoke`: 0 draws the primary label, and any other value draws the
 * secondary one.
 */
class TextButtonLabel(@JvmField val label: Int) : (RowScope, Composer?, Int) -> Unit {
    companion object {
        @JvmField
        val PRIMARY = TextButtonLabel(0)

        @JvmField
        val SECONDARY = TextButtonLabel(1)
    }

    override fun invoke(scope: RowScope, composer: Composer?, changed: Int) {
        when (label) {
            0 -> {
                // Skips only when the masked flags equal 16, meaning bit 0x10 is set and bits 0x40
                // and 0x1 are clear, and the composer is currently skipping.
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val text = StringResources.stringResource(composer, 2132017531)
                    val style = TextStyles.primaryButtonTextStyle()
                    DialogText.text(
                        text, null, ColorResources.colorResource(composer, 2131100629), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                    )
                }
            }
            else -> {
                // Same skip rule as the primary branch; only the string, colour and style that
                // follow differ.
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val text = StringResources.stringResource(composer, 2132017532)
                    val style = TextStyles.secondaryButtonTextStyle()
                    DialogText.text(
                        text, null, ColorResources.colorResource(composer, 2131100643), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                    )
                }
            }
        }
    }
}
