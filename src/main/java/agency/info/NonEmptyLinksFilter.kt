/*
 * Lets loading and failed states pass and drops only a Success whose list is empty.
 */
package agency.info

import io.reactivex.rxjava3.functions.Predicate
import app.resource.Success
import app.resource.ValueHolder

object NonEmptyLinksFilter : Predicate<ValueHolder<out List<Any>>> {
    override fun test(t: ValueHolder<out List<Any>>) = t !is Success || t.data.isNotEmpty()
}
