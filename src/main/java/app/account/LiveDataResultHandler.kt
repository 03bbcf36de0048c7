/*
 * Posts a successful user profile to the single live event, and null on any error.
 */
package app.account

import app.account.model.UserInfo
import co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent

class LiveDataResultHandler(
    private val liveData: SingleLiveEvent<UserInfo?>
) {
    val onSuccess: (UserInfo) -> Unit = { result ->
        liveData.postValue(result)
    }

    val onError: (Throwable) -> Unit = {
        liveData.postValue(null)
    }
}
