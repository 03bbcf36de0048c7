package app.gift

import travel.ticketless.app.activities.gift.GiftTicketActivity

/**
 * Re-runs one composable of the activity chosen by kind. Any kind above 4 renders
 * LoadingIndicator, and bit 0 is always set on the forwarded flags.
 */
class GiftTicketActionHandler(private val activity: GiftTicketActivity, private val flags: Int, private val kind: Int) : Function2<C0.f_2, Int, Unit> {
  override fun invoke(composer: C0.f_2, changed: Int) {
    when(kind) {
      0 -> activity.Content(composer, C0.k.L(flags or 0b1))
      1 -> activity.RecipientFields(composer, C0.k.L(flags or 0b1))
      2 -> activity.SendButton(composer, C0.k.L(flags or 0b1))
      3 -> activity.TopBar(composer, C0.k.L(flags or 0b1))
      4 -> activity.Heading(composer, C0.k.L(flags or 0b1))
      else -> activity.LoadingIndicator(composer, C0.k.L(flags or 0b1))
    }
  }
}
