package travel.ticketless.app.activities.susi.common

import agency.links.ActionConsumer
import android.os.Bundle
import androidx.navigation.findNavController
import app.callbacks.NavDestinationListener
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.lambdas2.LambdaDispatcher
import org.koin.android.ext.android.inject
import susi.AppDependencies
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivitySusiBinding
import v4.DialogHost
import v4.DialogManager
import com.jakewharton.rxbinding4.view.clicks

class SusiActivity :
    BaseNornerioActivity(R.layout.activity_susi),
    DialogHost {

    val navigator by inject<AppDependencies>()
    private val lazyPresenter = injectDialogManager()
    private val hasHomeButton = true

    override val dialogManager: DialogManager
        get() = lazyPresenter.value

    val binding by activityBinding(provider = ActivitySusiBinding::bind)

    /**
     * Always true, because hasHomeButton is a constant true.
     */
    public override val isEdgeToEdge: Boolean get() {
        return hasHomeButton
    }

    /**
     * Always false for this activity.
     */
    override val isSignInCheckEnabled: Boolean get() {
        return false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after super.onPostCreate so the root container is laid out. findNavController
        // throws if no NavController is attached to it. The click subscription is added to
        // disposables, so it lives as long as the activity.
        findNavController(R.id.rootContainer)
            .addOnDestinationChangedListener(NavDestinationListener(3, this))

        // Close button clicks, rate-limited by the configured interval.
        binding.susiCloseButton
            .clicks()
            .throttleFirst(
                sessionScope
                    .debounceDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ActionConsumer(26, this))
            .subscribe()
            .addTo(disposables)
    }

    /** The close button leaves sign-in without signing in. */
    fun closeScreen() {
        finish()
    }
}
