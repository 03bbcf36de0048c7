package travel.tokens

import android.content.Intent
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Registers one kind of travel token: [handle] gives the registration request (null intent) or the
 * outcome of the registration screen, [createIntent] opens that screen for the server's response.
 */
interface TravelTokenHandler {
    fun getTokenType(): TravelTokenType

    fun createIntent(response: String): Single<Intent>

    fun handle(intent: Intent?): Maybe<Any>
}
