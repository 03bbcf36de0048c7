/*
 * Shows service disruptions and the transit routes they affect. onCreate reads both lists from the
 * launching intent or the navigation arguments and pushes them into the activity-scoped
 * DisruptionsViewModel's streams. onViewCreated then hosts a Compose view and wires up the back
 * button, the route row and its clear button. The route selection flows from the view model's
 * selectedId into the adapter, and the adapter's events lead to the info panel through the
 * coordinator.
 */
package travel.ticketless.app.activities.disruptions

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.disruptions.DisruptionsLambda
import androidx.core.content.IntentCompat
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import app.disruptions.ActivityCoordinator
import app.disruptions.ActivityViewModel
import app.disruptions.DisruptionsFragmentArgs
import app.disruptions.ViewModelBase
import app.infopanel.InfoPanelDirectionsSource
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import routes.InfoPanelFactory
import rxutils.LiveDataConverter
import app.util2.OptionalUtil
import com.jakewharton.rxbinding4.view.clicks
import travel.nornerio.app.activities.disruptions.DisruptionsViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract
import travel.ticketless.app.databinding.FragmentDisruptionsBinding
import app.util3.setAccessibilityLive

/**
 * Lists service disruptions handed over through the activity intent or the
 * navigation arguments, together with the transit routes they affect.
 */
internal class DisruptionsFragment(
    @JvmField val params: ActivityCoordinator,
    private val adapter: InfoPanelDirectionsSource,
) : BaseNornerioFragment(R.layout.disruptions_fragment) {
    private val binding: FragmentDisruptionsBinding by fragmentBinding(FragmentDisruptionsBinding::bind)

    /**
     * Resolved from the activity's view model store, so it outlives the fragment's view. The
     * module binds DisruptionsViewModel to this type, and the casts below rely on that.
     */
    private val viewModel: ViewModelBase by activityViewModel<ViewModelBase>()

    /** The activity-scoped view model, read when first asked for (as DisruptionsLambda composes it). */
    @JvmField val viewModelLazy: Lazy<ViewModelBase> = lazy { viewModel }

    /** The view binding, for the disruptions actions of DispatchAction. */
    fun requireBinding(): FragmentDisruptionsBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disruptions come from the activity intent, falling back to the
        // navigation arguments.
        val disruptions: List<DisruptionsContract.Model.Disruption>? = requireActivity().intent?.let { intent ->
            intent.setExtrasClassLoader(DisruptionsContract.Model.Disruption::class.java.classLoader)
            // If the intent lacks this extra, the fallback calls navArgs, which needs the fragment
            // arguments to be present.
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "key_disruptions_list",
                DisruptionsContract.Model.Disruption::class.java,
            )
        } ?: navArgs<DisruptionsFragmentArgs>().value.disruptions?.asList()
        // When neither source has disruptions, nothing reaches the view model, not even the
        // routes.
        if (disruptions == null) return

        val model = viewModel

        // Transit routes are looked up the same way, but only while the
        // fragment is attached to an activity.
        val routes: List<InfoPanelContract.SelectableTransitRoute>? = activity?.let { hostActivity ->
            hostActivity.intent?.let { intent ->
                intent.setExtrasClassLoader(InfoPanelContract.SelectableTransitRoute::class.java.classLoader)
                // Unlike the disruptions fallback, this one checks the arguments first, so a
                // missing bundle gives null routes instead of calling navArgs.
                IntentCompat.getParcelableArrayListExtra(
                    intent,
                    "key_disruptions_routes",
                    InfoPanelContract.SelectableTransitRoute::class.java,
                )
            } ?: arguments?.let { navArgs<DisruptionsFragmentArgs>().value.routes?.asList() }
        }

        // Throws ClassCastException unless the module bound DisruptionsViewModel as ViewModelBase.
        with(model as DisruptionsViewModel) {
            this.disruptions.onNext(disruptions)
            // Routes are offered for filtering only when there are any and the
            // route filter is enabled; their selection is cleared.
            val selectableRoutes = routes
                ?.takeIf { it.isNotEmpty() && appConfig.config.disruptionsRouteFilterEnabled }
                ?.map { route -> route.copyWithSelection(selected = null) }
            // For example, two routes with the filter enabled become two unselected copies, while
            // an empty list or a disabled filter sends an empty Optional.
            selectedId.onNext(OptionalUtil.toOptional(selectableRoutes))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            with(content) {
                // Disposes of the composition when the fragment's view lifecycle is destroyed, not
                // when the view detaches from its window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    DisruptionsLambda(this@DisruptionsFragment, 1).invoke(currentComposer, 0)
                }
            }

            // Each click asks the coordinator to go back; the subscription is added to disposables
            // so it can be disposed of together with the others.
            buttonBack.clicks()
                .subscribeBy { params.goBack() }
                .addTo(disposables)

            disruptionsToolbar.setAccessibilityLive()

            // These casts on the adapter hold because the module provides an InfoPanelFactory as
            // the InfoPanelDirectionsSource.
            transitRoutes.adapter = adapter as RecyclerView.Adapter<*>
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; an
            // empty Optional reaches the adapter as null.
            LiveDataConverter.toLiveData((viewModel as DisruptionsViewModel).selectedId)
                .map { it.orElse(null) }
                .observe(viewLifecycleOwner) { routes -> adapter.updateFilterSelection(routes) }

            // The view model clears the selection, and the adapter learns of it through the
            // selectedId observer above.
            transitRoutes.clearButtonClicks
                .subscribeBy { (viewModel as DisruptionsViewModel).clearSelections() }
                .addTo(disposables)
            (adapter as InfoPanelFactory)
                .events
                .subscribeBy { params.navigateToInfoPanel(it) }
                .addTo(disposables)
        }
    }
}
