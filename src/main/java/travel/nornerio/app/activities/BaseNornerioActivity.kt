package travel.nornerio.app.activities

import app.account.AccountViewModel
import app.account.model.UserInfo
import components.ComponentHolder
import app.config4.RemoteConfigSettings
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.fragment.android.KoinFragmentFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentFactory
import co.zenbevo.android.lib.networking.error.isNetworkFailure
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import d4.AnalyticsTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.resource.Failure
import app.resource.LoadingState
import app.resource.ValueHolder
import app.navigation.ActivityNavigator
import app.navigation.AuthStateIntentConfigurer
import travel.ticketless.app.activities.susi.forced.ForcedSusiActivity
import app.resource.Success
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.createActivityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

abstract class BaseNornerioActivity : AppCompatActivity, AndroidScopeComponent {

    /**
     * Created on first access, which happens in onCreate before super.onCreate, so the fragment
     * factory can use it.
     */
    final override val scope: Scope by lazy { createActivityScope() }

    private val scopeProvider: ComponentHolder by inject()

    val sessionScope: RemoteConfigSettings get() = scopeProvider.config

    val analytics: AnalyticsTracker by inject()

    /** The signed-in user's account (named apart from the screens' own view models). */
    val accountViewModel: AccountViewModel by viewModel()

    val disposables = CompositeDisposable()

    /** The remote-config settings (the same [sessionScope]), under the name the stop-calls screen reads them. */
    protected val config: RemoteConfigSettings get() = sessionScope

    /** The stop-calls screen's name for [disposables]. */
    val compositeDisposable: CompositeDisposable get() = disposables

    protected open val isEdgeToEdge: Boolean
        get() = false

    protected open val isSignInCheckEnabled: Boolean = true

    /** Whether the action bar shows the up arrow (see [configure]). */
    protected open val useUpNavigation: Boolean = false

    /** Sets up the screen's action bar: the up arrow when [useUpNavigation], no title (the toolbar's own title view names the screen). */
    fun androidx.appcompat.app.ActionBar.configure() {
        setDisplayHomeAsUpEnabled(useUpNavigation)
        setDisplayShowTitleEnabled(false)
    }

    protected open fun onReady() { }

    constructor() { }
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun finish() {
        super.finish()
        // Runs after super.finish so the transition stored on the launching intent applies to this
        // exit. The class loader lets the ActivityTransition parcelable be read, and nothing is
        // applied when the extra is absent.
        intent
            ?.apply { setExtrasClassLoader(ActivityTransition::class.java.classLoader) }
            ?.let { IntentCompat.getParcelableExtra(it, ACTIVITY_TRANSITION_EXTRA, ActivityTransition::class.java) }
            ?.applyTo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The fragment factory must be set before super.onCreate, because super.onCreate recreates
        // saved fragments through it.
        scope
            ?.let { supportFragmentManager.fragmentFactory = KoinFragmentFactory(it) }
            ?: run {
                supportFragmentManager.fragmentFactory = get<FragmentFactory>()
            }

        super.onCreate(savedInstanceState)

        if (isEdgeToEdge) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            // Dark icons on both transparent system bars.
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }

        // onReady is called here when no sign-in or verification is required, or the check is
        // disabled. Otherwise the observer calls it once a signed-in, verified user is loaded.
        if (isSignInCheckEnabled) {
            if (sessionScope.requireUserSignedIn || sessionScope.requireUserVerified) {
                accountViewModel.userInfoStateLive
                        .observe(this, ::handleSignInRequired)
            } else {
                onReady()
            }
        } else {
            onReady()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dispose rather than clear, since nothing should be added after the activity is
        // destroyed.
        disposables.dispose()

        // Close the scope to avoid leaking objects.
        scope.close()
    }

    protected open fun handleSignInRequired(state: ValueHolder<*>) {
        when (state) {
            is LoadingState<*> -> {

            }
            is Failure<*> -> {
                // A network error does not ask the user to sign in again.
                val throwable = state.error
                if (throwable?.isNetworkFailure() != true) {
                    handleUserVerification(isValidEmail = false, isEmailVerified = false)
                }
            }

            is Success<*> -> {
                // Assumes every Success carries a UserInfo; any other content throws
                // ClassCastException.
                val userInfo = state.data as UserInfo
                if (accountViewModel.isExpired(userInfo)) {
                    // Tracked in disposables so the reload is cancelled when the activity is
                    // destroyed.
                    disposables.add(accountViewModel.loadUserInfo().subscribe())
                } else if (!userInfo.emailVerified) {
                    handleUserVerification(userInfo.isValid(), userInfo.emailVerified)
                } else {
                    onReady()
                }
            }
        }
    }

    /**
     * Sends a user who must sign in or verify the email to the forced sign-in screen.
     */
    protected open fun handleUserVerification(isValidEmail: Boolean, isEmailVerified: Boolean) {
        ActivityNavigator.startActivity(this, ForcedSusiActivity::class, configure = AuthStateIntentConfigurer(isValidEmail, isEmailVerified))
        finish()
    }

    private companion object {

        const val ACTIVITY_TRANSITION_EXTRA = "EXIT_TRANSITION_EXTRA"
    }
}
