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
import travel.nornerio.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivitySusiBinding
import v4.DialogHost
import v4.DialogManager
import views.clicks

class SusiActivity :
    BaseNornerioActivity(R.layout.activity_susi),
    DialogHost {

    val navigator by inject<AppDependencies>()
    private val lazyPresenter = injectDialogManager()
    private val hasHomeButton = true

    override val dialogManager: DialogManager
        get() = lazyPresenter.value

    val binding by activityBinding(binder = ActivitySusiBinding::bind)

    /**
     * Always true, because hasHomeButton is a constant true.
     */
    public override fun isEdgeToEdge(): Boolean {
        return hasHomeButton
    }

    /**
     * Always false for this activity.
     */
    override fun isSignInCheckEnabled(): Boolean {
        return false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after super.onPostCreate so the root container is laid out. findNavController
        // throws if no NavController is attached to it. The click subscription is added to
        // compositeDisposable, so it lives as long as that container. The config casts throw if
        // scopeProvider or its config holds another type.
        findNavController(R.id.rootContainer)
            .addOnDestinationChangedListener(NavDestinationListener(3, this))

        // Close button clicks, rate-limited by the configured interval.
        binding.susiCloseButton
            .clicks()
            .z(
                ((scopeProvider.value as AppClientConfig).config as RemoteConfigSettings)
                    .debounceDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.b
            )
            .v(AndroidSchedulers.mainThread())
            .l(ActionConsumer(26, this))
            .subscribeBy(onNext = LambdaDispatcher(2, this))
            .addTo(compositeDisposable)
    }
}
