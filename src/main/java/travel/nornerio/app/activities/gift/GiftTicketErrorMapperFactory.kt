package travel.nornerio.app.activities.gift

import app.gift.GiftTicketErrorMapper
import di.InstanceContext
import org.koin.core.scope.Scope

/**
 * Builds a new mapper on every call and reads nothing from the scope or context.
 */
class GiftTicketErrorMapperFactory : (Scope, InstanceContext) -> GiftTicketErrorMapper {
    override fun invoke(scope: Scope, instanceContext: InstanceContext): GiftTicketErrorMapper {
        return GiftTicketErrorMapper()
    }
}
