package app.gift

import androidx.compose.material.V_2
import app.util2.ColorResolver
import vision.TextStyles

/**
 * Kind 0 draws the text in a resolved color resource. Any other kind uses the overline style with
 * the default color.
 */
class GiftTicketButtonContent(private val text: String, private val kind: Int) : Function3<o0.C_2, C0.f_2, Int, Unit> {
  override fun invoke(p1: o0.C_2, p2: C0.f_2, p3: Int) {
    val composer = p2
    val changed = p3
    // Nothing changed and the composer can skip: jump over this group
    if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.d_2).I()) {
      (composer as androidx.compose.runtime.d_2).W()
      return
    }
    when(kind) {
      0 -> {
        val colorVar = ColorResolver.resolve(composer, 2131100501)
        V_2.b(text, null, colorVar, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
      }
      else -> {
        val style = TextStyles.overlineStyle()
        V_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
      }
    }
  }
}
