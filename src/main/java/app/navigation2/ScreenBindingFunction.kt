/*
 * Maps each integer kind to one untyped lambda used by the navigation and agency info screens.
 * Some kinds take a ScreenRegistry and return a fixed screen id or text read from a
 * BottomNavContext's resources. Some bind an inflated root view into a generated binding class,
 * and some add one parameter to an analytics event. Kind 20 fills a Koin module for the
 * AgencyInfoActivity scope and creates instances with kinds 21 to 24, which append secondary types
 * to bean definitions. No state is kept beyond kind, and every branch casts arg to the type it
 * expects, so a wrong argument type fails at that cast.
 */
@file:OptIn(KoinInternalApi::class)

package app.navigation2

import agency.info.AgencyDetailAdapter
import agency.info.AgencyInfoViewModel
import agency.info.BaseViewModel
import agency.info.PurchaseBarPaymentViewModel
import agency.info.PurchaseBarScopedService
import agency.info.RecipientPredicates
import agency.info.Renderer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEventBuilder
import org.koin.dsl.ScopeDSL
import app.debug.AppHelpers
import app.image.ImageRequestBuilder
import app.image.settings.CompressionSettings
import app.imagecache.AsyncImageState
import app.navigation.AgencyInfoCallbacks
import app.ui.binding.AgencyInfoActivityBinding
import app.ui.binding.AgencyInfoFragmentBinding
import app.ui.binding.AlertsBinding
import app.ui.binding.TicketNavigationBarBinding
import app.util2.DefinitionBinder
import app.util3.ViewFinder
import app.util3.getAppPreferences
import app.util3.hasSingleVersion
import app.view.ViewInflater
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import geo.TicketStore
import kotlin.reflect.KClass
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import travel.nornerio.app.activities.agencyInfo.AgencyInfoActivity
import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment
import travel.nornerio.app.activities.agencyInfo.agencyDetailAdapterScopedOf
import travel.nornerio.app.activities.agencyInfo.agencyInfoCallbacksScopedOf
import travel.nornerio.app.activities.agencyInfo.agencyInfoFragmentOf
import travel.nornerio.app.activities.agencyInfo.agencyInfoViewModelOf
import travel.nornerio.app.activities.agencyInfo.recipientPredicatesScopedOf
import travel.nornerio.app.ui.views.AntiFraudView
import travel.nornerio.app.ui.views.InlineErrorView
import travel.nornerio.app.ui.views.QuickActionView
import travel.nornerio.app.ui.views.NornerioBannerAdView
import ui.layout.PanelState
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.KoinDefinition
import app.auth.ByteSource
import di2.KoinInstanceFactory
import registry.DefinitionRegistry

/** Lambdas selected by [kind]: screen ids and titles, view binding inflaters, analytics
 *  parameters and the agency info Koin module with its secondary type bindings. */
class ScreenBindingFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Dispatches on kind alone. The result type depends on the branch: a String, a Boolean, a
     * binding object, the same builder, Unit or the argument itself.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 0, 3 and 6 return fixed ids without reading the registry, but the cast still
            // rejects an argument that is not a ScreenRegistry, null included.
            0 -> {
                arg as ScreenRegistry
                "ticketing_types"
            }
            // The registry must be a BottomNavContext; any other ScreenRegistry fails the
            // cast here, and the same holds for each branch that reads a string resource.
            1 -> {
                val registry = arg as ScreenRegistry
                (registry as BottomNavContext).context.getString(2132018351)
            }
            // Like kind 1, this returns one string resource read from the context of the
            // BottomNavContext.
            2 -> {
                val registry = arg as ScreenRegistry
                (registry as BottomNavContext).context.getString(2132018350)
            }
            3 -> {
                arg as ScreenRegistry
                "tickets_tab_bottom_nav"
            }
            4 -> {
                val registry = arg as ScreenRegistry
                (registry as BottomNavContext).context.getString(2132019107)
            }
            5 -> {
                val registry = arg as ScreenRegistry
                (registry as BottomNavContext).context.getString(2132019111)
            }
            6 -> {
                arg as ScreenRegistry
                "transit_panel"
            }
            7 -> {
                val registry = arg as ScreenRegistry
                // Unlike the other registry branches, this one reads app preferences from the
                // context instead of a string resource, and returns whatever hasSingleVersion
                // yields.
                getAppPreferences((registry as BottomNavContext).context).hasSingleVersion()
            }
            8 -> {
                val registry = arg as ScreenRegistry
                (registry as BottomNavContext).context.getString(2132018349)
            }
            9 -> {
                val registry = arg as ScreenRegistry
                (registry as BottomNavContext).context.getString(2132018348)
            }
            10 -> {
                val registry = arg as ScreenRegistry
                // Kind 10 returns the resource text itself, while kind 11 below only tests its
                // length.
                val string: String = (registry as BottomNavContext).context.getString(2132017334)
                string
            }
            11 -> {
                val registry = arg as ScreenRegistry
                val string: String = (registry as BottomNavContext).context.getString(2132017335)
                // Returns a Boolean instead of the text. It is true when the resource has at least
                // one character, so a lone space still counts as present.
                string.length > 0
            }
            // Kind 12 builds the activity binding from a root view that has already been inflated.
            12 -> {
                val view = arg as View
                // i always holds the id of the view being looked up, so the exception below names
                // the lookup that failed first. For example, if the container exists but the
                // banner does not, i has already moved on to the banner id.
                var i = 2131362119/*R.id.container*/
                // The container is only checked for presence. AgencyInfoActivityBinding receives
                // just the root and the banner.
                if (ViewFinder.findChildViewById<FragmentContainerView>(view, 2131362119/*R.id.container*/) != null) {
                    i = 2131363440/*R.id.promo_banner_ad*/
                    val bannerAd = ViewFinder.findChildViewById<NornerioBannerAdView>(view, 2131363440/*R.id.promo_banner_ad*/)
                    if (bannerAd != null) {
                        // The root is cast to ConstraintLayout only after both children are found,
                        // so a root of another type throws ClassCastException instead of the
                        // missing-view error.
                        return AgencyInfoActivityBinding(view as ConstraintLayout, bannerAd)
                    }
                }

                // Reached only when a lookup returned null. getResourceName turns the stored id
                // into its full resource name for the message.
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kinds 13, 15 and 16 tag an analytics event with a type parameter and return Unit, so
            // they fit a builder-style block.
            13 -> {
                val event = arg as AnalyticsEventBuilder
                event.addParam("type", "tickets")
                Unit
            }
            14 -> {
                val request = arg as ImageRequestBuilder
                // Sets the compression and returns the same builder instance, so the result can be
                // used as the configured request.
                request.compression = CompressionSettings(100)
                request
            }
            15 -> {
                val event = arg as AnalyticsEventBuilder
                event.addParam("type", "email")
                Unit
            }
            16 -> {
                val event = arg as AnalyticsEventBuilder
                event.addParam("type", "travel")
                Unit
            }
            // Kinds 17 and 18 record the to_state of an expand or a collapse.
            17 -> {
                val event = arg as AnalyticsEventBuilder
                event.addParam("to_state", "expanded")
                Unit
            }
            18 -> {
                val event = arg as AnalyticsEventBuilder
                event.addParam("to_state", "contracted")
                Unit
            }
            19 -> {
                val view = arg as View
                // Follows the same missing-view pattern as kind 12, but across nineteen lookups in
                // a fixed order. The first null ends the chain, with i naming that view.
                var i = 2131361908/*R.id.app_bar*/
                val appBar = ViewFinder.findChildViewById<AppBarLayout>(view, 2131361908/*R.id.app_bar*/)
                if (appBar != null) {
                    i = 2131361933/*R.id.bottom_barrier*/
                    // Presence-only check: the layout must contain the barrier, but the binding
                    // does not store it. The logo background and the scroll view below are handled
                    // the same way.
                    if (ViewFinder.findChildViewById<Barrier>(view, 2131361933/*R.id.bottom_barrier*/) != null) {
                        i = 2131361990/*R.id.buy_ticket_button*/
                        val buyTicketButton = ViewFinder.findChildViewById<MaterialButton>(view, 2131361990/*R.id.buy_ticket_button*/)
                        if (buyTicketButton != null) {
                            i = 2131362089/*R.id.collapsing_toolbar*/
                            val collapsingToolbar = ViewFinder.findChildViewById<CollapsingToolbarLayout>(view, 2131362089/*R.id.collapsing_toolbar*/)
                            if (collapsingToolbar != null) {
                                i = 2131362523/*R.id.icon_height_spacer*/
                                val iconHeightSpacer = ViewFinder.findChildViewById<ImageView>(view, 2131362523/*R.id.icon_height_spacer*/)
                                if (iconHeightSpacer != null) {
                                    i = 2131362544/*R.id.icon_spacer*/
                                    val iconSpacer = ViewFinder.findChildViewById<ImageView>(view, 2131362544/*R.id.icon_spacer*/)
                                    if (iconSpacer != null) {
                                        i = 2131362551/*R.id.image_ticket_agency_logo*/
                                        val agencyLogo = ViewFinder.findChildViewById<ShapeableImageView>(view, 2131362551/*R.id.image_ticket_agency_logo*/)
                                        if (agencyLogo != null) {
                                            i = 2131362575/*R.id.image_ticket_agency_logo_background*/
                                            if (ViewFinder.findChildViewById<ImageView>(view, 2131362575/*R.id.image_ticket_agency_logo_background*/) != null) {
                                                i = 2131362632/*R.id.items*/
                                                val items = ViewFinder.findChildViewById<LinearLayout>(view, 2131362632/*R.id.items*/)
                                                if (items != null) {
                                                    i = 2131362633/*R.id.items_error_container*/
                                                    val itemsError = ViewFinder.findChildViewById<InlineErrorView>(view, 2131362633/*R.id.items_error_container*/)
                                                    if (itemsError != null) {
                                                        i = 2131362648/*R.id.items_view*/
                                                        val itemsView = ViewFinder.findChildViewById<RecyclerView>(view, 2131362648/*R.id.items_view*/)
                                                        if (itemsView != null) {
                                                            i = 2131362901/*R.id.progress*/
                                                            val progress = ViewFinder.findChildViewById<MaterialProgressBar>(view, 2131362901/*R.id.progress*/)
                                                            if (progress != null) {
                                                                i = 2131362929/*R.id.quick_action_directions*/
                                                                val quickActionDirections = ViewFinder.findChildViewById<QuickActionView>(view, 2131362929/*R.id.quick_action_directions*/)
                                                                if (quickActionDirections != null) {
                                                                    i = 2131362930/*R.id.quick_action_email*/
                                                                    val quickActionEmail = ViewFinder.findChildViewById<QuickActionView>(view, 2131362930/*R.id.quick_action_email*/)
                                                                    if (quickActionEmail != null) {
                                                                        i = 2131362931/*R.id.quick_action_phone*/
                                                                        val quickActionPhone = ViewFinder.findChildViewById<QuickActionView>(view, 2131362931/*R.id.quick_action_phone*/)
                                                                        if (quickActionPhone != null) {
                                                                            i = 2131362996/*R.id.scrollView*/
                                                                            if (ViewFinder.findChildViewById<NestedScrollView>(view, 2131362996/*R.id.scrollView*/) != null) {
                                                                                i = 2131363249/*R.id.title*/
                                                                                val title = ViewFinder.findChildViewById<TextView>(view, 2131363249/*R.id.title*/)
                                                                                if (title != null) {
                                                                                    i = 2131363282/*R.id.transit_system*/
                                                                                    val transitSystem = ViewFinder.findChildViewById<TextView>(view, 2131363282/*R.id.transit_system*/)
                                                                                    if (transitSystem != null) {
                                                                                        i = 2131363381
                                                                                        val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, 2131363381)
                                                                                        if (toolbar != null) {
                                                                                            // Built only after all nineteen lookups succeed.
                                                                                            // Sixteen of the views are passed along with the
                                                                                            // root, and the CoordinatorLayout cast happens here,
                                                                                            // so a root of another type throws
                                                                                            // ClassCastException.
                                                                                            return AgencyInfoFragmentBinding(view as CoordinatorLayout, appBar, buyTicketButton, collapsingToolbar, iconHeightSpacer, iconSpacer, agencyLogo, items, itemsError, itemsView, progress, quickActionDirections, quickActionEmail, quickActionPhone, title, transitSystem, toolbar)
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Any failed lookup falls out of the nested ifs to here, with i still set to the
                // id that returned null.
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            20 -> {
                val module = arg as Module
                // Every definition below uses this TypeQualifier, which ties it to the
                // AgencyInfoActivity scope built on the same module.
                val qualifier = TypeQualifier(AgencyInfoActivity::class)
                val scopeBuilder = ScopeDSL(qualifier, module)
                // Kind 21 is later passed to DefinitionBinder, so the view model definition also
                // gains PurchaseBarPaymentViewModel as a secondary type.
                val viewModelBinds = ScreenBindingFunction(21)
                val viewModelDefinition = agencyInfoViewModelOf()
                val factoryKind = Kind.Factory
                // One empty list is shared by all five BeanDefinitions. Kinds 21 to 24 replace a
                // definition's list with a new one built by plus and do not mutate it, so the
                // other definitions keep the empty list.
                val secondaryTypes = emptyList<KClass<*>>()
                // Factory kind: the definition is indexed under AgencyInfoViewModel first. It is
                // then wrapped in a KoinDefinition and handed to DefinitionBinder along with the
                // kind-21 lambda.
                val viewModelFactory = FactoryInstanceFactory(BeanDefinition(qualifier, AgencyInfoViewModel::class, null, viewModelDefinition, factoryKind, secondaryTypes)).also { module.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(module, viewModelFactory), viewModelBinds)
                val fragmentDefinition = agencyInfoFragmentOf()
                // The fragment is the only definition indexed without a DefinitionBinder call, so
                // it is registered under AgencyInfoFragment alone.
                val fragmentBean = BeanDefinition(qualifier, AgencyInfoFragment::class, null, fragmentDefinition, factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(fragmentBean))
                val adapterBinds = ScreenBindingFunction(22)
                val adapterDefinition = agencyDetailAdapterScopedOf()
                // The adapter, predicates and callbacks use the Scoped kind with
                // ScopedInstanceFactory, and are paired with kinds 22, 23 and 24 respectively.
                val scopedKind = Kind.Scoped
                val adapterFactory = ScopedInstanceFactory(BeanDefinition(qualifier, AgencyDetailAdapter::class, null, adapterDefinition, scopedKind, secondaryTypes)).also { module.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(module, adapterFactory), adapterBinds)
                val predicatesBinds = ScreenBindingFunction(23)
                val predicatesDefinition = recipientPredicatesScopedOf()
                val predicatesFactory = ScopedInstanceFactory(BeanDefinition(qualifier, RecipientPredicates::class, null, predicatesDefinition, scopedKind, secondaryTypes)).also { module.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(module, predicatesFactory), predicatesBinds)
                val callbacksBinds = ScreenBindingFunction(24)
                val callbacksDefinition = agencyInfoCallbacksScopedOf()
                val callbacksFactory = ScopedInstanceFactory(BeanDefinition(qualifier, AgencyInfoCallbacks::class, null, callbacksDefinition, scopedKind, secondaryTypes)).also { module.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(module, callbacksFactory), callbacksBinds)
                // Adds the dialog manager bindings through the ScopeDSL created on the same
                // qualifier and module.
                scopeBuilder.bindDialogManager()
                // Called with an empty block after every definition has been indexed, so it
                // contributes no definitions of its own.
                module.scope(qualifier) {}
                Unit
            }
            // Kinds 21 to 24 and 26 each append one secondary type to the BeanDefinition they
            // receive and return Unit. Applying one twice would list the type twice, because List
            // plus does not remove duplicates.
            21 -> {
                val definition = arg as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + PurchaseBarPaymentViewModel::class
                Unit
            }
            22 -> {
                val definition = arg as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + PurchaseBarScopedService::class
                Unit
            }
            23 -> {
                val definition = arg as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + BaseViewModel::class
                Unit
            }
            24 -> {
                val definition = arg as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + Renderer::class
                Unit
            }
            // Binds the ticket navigation bar with four lookups in the same missing-view pattern.
            25 -> {
                val view = arg as View
                var i = 2131362021/*R.id.apps*/
                val appsButton = ViewFinder.findChildViewById<MaterialButton>(view, 2131362021/*R.id.apps*/)
                if (appsButton != null) {
                    // The cast comes before the remaining lookups. A root with an apps button that
                    // is not a ConstraintLayout therefore throws ClassCastException even if a
                    // later view is missing.
                    val root = view as ConstraintLayout
                    i = 2131362123/*R.id.content*/
                    val content = ViewFinder.findChildViewById<ConstraintLayout>(view, 2131362123/*R.id.content*/)
                    if (content != null) {
                        i = 2131362556/*R.id.item_overlay*/
                        val itemOverlay = ViewFinder.findChildViewById<ShapeableImageView>(view, 2131362556/*R.id.item_overlay*/)
                        if (itemOverlay != null) {
                            i = 2131363441/*R.id.product*/
                            val product = ViewFinder.findChildViewById<AntiFraudView>(view, 2131363441/*R.id.product*/)
                            if (product != null) {
                                return TicketNavigationBarBinding(root, appsButton, content, itemOverlay, product)
                            }
                        }
                    }
                }

                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kind 20 does not use this kind. It appends TicketStore as the secondary type.
            26 -> {
                val definition = arg as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + TicketStore::class
                Unit
            }
            27 -> {
                // Casts to PanelState? and then ignores the value, so null is accepted but any
                // other non-PanelState value throws. The result is always Unit.
                arg as PanelState?
                Unit
            }
            // Returns its argument unchanged after checking that it is an AsyncImageState or null.
            28 -> arg as AsyncImageState?
            else -> {
                // Every kind outside 0 to 28, negative values included, lands here and binds the
                // alerts layout.
                val view = arg as View
                var i = 2131361891/*R.id.compose_view*/
                val composeView = ViewFinder.findChildViewById<ComposeView>(view, 2131361891/*R.id.compose_view*/)
                if (composeView != null) {
                    i = 2131361892
                    val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, 2131361892)
                    if (toolbar != null) {
                        // As in kind 12, the root cast happens only after both children are found.
                        val root = view as ConstraintLayout
                        return AlertsBinding(root, composeView, toolbar)
                    }
                }

                // i names the compose view or the toolbar, whichever lookup returned null first.
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
