package app.manage.favourites

import io.reactivex.rxjava3.functions.Function

/** A favourite row's text field change (a CharSequence) as plain text. */
object TextValueMapper : Function<Any, String> {
    override fun apply(text: Any): String = text.toString()
}
