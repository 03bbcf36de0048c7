/*
 * RxJava predicate that passes only false values, by negating each input.
 */
package app.tickets

import io.reactivex.rxjava3.functions.Predicate

object FalseValuePredicate : Predicate<Boolean> {

    override fun test(it: Boolean) = it.not()
}
