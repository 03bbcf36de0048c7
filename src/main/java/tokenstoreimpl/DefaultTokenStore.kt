package tokenstoreimpl

import app.config4.RemoteConfigSettings
import tokenstore.TokenStore

/** The token store over the remote config, which TicketAccount.credentials hands out. */
class DefaultTokenStore(@JvmField val config: RemoteConfigSettings) : TokenStore
