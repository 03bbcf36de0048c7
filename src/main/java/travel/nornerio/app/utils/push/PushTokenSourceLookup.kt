package travel.nornerio.app.utils.push

import di.KoinHolder
import pushtoken.PushTokenSource

class PushTokenSourceLookup(private val koinHolder: KoinHolder) : () -> PushTokenSource {
    override fun invoke(): PushTokenSource {
        // Resolved on every call, so registration may happen after construction.
        return koinHolder.koin.get()
    }
}
