/*
 * Koin factory that makes a new GiftTicketErrorMapper on each call and uses neither the scope nor
 * the passed parameters.
 */
package travel.nornerio.app.activities.gift

import app.gift.GiftTicketErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GiftTicketErrorMapperFactory : (Scope, ParametersHolder) -> GiftTicketErrorMapper {
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): GiftTicketErrorMapper {
        return GiftTicketErrorMapper()
    }
}
