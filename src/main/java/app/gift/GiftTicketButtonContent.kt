/*
 * Row content lambda for a button that draws its text label in one of two looks, chosen by kind.
 * Kind 0 gives it a resource-resolved color, and any other kind gives it the overline text style.
 * The group is skipped when nothing has changed.
 */
package app.gift

import app.ui.dialog.DialogText
import app.util2.ColorResolver
import vision.TextStyles
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class GiftTicketButtonContent(private val text: String, private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
    val composer = p2
    val changed = p3
    // Nothing changed and the composer can skip: jump over this group
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when(kind) {
      0 -> {
        // The color is resolved through the composer, so it is read while composing.
        val colorVar = ColorResolver.resolve(composer, 2131100501)
        DialogText.text(text, null, colorVar, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
      }
      else -> {
        // This branch passes 0L as the color argument and the overline style as the style
        // argument.
        val style = TextStyles.overlineStyle()
        DialogText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
      }
    }
  }
}
