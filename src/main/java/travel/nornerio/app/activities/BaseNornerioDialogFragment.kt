/*
 * Base for dialog fragments that get dependencies from a Koin scope tied to the fragment, and that
 * hold Rx subscriptions which are dropped when the dialog's view is destroyed.
 */
package travel.nornerio.app.activities

import d4.AnalyticsTracker
import org.koin.android.scope.AndroidScopeComponent
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

abstract class BaseNornerioDialogFragment : DialogFragment, AndroidScopeComponent {

    final override val scope: Scope by fragmentScope()

    protected val disposables = CompositeDisposable()

    private val prefs by inject<AnalyticsTracker>()

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * Final, so subclasses cannot skip the clearing; clear (not dispose) lets the same container
     * take new subscriptions when the view is recreated.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
