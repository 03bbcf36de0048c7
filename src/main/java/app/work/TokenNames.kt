package app.work

import app.account.model.UserInfo
import co.zenbevo.android.lib.auth_api.TokenModel

/** The token as the payment API's Authorization header takes it ("Bearer <access token>"). */
val TokenModel.value: String
    get() = getBearerHeader()

/** The user's account id, as the payment API's paths take it. */
val UserInfo.id: String
    get() = accountId
