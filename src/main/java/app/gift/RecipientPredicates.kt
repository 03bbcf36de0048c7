package app.gift

import app.account.model.UserInfo
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** The steps of the gift recipient streams in GiftingRecipientViewModel. */
object RecipientPredicates {
    /** The signed-in user's email, which a recipient may not be. */
    @JvmField
    val SELECTION_EMAIL: Function<UserInfo, String> = Function { it.email }

    @JvmField
    val RESULT_EMAIL: Function<UserInfo, String> = SELECTION_EMAIL

    /** Tickets are waiting to be gifted while the pending list holds some. */
    @JvmField
    val PENDING_ACTIVE: Predicate<Any> = Predicate { (it as? List<*>)?.isNotEmpty() == true }

    /** A recipient has been typed. */
    @JvmField
    val QUERY_ACTIVE: Predicate<String> = Predicate { it.isNotBlank() }
}

/** Whether the send button is enabled: a valid recipient, not the user, with the box ticked. */
typealias RecipientCombiner = RecipientVerifier

/** The gift result's handlers: 0 the error, 1 the sent email. */
typealias RecipientConsumer = GiftTicketResultHandler
