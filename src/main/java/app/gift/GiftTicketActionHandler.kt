/*
 * Recomposition callback that re-invokes one of the gift activity's composable functions, chosen
 * by kind, with bit 0 ORed into the captured flags and the result passed through
 * updateChangedFlags. The changed argument the composer passes in is not consulted; only the
 * captured flags reach the composable.
 */
package app.gift

import travel.ticketless.app.activities.gift.GiftTicketActivity
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags

class GiftTicketActionHandler(private val activity: GiftTicketActivity, private val flags: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Kinds 0 to 4 each name one composable, and every other kind falls to LoadingIndicator.
    when(kind) {
      0 -> activity.Content(composer, updateChangedFlags(flags or 0b1))
      1 -> activity.RecipientFields(composer, updateChangedFlags(flags or 0b1))
      2 -> activity.SendButton(composer, updateChangedFlags(flags or 0b1))
      3 -> activity.TopBar(composer, updateChangedFlags(flags or 0b1))
      4 -> activity.Heading(composer, updateChangedFlags(flags or 0b1))
      else -> activity.LoadingIndicator(composer, updateChangedFlags(flags or 0b1))
    }
  }
}
