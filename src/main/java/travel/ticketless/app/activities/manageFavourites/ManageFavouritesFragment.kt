/*
 * Hosts the editable list of saved places. onViewCreated wires up the toolbar, the dialog manager,
 * the recycler view's adapter and its click streams, back handling, and a location stream kept on
 * the shared view model. Row clicks flow from the adapter's subjects into
 * ManageFavouritesCallback. The secondary click also sets hasUnsavedChanges, which decides whether
 * back finishes the activity at once or first shows the discard dialog. Items and the loading flag
 * arrive through LiveData observed on the view lifecycle, so each recreated view starts its own
 * observers.
 */
package travel.ticketless.app.activities.manageFavourites

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import com.google.android.material.snackbar.Snackbar
import config.ComponentHolder
import decoration.SpacingItemDecoration
import extensions.hideFragmentKeyboard
import app.manage.favourites.FavouritesAdapter
import favourites.FavouritesAdapterBase
import app.manage.favourites.FavouritesActionFunction
import app.manage.favourites.FavouritesBackCallback
import app.manage.favourites.FavouritesResultHandler
import app.manage.favourites.DeleteEvent
import app.manage.favourites.ManageFavouritesCallback
import app.manage.favourites.ManageFavouritesViewModel
import favourites.ManageFavouritesViewModelImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentSavedPlacesBinding
import app.util3.resetAccessibilityLive
import util.setAccessibilityLive

class ManageFavouritesFragment(
    val adapter: FavouritesAdapterBase,
    private val configHolder: ComponentHolder,
) : BaseNornerioFragment(R.layout.fragment_saved_places) {
    /**
     * Scoped to the activity, so the view model and its location subscription outlive this
     * fragment's view and are shared with the activity.
     */
    val viewModel by activityViewModel<ManageFavouritesViewModel>()
    val binding by fragmentBinding(FragmentSavedPlacesBinding::bind)

    private val backCallback by lazy {
        FavouritesBackCallback(::handleBackPress)
    }

    private val actionCallback by lazy {
        FavouritesResultHandler(this)
    }

    /**
     * Only a secondary row click sets this, and nothing here resets it; while it is false, back
     * closes the activity without asking.
     */
    private var hasUnsavedChanges = false

    /** Whether the list is in edit mode, as the manage favourites callback sets it (null until set). */
    var isEditMode: Boolean? = null

    /** The "favourite deleted" snackbar (FavouritesActionFunction kind 0), shown after each delete. */
    val feedbackPresenter by lazy { FavouritesActionFunction(this, 0).invoke() as Snackbar }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { handleBackPress() }

            inflateMenu(R.menu.menu_manage_fav)
            setOnMenuItemClickListener {
                // Any item other than action_add returns false, leaving that click unhandled here.
                if (it.itemId != R.id.action_add) false
                else {
                    viewModel.onAddPlaceClicked(
                        actionCallback,
                    )
                    true
                }
            }
        }

        binding.toolbar.setAccessibilityLive()

        // Register with dialog manager
        getDialogManager().register(
            viewLifecycleOwner,
            mapOf(
                "dialog:discard_changes" to mapOf(
                    DialogResponse.Button1 to { activity?.finish() },
                    DialogResponse.Cancel to { },
                )
            ),
        )

        binding.recyclerView.apply {
            // The injected adapter is cast here to a RecyclerView adapter and below to
            // FavouritesAdapter, so the module's binding must supply a FavouritesAdapter or these
            // casts throw.
            adapter = this@ManageFavouritesFragment.adapter as RecyclerView.Adapter<*>
            layoutManager = LinearLayoutManager(requireContext())

            val largeMargin = resources.getDimensionPixelSize(R.dimen.margin_matrix_large)
            addItemDecoration(SpacingItemDecoration(largeMargin, 0, 0, 1))
            setHasFixedSize(true)
            resetAccessibilityLive()

            val favouritesAdapter = this@ManageFavouritesFragment.adapter as FavouritesAdapter
            // Lets the adapter's item touch helper receive touch gestures on this list.
            favouritesAdapter.itemTouchHelper.attachToRecyclerView(this)

            // Throttle clicks, otherwise more than one fragment can be launched.
            favouritesAdapter.primaryClickSubject
                .throttleFirst(
                    configHolder.config.throttleTimeoutMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { ManageFavouritesCallback(this@ManageFavouritesFragment, 2)(DeleteEvent(it)) })
                .addTo(disposables)
            // Unlike the primary stream, this one is neither throttled nor moved to the main
            // thread; it marks the list as changed before forwarding the item.
            favouritesAdapter.secondaryClickSubject
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    hasUnsavedChanges = true
                    ManageFavouritesCallback(this@ManageFavouritesFragment, 3)(it)
                })
                .addTo(disposables)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backCallback
        )

        // Restart location updates for this view's lifecycle
        val favouritesViewModel = viewModel as ManageFavouritesViewModelImpl
        // Disposing the previous subscription first stops a recreated view from leaving a second
        // location stream running on the shared view model.
        favouritesViewModel.locationDisposable?.dispose()
        // Errors, including the timeout when no location arrives within 60 seconds, end the stream
        // silently; a new stream starts only on the next onViewCreated.
        favouritesViewModel.locationDisposable = favouritesViewModel.locationManager
            .requestLocationUpdates(viewLifecycleOwner, LocationManagerAccuracy.Medium)
            .locations
            .subscribeOn(Schedulers.io())
            .timeout(60L, TimeUnit.SECONDS)
            .subscribeBy(onError = { }, onNext = { favouritesViewModel.onLocationChanged(it) })

        favouritesViewModel.items.observe(viewLifecycleOwner) {
            (adapter as FavouritesAdapter).submitList(it)
        }

        favouritesViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // The list is disabled while loading is true and enabled again when it turns false.
            binding.recyclerView.isEnabled = !it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the adapter drops the recycler view's reference to the injected adapter when
        // the view goes away.
        binding.recyclerView.adapter = null
    }

    /** The toolbar's save (the edited list is stored and the screen ends), for the screen's action click. */
    fun onActionClicked() = viewModel.onAddPlaceClicked(actionCallback)

    /** The screen's back handling ([handleBackPress]), for the back callback built outside the fragment. */
    fun navigateBack() = handleBackPress()

    /**
     * With no unsaved change, the activity finishes at once. Otherwise the keyboard is hidden and
     * the discard dialog is shown; the Button1 handler registered in onViewCreated finishes the
     * activity, and Cancel does nothing.
     */
    private fun handleBackPress() {
        if (!hasUnsavedChanges) {
            activity?.finish()
            return
        }

        hideFragmentKeyboard()

        // The tag matches the key registered in onViewCreated, which links this dialog to the
        // handlers registered there.
        getDialogManager().show(
            DialogKind.Error(
                "dialog:discard_changes",
                getString(R.string.discard_changes_body),
                DialogAction(DialogResponse.Button1, getString(R.string.discard)),
                DialogAction(DialogResponse.Cancel, getString(R.string.cancel)),
            )
        )
    }

    companion object
}
