/*
 * Packs many two-argument functions into one BinaryFunction selected by caseIndex. They cover
 * disruption filtering by selected route, boolean and equality checks, coroutine context merging,
 * keyboard and window-inset handling, serializer lookup, product mapping, and building objects
 * from a Koin Scope. Branches that build objects read their dependencies from the Scope passed as
 * first and ignore second, so that scope must already hold those definitions. Each branch casts
 * its arguments to fixed types, so pairing an index with other types throws ClassCastException.
 * Branches share no state beyond caseIndex.
 */
package app.disruptions

import account.AccountSource
import app.account.model.UserInfo
import app.pelmetor.lambdas.TokenListFirstAction
import app.feature.AdsLoader
import app.ads.AdManager
import app.ads.DelegatingAdLoader
import adsources.OfTypeProvider
import adsources.SingleOfType
import agencydata.AgencyRepository
import agencyinfo.AgencyInfoProvider
import analytics.AnalyticsTracker
import app.favourites.mapping.FavouritesRepository
import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.koin.ext.getFullName
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import components.ComponentHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import database.ReservationsDatabase
import deeplinks.ProductDeepLinkHandler
import entries.CollectionEntry
import app.dispatch8.FavouritesSyncer
import functions.BinaryFunction
import helpers.DatabaseFactory
import helpers.makeNullable
import app.main.Host
import insets.ViewCompat2
import insets.WindowInsets2
import java.util.Optional
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import app.navigation.MainNavigator
import org.koin.core.scope.Scope
import app.product.navigation.ExpandableProduct
import app.resource.ValueHolder
import recipients.RecipientCombiner
import serializers.SerializersModuleHolder
import state.AppState
import stops.ZenbeVoStopSourceAdapter
import threading.ThreadContextElement
import app.callbacks.TravelTokenTypeItem
import tracking.Tracker
import transit.MapPreferences
import travel.nornerio.app.R
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract
import app.util2.CollectionSerializers
import app.util2.hideKeyboard
import app.util2.showKeyboard as postDelayedRun
import walletstore.WalletRepository
import app.util6.ClassNameCache

class SwitchLambda2(val caseIndex: Int) : BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val result: Any?
        when (caseIndex) {
            0 -> {
                // A null list is returned as is only when no route is selected; with a selection,
                // the !! below throws on null.
                var disruptions = first as List<DisruptionsContract.Model.Disruption>?
                val optional = second as Optional<List<InfoPanelContract.SelectableTransitRoute>>?
                val selectedRoutes = optional?.orElse(null)
                    ?.filter { it.isSelected == true }
                    ?.takeIf { it.isNotEmpty() }
                // selectedRoutes is null when the Optional is null or empty, or when no route has
                // isSelected true, and then the list is returned unfiltered.
                if (selectedRoutes != null) {
                    // Keep disruptions without routes and those touching at least one selected route
                    disruptions = disruptions!!.filter { disruption ->
                        val routes = disruption.routes.takeIf { it.isNotEmpty() }
                        // Example: with route 12 selected, disruptions with routes [] or [12, 30]
                        // stay and one with [30] is dropped; names are matched by equality.
                        routes == null || routes.any { route ->
                            selectedRoutes.any { selectedRoute ->
                                selectedRoute.name == route
                            }
                        }
                    }
                }
                result = disruptions
            }
            1 -> {
                val noAdsIap = first as Boolean
                val other = second as Boolean
                // The result is true if either flag is set.
                result = noAdsIap || other
            }
            2 -> {
                val scope = first as Scope
                // canRemoveAds from the remote config settings held in the scope decides which ad
                // loader the scope receives.
                val settings = (scope.get<ComponentHolder>() as AppClientConfig).config as RemoteConfigSettings
                val canRemoveAds = settings.canRemoveAds

                result = when (canRemoveAds) {
                    true -> {
                        // AdManager also gets the Context, tracker, account source and component
                        // holder, while DelegatingAdLoader below gets only the ad-source provider.
                        AdManager(
                            scope.get<Context>(),
                            scope.get<SingleOfType>(),
                            scope.get<Tracker>(),
                            scope.get<AccountSource>(),
                            scope.get<ComponentHolder>()
                        )
                    }
                    false -> DelegatingAdLoader(scope.get<SingleOfType>())
                }
            }
            3 -> {
                // Returns first as a Boolean and ignores second; branch 8 does the same without a
                // cast.
                result = first as Boolean
            }
            4 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // plus replaces any element of context that has the same key as element; branches
                // 4 and 5 are identical.
                result = context.plus(element)
            }
            5 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                result = context.plus(element)
            }
            6 -> {
                val view = first as View
                val visible = second as Boolean
                when (visible) {
                    // postDelayedRun is showKeyboard imported under another name, so true shows
                    // the keyboard for the view and false hides it.
                    true -> view.postDelayedRun()
                    false -> view.hideKeyboard()
                }
                result = Unit
            }
            7 -> {
                val item = second as TravelTokenTypeItem
                // Only second is read, and its type becomes the result.
                result = item.type
            }
            8 -> {
                result = first
            }
            9 -> {
                result = CollectionEntry(first, second)
            }
            10 -> {
                val scope = first as Scope
                // Branches 10, 11, 12 and 14 return one scope lookup cast to the target type, and
                // branch 13 wraps its lookup in an adapter.
                result = scope.get<Host>() as ProductDeepLinkHandler
            }
            11 -> {
                val scope = first as Scope
                result = scope.get<Host>() as AgencyRepository
            }
            12 -> {
                val scope = first as Scope
                result = scope.get<MainNavigator>() as WalletRepository
            }
            13 -> {
                val scope = first as Scope
                val stopSource = scope.get<MapPreferences>() as ZenbeVoTransitStopSource
                result = ZenbeVoStopSourceAdapter(stopSource)
            }
            14 -> {
                val scope = first as Scope
                result = scope.get<Host>() as AgencyInfoProvider
            }
            15 -> {
                val old = first as AppState
                val new = second as AppState
                // The previous state comes first and the next second, so consumers can compare
                // them in that order.
                result = Pair(old, new)
            }
            16 -> {
                // Uses equals, so structurally equal values match and two nulls count as equal.
                result = first == second
            }
            17 -> {
                val view = first as View
                val insets = second as WindowInsets2
                val impl = insets
                // 7 selects the system bars
                val top = impl.getInsets(7).top
                // Only the top padding changes, taking the inset height, while the other paddings
                // are kept.
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                // Example: a spacing of 16 px and a top inset of 24 px give a height of 40 px.
                layoutParams.height = view.resources.getDimensionPixelOffset(R.dimen.global_uniform_spacing) + impl.getInsets(7).top
                // Reassigning layoutParams makes the view lay out again with the new height.
                view.layoutParams = layoutParams
                // The unchanged insets go on to the default handling, and its result is returned;
                // branch 25 repeats these steps exactly.
                result = ViewCompat2.onApplyWindowInsets(view, insets)
            }
            18 -> {
                val purchases = first as ValueHolder<*>
                val userInfo = second as UserInfo
                result = Pair(purchases, userInfo)
            }
            19 -> {
                val count = first as Int
                // Increments a counter; first must be a non-null Int.
                result = count + 1
            }
            20 -> {
                val element = second as CoroutineContext.Element
                // Counts the thread context elements of a context
                result = when (element) {
                    is ThreadContextElement -> {
                        val count = (first as? Int) ?: 1
                        when (count) {
                            0 -> element
                            else -> Integer.valueOf(count + 1)
                        }
                    }
                    else -> first
                }
            }
            21 -> {
                // Keeps the first ThreadContextElement found, and only when it is null does it try
                // second, giving null if second is another kind of element.
                val found = first as ThreadContextElement?
                result = found ?: second as? ThreadContextElement
            }
            22 -> {
                result = first as RecipientCombiner
            }
            23 -> {
                val scope = first as Scope
                // A new database is built each time this branch runs, so how often that happens
                // depends on how the scope defines it.
                result = DatabaseFactory.builder(
                    scope.get<Context>(), ZenbeVoPlacesRoomStore::class.java, "UTPlacesDB"
                ).build() as ReservationsDatabase
            }
            24 -> {
                val scope = first as Scope
                // getAll collects every OfTypeProvider registered in the scope, giving AdsLoader
                // all of them, or an empty list when none exist.
                result = AdsLoader(scope.getAll<OfTypeProvider>())
            }
            25 -> {
                val view = first as View
                val insets = second as WindowInsets2
                val impl = insets
                // 7 selects the system bars
                val top = impl.getInsets(7).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = view.resources.getDimensionPixelOffset(R.dimen.global_uniform_spacing) + impl.getInsets(7).top
                view.layoutParams = layoutParams
                result = ViewCompat2.onApplyWindowInsets(view, insets)
            }
            26 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // Serializers are looked up for each type argument against an empty module, and !!
                // throws if the lookup returns null.
                val serializers = CollectionSerializers.serializersForTypes(SerializersModuleHolder.empty, types, true)!!
                // TokenListFirstAction carries the type list and the value 1, while branch 27
                // passes 2 and makes the result nullable.
                result = CollectionSerializers.parametrizedSerializer(clazz, serializers, TokenListFirstAction(types, 1))
            }
            27 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = CollectionSerializers.serializersForTypes(SerializersModuleHolder.empty, types, true)!!
                val serializer = CollectionSerializers.parametrizedSerializer(clazz, serializers, TokenListFirstAction(types, 2))
                // A null serializer stays null instead of being wrapped.
                result = if (serializer != null) makeNullable(serializer) else null
            }
            28 -> {
                val products = first as Pair<*, *>
                val selectedIds = second as List<*>
                val models = products.first as Iterable<ProductModel>
                // Each model is flagged true when its id appears in selectedIds; contains uses
                // equals, so the ids must match in type as well as value.
                val items = models.map { model ->
                    ExpandableProduct(model, selectedIds.contains(model.id))
                }
                // The second element of products passes through untouched.
                result = Pair(items, products.second)
            }
            else -> {
                val scope = first as Scope
                FavouritesSyncer::class.getFullName()
                // This fallback, used for any index above 28 or below 0, builds a FavouritesSyncer
                // from three scope lookups.
                result = FavouritesSyncer(
                    scope.get<Context>(),
                    scope.get<AccountSource>(),
                    scope.get<FavouritesRepository>()
                )
            }
        }
        return result
    }

}
