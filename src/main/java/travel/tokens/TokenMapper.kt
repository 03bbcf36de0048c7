/*
 * An RxJava Function with its step picked by kind. Kind 0 turns a String into an Intent through
 * the handler's createIntent. Any other kind tags an incoming Intent with the handler's token type
 * and returns that same Intent.
 */
package travel.tokens

import android.content.Intent
import app.util3.putTokenType
import io.reactivex.rxjava3.functions.Function
import nornerio.ContactlessTokenHandler

internal class TokenMapper(private val source: TravelTokenHandler, private val kind: Int) : Function<kotlin.Any, kotlin.Any> {

    override fun apply(value: kotlin.Any): kotlin.Any {
        return when (kind) {
            0 -> (source as ContactlessTokenHandler).createIntent((value as String))
            else -> {
                value as Intent
                value.putTokenType((source as ContactlessTokenHandler).getTokenType())
                value
            }
        }
    }
}
