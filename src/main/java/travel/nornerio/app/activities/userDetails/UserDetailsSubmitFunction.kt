/*
 * Maps a submitted pair of strings to the Single that carries out a user-details submit, for use
 * as an RxJava Function in a reactive chain. It shows the progress bar and marks the activity as
 * submitting. It then picks one of three outcomes by the activity's status: send an account
 * update, wait without emitting, or navigate back.
 */
package travel.nornerio.app.activities.userDetails

import accountrequest.AccountUpdateModel
import accounts.AccountViewModelImpl
import app.ui.binding.UserDetailsBinding
import co.zenbevo.android.lib.account_api.impl.UserAccountManager
import common.ErrorReturnFunction
import extensions.fadeIn
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.NoWhenBranchMatchedException
import userdetails.CompletionValueSupplier
import app.userdetails.ui.TicketViewModel

class UserDetailsSubmitFunction(
    @JvmField val binding: UserDetailsBinding,
    @JvmField val activity: UserDetailsActivity
) : Function<Any, Any> {
    override fun apply(next: Any): Any {
        // The upstream item must be a Pair; any other type throws ClassCastException before any UI
        // change happens.
        val (first, second) = next as Pair<*, *>
        binding.userDetailsProgressBar.fadeIn(200)

        val ticketViewModel = activity.getTicketViewModel() as TicketViewModel
        // The loading flag is posted false and submitting is set true before the branch, so both
        // hold for every status, including the branches that never emit.
        ticketViewModel.isLoading.postValue(false)
        activity.submitting = true

        // Branches on the declaration order of the activity's status
        return when (activity.status().ordinal) {
            // The update model takes the loaded email, the pair's first and second strings, and
            // the loaded opt-in flag in that order. A null loadedUserInfo makes error() throw
            // IllegalStateException, so no request is sent.
            0 -> {
                val accountViewModel = activity.accountViewModel
                val props = AccountUpdateModel(
                    activity.loadedUserInfo?.email ?: error("Required value was null."),
                    first as String,
                    second as String,
                    activity.loadedUserInfo?.emailOptIn ?: error("Required value was null.")
                )
                ((accountViewModel as AccountViewModelImpl).userManager as UserAccountManager)
                    .updateUser(props)
                    .toSingle(CompletionValueSupplier(0))
                    .onErrorReturn(ErrorReturnFunction(15))
            }
            // Status 1 returns a Single that never emits, so nothing downstream of this step runs.
            1 -> Single.never<Any>()
            // Status 2 navigates back instead of submitting and likewise returns a never-emitting
            // Single.
            2 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                Single.never<Any>()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
