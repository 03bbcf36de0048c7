package travel.nornerio.app.activities

import app.util2.logScreenView
import d4.AnalyticsTracker
import org.koin.android.scope.AndroidScopeComponent
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

abstract class BaseNornerioFragment : Fragment, AndroidScopeComponent {

    final override val scope: Scope by fragmentScope()

    val analytics by inject<AnalyticsTracker>()

    /** The analytics tracker, as the screens' callbacks read it. */
    val prefs: AnalyticsTracker get() = analytics

    /** The same tracker, under the name the screens' callbacks read it. */
    val analyticsTracker: AnalyticsTracker get() = analytics

    /** The same tracker, in the call form the wallet screen reads it. */
    fun analyticsTracker(): AnalyticsTracker = analytics

    protected val disposables = CompositeDisposable()

    /** The same subscriptions under the name the screens also use; cleared with the view. */
    val compositeDisposable: CompositeDisposable get() = disposables

    protected open val screenName: String?
        get() = null

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * With an empty back stack the activity is finished. forceFinish pops synchronously, and
     * otherwise the pop is queued.
     */
    fun navigateBack(forceFinish: Boolean = false) {
        when {
            activity?.supportFragmentManager?.run { backStackEntryCount == 0 } == true -> {
                activity?.finish()
            }
            forceFinish -> {
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
            else -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    @CallSuper
    override fun onDestroyView() {
        // Clear rather than dispose, so subscriptions added for a recreated view still work.
        super.onDestroyView()
        disposables.clear()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // Logged on every resume. A null screenName skips logging.
        screenName?.let { screenName -> analytics.logScreenView(requireActivity(), screenName) }
    }
}
