/*
 * Packs many unrelated one-argument functions into one Function1 and picks one by index. Some
 * branches build view bindings: they look up the required children of a root view in a fixed order
 * and either return a binding or throw NullPointerException naming the first missing child. Others
 * adjust a Koin BeanDefinition by adding a secondary type, and two of them also mark it for eager
 * creation. Two branches return restriction labels, and the fallback shows a ticket-not-supported
 * error for a ticket display fragment.
 */
package ui.binding

import app.map.AccountRepository
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import appstate.AppStateHolder
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.rd.PageIndicatorView
import app.ui.binding.ImageTextBinding
import databinding.OnboardingBinding
import databinding.TicketDetailsBinding
import databinding.TicketDisplayBinding
import app.stop.monitor.NornerioView
import app.tickets.util.FeatureFlags
import app.format.DistanceFormatBase
import links.LinkRepository
import mapstate.MapStateHolderContract
import android.content.ComponentCallbacks2 as MemoryCallbacks
import app.navigation2.ScreenRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.createdAtStart
import reservations.ReservationsSyncService
import routes.RouteCache
import routes.RouteRepository
import scope.ScopeProvider
import search.SearchResultsCache
import session.UserPreferences
import session.UserSession
import shortcuts.ShortcutRegistry
import app.tickets.SmartcardManager
import sources.OperatorActionSource
import sources.ResourceProvider
import sources.RestrictionListSource
import app.ticketing.showTicketError
import ticketingtype.TicketingTypeProvider
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketNotSupportedException
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment
import travel.nornerio.app.ui.views.AntiFraudView

/**
 * index is fixed at construction, so an instance always runs the same branch. Any index outside
 * 0..28 falls through to the ticket-error branch.
 */
class BindingLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // Every branch casts p1 first, so an argument of the wrong type throws ClassCastException
        // before any other work.
        return when (index) {
            0 -> {
                // Only the cast happens here: the receiver is left untouched and Unit is returned.
                p1 as SemanticsPropertyReceiver
                Unit
            }
            1 -> {
                // The root is cast to ConstraintLayout before any lookup, so a wrong root type
                // fails before a missing child can be reported.
                val view = p1 as View
                val layout = view as ConstraintLayout
                // id always holds the child currently being looked up, so a failed lookup leaves
                // the exception naming that child.
                var id = 2131362664
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362664) != null) {
                    id = 2131362665
                    val textView = ViewBindings.findChildViewById<TextView>(view, 2131362665)
                    if (textView != null) {
                        id = 2131362666
                        // This third child must exist but is not passed on; ImageTextBinding gets
                        // only the root layout and the text view.
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362666) != null) {
                            return ImageTextBinding(layout, textView)
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message, and
                // it can itself throw if no resource has that id.
                val resourceName = view.resources.getResourceName(id)
                // The exception is thrown rather than returning null, so the caller never receives
                // a binding for an incomplete layout.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = p1 as View
                val layout = view as ConstraintLayout
                // Lookups run in order: image, fragment container, page indicator, button. The
                // first missing one ends the chain and is reported.
                var id = 2131362762
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362762)
                if (imageView != null) {
                    id = 2131362799
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362799) != null) {
                        id = 2131362832
                        val pageIndicator = ViewBindings.findChildViewById<PageIndicatorView>(view, 2131362832)
                        if (pageIndicator != null) {
                            id = 2131362892
                            val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362892)
                            if (button != null) {
                                // The fragment container is required but not kept in the binding.
                                return OnboardingBinding(layout, imageView, pageIndicator, button)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                val definition = p1 as BeanDefinition<*>
                // Appending to secondaryTypes lets Koin also resolve this definition when
                // UserSession is requested.
                definition.secondaryTypes = definition.secondaryTypes + UserSession::class
                Unit
            }
            4 -> {
                val definition = p1 as BeanDefinition<*>
                // createdAtStart makes Koin build the instance eagerly when it starts, instead of
                // on first request.
                definition.createdAtStart()
                definition.secondaryTypes = definition.secondaryTypes + UserPreferences::class
                Unit
            }
            // Returns the label of the validity's detail; case 6 does the same for a zone.
            5 -> (p1 as RestrictionModel.Validity).detail.label
            6 -> (p1 as RestrictionModel.Zone).detail.label
            7 -> {
                val view = p1 as View
                val layout = view as ConstraintLayout
                var id = 2131363119
                // The divider, the list and the toolbar are all kept in the binding, so a layout
                // missing any of them fails here rather than when it is used.
                val divider = ViewBindings.findChildViewById<View>(view, 2131363119)
                if (divider != null) {
                    id = 2131363356
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363356)
                    if (recyclerView != null) {
                        id = 2131363357
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363357)
                        if (toolbar != null) {
                            return TicketDetailsBinding(layout, divider, recyclerView, toolbar)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            8 -> {
                val definition = p1 as BeanDefinition<*>
                // Cases 8 to 27 differ only in the extra type they bind. Case 19 also marks its
                // definition for eager creation.
                definition.secondaryTypes = definition.secondaryTypes + OperatorActionSource::class
                Unit
            }
            9 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + RestrictionListSource::class
                Unit
            }
            10 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AppStateHolder::class
                Unit
            }
            11 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + SmartcardManager::class
                Unit
            }
            12 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ScopeProvider::class
                Unit
            }
            13 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AccountRepository::class
                Unit
            }
            14 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + MapStateHolderContract::class
                Unit
            }
            15 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ReservationsSyncService::class
                Unit
            }
            16 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + TicketingTypeProvider::class
                Unit
            }
            17 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + RouteCache::class
                Unit
            }
            18 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + RouteRepository::class
                Unit
            }
            19 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + SearchResultsCache::class
                definition.createdAtStart()
                Unit
            }
            20 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + NornerioView::class
                Unit
            }
            21 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + LinkRepository::class
                Unit
            }
            22 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DistanceFormatBase::class
                Unit
            }
            23 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ScreenRegistry::class
                Unit
            }
            24 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + FeatureFlags::class
                Unit
            }
            25 -> {
                val definition = p1 as BeanDefinition<*>
                // MemoryCallbacks is an import alias for ComponentCallbacks2, so this binds the
                // definition to that Android interface.
                definition.secondaryTypes = definition.secondaryTypes + MemoryCallbacks::class
                Unit
            }
            26 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ShortcutRegistry::class
                Unit
            }
            27 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ResourceProvider::class
                Unit
            }
            28 -> {
                val view = p1 as View
                // Of the seven required children, only the button and the anti-fraud view reach
                // TicketDisplayBinding. The four fragment containers and the image are checked for
                // presence only.
                var id = 2131361975
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361975)
                if (button != null) {
                    id = 2131362144
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362144) != null) {
                        id = 2131362155
                        if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362155) != null) {
                            id = 2131362157
                            if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362157) != null) {
                                id = 2131362158
                                if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362158) != null) {
                                    id = 2131362159
                                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362159) != null) {
                                        id = 2131362280
                                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362280) != null) {
                                            // The root is cast to ConstraintLayout only after the
                                            // first six children are found, so a missing child is
                                            // reported before a wrong root type would be.
                                            val layout = view as ConstraintLayout
                                            val antiFraudView = ViewBindings.findChildViewById<AntiFraudView>(view, 2131363441)
                                            if (antiFraudView != null) {
                                                return TicketDisplayBinding(layout, button, antiFraudView)
                                            }
                                            // id moves to the anti-fraud view only after its
                                            // lookup fails, so the thrown message still names that
                                            // view.
                                            id = 2131363441
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Reached by every index above 28 and by any negative index. requireContext throws
                // IllegalStateException if the fragment is not attached, before any dialog is
                // shown.
                val fragment = p1 as TicketDisplayFragment
                val dialogManager = getDialogManager(fragment)
                val context = fragment.requireContext()
                // A new TicketNotSupportedException is built on each call and handed to
                // showTicketError with the fragment's dialog manager and context.
                showTicketError(dialogManager, context, TicketNotSupportedException())
                Unit
            }
        }
    }

}
