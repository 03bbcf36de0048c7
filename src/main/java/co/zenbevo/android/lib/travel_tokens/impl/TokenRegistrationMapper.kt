/*
 * Registers a token body for one handler's token type. It sends the body through
 * manager.performRegistration and maps the response with requireResult. Kind 0, passed by
 * getTokenType, returns that result as it is; any other kind, such as the 1 from handleIntent,
 * also chains it through TicketNavigationMapper(4, provider).
 */
package co.zenbevo.android.lib.travel_tokens.impl

import io.reactivex.rxjava3.functions.Function
import app.weltevik.TicketNavigationMapper
import travel.tokens.TravelTokenHandler
import travel.tokens.TokenPipelineFunction

internal class TokenRegistrationMapper(
    private val manager: ZenbeVoPelmeTorManager,
    private val provider: TravelTokenHandler,
    private val kind: Int,
): Function<String, Any> {
    override fun apply(body: String): Any {
        when(kind) {
            0 -> {
                val type = provider.getTokenType()
                val registration = manager.performRegistration(type, body)
                return registration.map(TokenPipelineFunction.requireResult)
            }
            else -> {
                val type = provider.getTokenType()
                val registration = manager.performRegistration(type, body)
                val mapped = registration.map(TokenPipelineFunction.requireResult)
                return mapped.flatMap { TicketNavigationMapper(4, provider).apply(it) as io.reactivex.rxjava3.core.Single<Any> }
            }
        }
    }
}
