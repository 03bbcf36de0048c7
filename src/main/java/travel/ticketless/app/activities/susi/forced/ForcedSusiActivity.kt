/*
 * Hosts a navigation graph in the R.id.onAccountSignOut container behind a close button, and may
 * jump ahead based on two boolean intent extras. onPostCreate ties the help button to the current
 * destination, throttles the close button, then reads the extras: an authorised, verified user
 * goes to the susi_verified screen, and an authorised, unverified user goes to MainActivity.
 * finish applies an exit transition carried in the launching intent.
 */
package travel.ticketless.app.activities.susi.forced

import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import routing.ActivityLauncher
import com.jakewharton.rxbinding4.view.clicks
import app.lambdas3.ForcedSusiNavigator
import app.lambdas3.SusiNavigator
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.activities.main.MainActivity
import travel.ticketless.app.databinding.ActivitySusiForcedBinding
import v4.DialogHost
import v4.DialogManager

class ForcedSusiActivity : BaseNornerioActivity(R.layout.activity_susi_forced),
    DialogHost {

    override val isSignInCheckEnabled: Boolean
        get() = false

    override val isEdgeToEdge: Boolean = true

    val binding: ActivitySusiForcedBinding by activityBinding(ActivitySusiForcedBinding::bind)

    val navigator: SusiNavigator by inject()

    /** [navigator], as the create-password screen's actions tell it the account was created. */
    val listener: SusiNavigator get() = navigator

    override val dialogManager: DialogManager by injectDialogManager()

    /**
     * super.finish() runs first. The class loader is set so the ActivityTransition Parcelable can
     * be read from the extras, and a missing extra applies nothing.
     */
    override fun finish() {
        super.finish()
        intent?.let {
            it.setExtrasClassLoader(ActivityTransition::class.java.classLoader)
            IntentCompat.getParcelableExtra(it, "EXIT_TRANSITION_EXTRA", ActivityTransition::class.java)
                ?.applyTo(this@ForcedSusiActivity)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val navController = findNavController(R.id.onAccountSignOut)
        // The app bar help button shows only while the welcome destination is current.
        navController.addOnDestinationChangedListener { _, dst, _ ->
            binding.ajsAppbarHelp.isVisible = dst.id == R.id.susi_welcome
        }

        // Only the first click in each debounceDurationInMs window passes, and the filter stops a
        // second finish while one is already under way.
        binding.susiCloseButton
            .clicks()
            .throttleFirst(
                sessionScope.debounceDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !isFinishing }
            .subscribeBy(
                onNext = {
                    finish()
                }
            )
            .addTo(disposables)


        val authorised = intent.getBooleanExtra(EXTRA_KEY_USER_AUTHORISED, false)
        if (authorised) {
            // The defaults differ: with the authorised flag set but no verified extra, the user
            // counts as verified.
            val verified = intent.getBooleanExtra(EXTRA_KEY_USER_VERIFIED, true)
            if (verified) {
                // Requires the injected SusiNavigator to be a ForcedSusiNavigator, or the cast
                // throws; dialogs and navigation act on the navigator's activity.
                val activity = (navigator as ForcedSusiNavigator).activity
                activity.dialogManager.dismissDialogs()
                activity.findNavController(R.id.onAccountSignOut).navigate(R.id.susi_verified, null)
            } else {
                val activity = (navigator as ForcedSusiNavigator).activity
                with(ActivityLauncher) {
                    // CLEAR_TOP clears activities above an existing MainActivity in the task
                    // instead of stacking another one; the navigator's activity then finishes.
                    activity.launch(MainActivity::class) {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
                activity.finish()
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_USER_AUTHORISED: String = "key_user_authorised"
        private const val EXTRA_KEY_USER_VERIFIED: String = "key_user_verified"
    }
}
