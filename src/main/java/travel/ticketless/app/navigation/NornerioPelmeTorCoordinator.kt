/*
 * Drives travel-token registration for a PelmeTorActivity. When a token type is picked, the
 * repository yields an Intent, which is launched for a result. Each OK result goes back to the
 * repository, which may yield another Intent to launch or complete the flow. Progress and error
 * dialogs are shown on the activity along the way. All subscriptions share one
 * CompositeDisposable, which is disposed when the activity is destroyed.
 */
package travel.ticketless.app.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import callbacks.PelmeTorCoordinator
import callbacks.PelmeTorViewModel
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnDestroy
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.TravelTokenRepository
import travel.ticketless.app.activities.pelmetor.PelmeTorActivity
import dialogs.showErrorDialog
import app.util3.ErrorDialogHelper

internal class NornerioPelmeTorCoordinator(
    activity: PelmeTorActivity,
    val tokenRepository: TravelTokenRepository,
) : PelmeTorCoordinator {

    val activity = activity

    private val viewModel: PelmeTorViewModel by activity.viewModel()

    /**
     * The launcher is registered while the coordinator is built, so the coordinator must be
     * constructed before the activity reaches STARTED, as registerForActivityResult requires.
     */
    private val registrationLauncher: ActivityResultLauncher<Intent> =
        (activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::handleRegisterTokenResult))

    private val compositeDisposable = CompositeDisposable()



    init {
        // Disposing on destroy stops pending repository results from calling into a destroyed
        // activity.
        activity.lifecycle.doOnDestroy {
            compositeDisposable.dispose()
        }
    }


    private fun handleRegisterTokenResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                activity.showRegistrationProgress()
                // An emitted Intent starts the next step through the same launcher, which brings
                // the result back here; completing without a value ends registration.
                tokenRepository.handleIntent(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            activity.showErrorDialog(activity.dialogManager)
                        },
                        onComplete = activity::onTokenRegistrationFinished,
                        onSuccess = registrationLauncher::launch,
                    )
                    .addTo(compositeDisposable)
            } else {
                // An OK result with no data cannot be handed to the repository, so it is reported
                // as an error.
                activity.showErrorDialog(activity.dialogManager)
            }
        } else {
            // Not successful: treat the registration flow as finished.
            activity.onTokenRegistrationFinished()
        }
    }


    override fun onTokenTypeSelected(tokenType: TravelTokenTypeModel) {
        activity.showRegistrationProgress()
        tokenRepository.getTokenType(tokenType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    activity.showErrorDialog(activity.dialogManager)
                },
                onSuccess = registrationLauncher::launch,
            )
            .addTo(compositeDisposable)
    }



}
