/*
 * Forwards each emitted user profile to postUserInfoResult, which maps it onto the user info
 * state.
 */
package app.account

import app.account.model.UserInfo
import io.reactivex.rxjava3.functions.Consumer

class UserInfoConsumer(
    private val viewModel: AccountViewModel,
) : Consumer<UserInfo> {

    override fun accept(result: UserInfo) {
        viewModel.postUserInfoResult(result)
    }
}
