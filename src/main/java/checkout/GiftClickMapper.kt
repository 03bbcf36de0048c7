package checkout

import io.reactivex.rxjava3.functions.Function

/** Maps a click on the gift row's button to GiftRecipientClick on the checkout adapter's clicks. */
object GiftClickMapper : Function<Any, Any> {
    override fun apply(t: Any): Any = GiftRecipientClick
}

/** The gift row's button was pressed: the recipient is to be entered or changed (guess: the event's name). */
object GiftRecipientClick : EventBase()
