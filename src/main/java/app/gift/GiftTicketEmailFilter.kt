/*
 * One class serves as both an Rx predicate and an Rx mapping function, with shared instances in
 * the companion object. As a function it maps a UserInfo to its email for every kind. As a
 * predicate, kinds 0, 1, 3 and 4 check that a String is a valid email, and kind 2 checks that a
 * List is non-empty.
 */
package app.gift

import app.account.model.UserInfo
import app.support.isValidEmail
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class GiftTicketEmailFilter(private val kind: Int) : Predicate<Any>, Function<Any, Any> {
  override fun apply(p1: Any): Any {
    val accountInfo = p1 as UserInfo
    return accountInfo.email
  }

  override fun test(p1: Any): Boolean {
    val emailString = p1
    return when(kind) {
      0 -> (emailString as String).isValidEmail()
      1 -> (emailString as String).isValidEmail()
      // A wrong input type for the kind throws ClassCastException.
      2 -> (emailString as List<*>).isNotEmpty()
      3 -> (emailString as String).isValidEmail()
      else -> (emailString as String).isValidEmail()
    }
  }

  companion object {
    val fieldValueMapper: GiftTicketEmailFilter = GiftTicketEmailFilter(0)

    val fieldValueMapperAlt: GiftTicketEmailFilter = GiftTicketEmailFilter(1)

    val nonEmptyListFilter: GiftTicketEmailFilter = GiftTicketEmailFilter(2)

    val emailValidityFilter: GiftTicketEmailFilter = GiftTicketEmailFilter(3)

    val emailValidityFilterAlt: GiftTicketEmailFilter = GiftTicketEmailFilter(4)
  }
}
