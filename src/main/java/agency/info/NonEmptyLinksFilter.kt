package agency.info

import io.reactivex.rxjava3.functions.Predicate
import app.resource.Success
import app.resource.ValueHolder

object NonEmptyLinksFilter : Predicate<ValueHolder<List<Any>>> {
    /**
     * Non-Success states always pass, so loading and errors get through; a Success passes only
     * when it has items.
     */
    override fun test(t: ValueHolder<List<Any>>) = t !is Success || t.data.isNotEmpty()
}
