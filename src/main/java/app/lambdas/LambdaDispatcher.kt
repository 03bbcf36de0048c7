/*
 * Wraps many small functions in one function object: the integer kind given at construction picks
 * the branch, and invoke casts its single argument to what that branch expects and returns the
 * result as Any?. One group of branches builds view bindings: each looks up required child views
 * in a fixed order and throws NullPointerException naming the first one that is absent. Kind 3
 * registers Koin definitions and creates kinds 4 and 5 as the option callbacks for two of them.
 * Kinds 15 to 28 turn a PreferenceSource string into zones, locales, lists or sets. The only state
 * is kind, and an argument of the wrong type fails with ClassCastException.
 */
package app.lambdas

import app.ui.binding.NearbyStopListBinding
import app.ui.binding.NearbyVehicleListBinding
import app.ui.binding.ProductListBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.ReservationsListBinding
import app.ui.binding.SearchBinding
import java.lang.StringBuilder as ToStringBuilder
import remoteconfig.PreferenceSource
import listeners.ListenerContract
import converters.DoubleConverter
import app.disruptions.SwitchLambda2
import app.widget.favourites.ServiceHandle
import app.widget.favourites.ServiceSupertype
import org.koin.dsl.ScopeDSL as FragmentModuleScope
import app.util2.CollectionSerializers
import app.util2.DefinitionBinder
import androidx.work.ListenableWorker
import parsing.NumberParser
import app.dispatch8.FavouritesSyncer
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import app.util3.ViewFinder
import org.koin.core.definition.Definition
import org.koin.dsl.binds
import org.koin.dsl.bind

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView

import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.transit_api.model.TransitStopType

import com.google.android.material.chip.ChipGroup

import java.time.ZoneId
import java.util.Locale

import kotlinx.serialization.KSerializer

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import org.koin.core.definition.BeanDefinition

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFilter
import travel.ticketless.app.extensions.TripEventProcessors
import travel.ticketless.app.ui.views.InlineErrorView
import travel.ticketless.app.ui.views.SearchBarView
import travel.ticketless.app.ui.views.NornerioBannerAdView
import travel.ticketless.app.usecase.ticketingType.TicketingTypeUseCase
import travel.nornerio.app.usecase.ticketingType.fromCode
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType
import travel.ticketless.app.widget.favourites.FavouritesSingletonOf
import travel.ticketless.app.widget.favourites.FavouritesWorkerOf
import travel.ticketless.app.widget.favourites.worker.FavouritesWidgetWorker
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import app.di2.KoinDefinition
import app.debug.AppHelpers
import registry.DefinitionRegistry
import koin.ScopeRegistry

/**
 * The branch is fixed for the life of the instance; any kind outside 0 to 28, negative values
 * included, reaches the else branch and builds a NearbyVehicleListBinding.
 */
class LambdaDispatcher(
    val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(arg0: Any?): Any? {
        when (kind) {
            0 -> {
                val type = arg0 as KClass<*>
                // A serializer from CollectionSerializers wins; an interface with none there falls
                // back to PolymorphicSerializer, and a concrete class with none there ends with
                // null.
                var serializer: KSerializer<*>? = CollectionSerializers.findSerializer(type)
                if (serializer == null) {
                    serializer = if (type.java.isInterface) PolymorphicSerializer(type) else null
                }
                // The nullable wrapper lets the found serializer also encode and decode null, so a
                // class with a serializer never yields a non-nullable one here.
                return if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
            1 -> {
                val view = arg0 as View
                // The root is cast before any lookup, so a root that is not a ConstraintLayout
                // fails with ClassCastException even when all children exist.
                val layout = view as ConstraintLayout
                // missingId is set to each view's ID just before that view is looked up, so when a
                // lookup comes back null the throw below reports exactly that view; the order of
                // the checks decides which one is named when several are absent.
                var missingId = 2131362501
                val imageView = ViewFinder.findChildViewById(view, 2131362501) as ImageView?
                if (imageView != null) {
                    missingId = 2131362656
                    val recyclerView = ViewFinder.findChildViewById(view, 2131362656) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362913
                        val progressBar = ViewFinder.findChildViewById(view, 2131362913) as MaterialProgressBar?
                        if (progressBar != null) {
                            missingId = 2131363303
                            val textView = ViewFinder.findChildViewById(view, 2131363303) as TextView?
                            if (textView != null) {
                                return ReservationsListBinding(layout, imageView, recyclerView, progressBar, textView)
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into a package:type/name string for the
                // message; an ID unknown to the resources would throw Resources.NotFoundException
                // instead.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            2 -> {
                val view = arg0 as View
                var missingId = 2131362069
                // Unlike kind 1, the root is cast to ConstraintLayout only at the return, so
                // missing children are reported before a wrong root type is.
                val chipGroup = ViewFinder.findChildViewById(view, 2131362069) as ChipGroup?
                if (chipGroup != null) {
                    missingId = 2131362129
                    val errorView = ViewFinder.findChildViewById(view, 2131362129) as InlineErrorView?
                    if (errorView != null) {
                        missingId = 2131362273
                        // Required by the layout, but not kept in the binding.
                        if (ViewFinder.findChildViewById(view, 2131362273) as ImageView? != null) {
                            missingId = 2131362457
                            val group = ViewFinder.findChildViewById(view, 2131362457) as Group?
                            if (group != null) {
                                missingId = 2131362655
                                val recyclerView = ViewFinder.findChildViewById(view, 2131362655) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = 2131362910
                                    val progressBar = ViewFinder.findChildViewById(view, 2131362910) as MaterialProgressBar?
                                    if (progressBar != null) {
                                        return ProductListBinding(view as ConstraintLayout, chipGroup, errorView, group, recyclerView, progressBar)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            3 -> {
                val module = arg0 as Module
                val singletonOptions = LambdaDispatcher(4)
                // Kind 4, passed with this singleton, adds ServiceSupertype to its secondary
                // types.
                val singletonConstructor = FavouritesSingletonOf()
                // Both singletons are created at start only when the module is; the worker factory
                // never is.
                DefinitionBinder.applyOptions(
                    module.single<ServiceHandle>(definition = singletonConstructor as Definition<ServiceHandle>),
                    singletonOptions
                )
                val workerOptions = LambdaDispatcher(5)
                val workerConstructor = FavouritesWorkerOf()
                val workerQualifier = TypeQualifier(FavouritesWidgetWorker::class)
                // The factory is qualified by the worker's own type, and kind 5 later sets that
                // same qualifier again on the definition.
                val workerDefinition = module.factory<FavouritesWidgetWorker>(
                    workerQualifier, workerConstructor as Definition<FavouritesWidgetWorker>
                )
                // The extra ListenableWorker binding gives the worker factory a second type under
                // which it is registered.
                workerDefinition.bind(ListenableWorker::class)
                DefinitionBinder.applyOptions(workerDefinition, workerOptions)
                // Also registers the syncer under its contract type, so a lookup by the contract
                // type reaches this same singleton.
                module.single<FavouritesSyncer>(definition = SwitchLambda2(29) as Definition<FavouritesSyncer>)
                    .binds(arrayOf(ListenerContract::class))
                // Returning Unit marks kind 3 as a module setup block that hands nothing back.
                return Unit
            }
            4 -> {
                val definition = arg0 as BeanDefinition<*>
                // List plus appends, so earlier secondary types stay, and applying this to the
                // same definition twice lists ServiceSupertype twice.
                definition.secondaryTypes = definition.secondaryTypes + ServiceSupertype::class
                return Unit
            }
            5 -> {
                val definition = arg0 as BeanDefinition<*>
                // Replaces any qualifier the definition already had rather than adding to it.
                definition.qualifier = TypeQualifier(FavouritesWidgetWorker::class)
                return Unit
            }
            6 -> {
                // Kinds 6, 12 and 14 only check the argument's type and return Unit.
                arg0 as FragmentModuleScope
                return Unit
            }
            7 -> {
                val view = arg0 as View
                var missingId = 2131362152
                val searchBar = ViewFinder.findChildViewById(view, 2131362152) as SearchBarView?
                if (searchBar != null) {
                    missingId = 2131362153
                    val container = ViewFinder.findChildViewById(view, 2131362153) as FragmentContainerView?
                    if (container != null) {
                        missingId = 2131363440
                        val bannerAd = ViewFinder.findChildViewById(view, 2131363440) as NornerioBannerAdView?
                        if (bannerAd != null) {
                            return SearchBinding(view as ConstraintLayout, searchBar, container, bannerAd)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Kinds 8, 9 and 10 capitalise the first character with the device's default locale,
            // so "bus" gives "Bus"; a string that starts with a non-letter comes back unchanged.
            8 -> return (arg0 as String).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            9 -> return (arg0 as String).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            10 -> return (arg0 as String).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            11 -> {
                val view = arg0 as View
                // The only child is checked directly, so the ID in the message is always this
                // recycler view's.
                val recyclerView = ViewFinder.findChildViewById(view, 2131362654) as RecyclerView?
                if (recyclerView == null) {
                    val resourceName = view.resources.getResourceName(2131362654)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return RecyclerBinding(view as ConstraintLayout, recyclerView)
            }
            12 -> {
                arg0 as ToStringBuilder
                return Unit
            }
            13 -> {
                val view = arg0 as View
                // missingId starts at the progress bar's ID because the error view, though checked
                // first, sets its own ID only in the else branch when it is absent.
                var missingId = 2131362903
                val errorView = ViewFinder.findChildViewById(view, 2131362340) as InlineErrorView?
                if (errorView != null) {
                    val progressBar = ViewFinder.findChildViewById(view, 2131362903) as MaterialProgressBar?
                    if (progressBar != null) {
                        missingId = 2131362940
                        val recyclerView = ViewFinder.findChildViewById(view, 2131362940) as RecyclerView?
                        if (recyclerView != null) {
                            return NearbyStopListBinding(view as ConstraintLayout, recyclerView, progressBar, errorView)
                        }
                    }
                } else {
                    missingId = 2131362340
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            14 -> {
                arg0 as FragmentModuleScope
                return Unit
            }
            15 -> {
                val source = arg0 as PreferenceSource
                // A null string from the source gives a null zone without trying to parse it.
                val value = source.stringValue()
                var zoneId: ZoneId? = null
                if (value != null) {
                    // An unknown zone id leaves the result null.
                    try {
                        // ZoneId.of throws DateTimeException, a RuntimeException, both for a badly
                        // formed ID and for an unknown region, and either one is swallowed here.
                        zoneId = ZoneId.of(value)
                    } catch (e: RuntimeException) {
                    }
                }
                return zoneId
            }
            16 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // Every space and comma is a separator, so "A, B" becomes ["a", "", "b"]; the
                // empty token between the comma and the space is kept.
                return value.split(' ', ',').map { it.lowercase(Locale.ROOT) }
            }
            17 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // trim also strips tabs and other whitespace that the split leaves inside tokens.
                val tokens = value.split(' ', ',').map { it.trim().lowercase(Locale.ROOT) }
                val types = tokens.mapNotNull { TicketingType.fromCode(it) }
                // An empty result becomes null, so the caller sees the same null for a missing
                // value as for a value with no recognised codes.
                return if (types.isNotEmpty()) types else null
            }
            18 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // A token is kept only if parseDouble gives a number from 0.0 to 1.0 inclusive;
                // NaN fails both comparisons and is dropped too.
                val fractions = value.split(',', ' ').mapNotNull { token ->
                    NumberParser.parseDouble(token)?.takeIf { 0.0 <= it && it <= 1.0 }
                }
                // The kept values are sorted ascending, so numbers 0.5, 2 and 0.25 give [0.25,
                // 0.5].
                return fractions.sorted()
            }
            19 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // Same parsing as kind 18: fractions in 0.0 to 1.0, sorted ascending, null only
                // when the value is missing.
                val fractions = value.split(',', ' ').mapNotNull { token ->
                    NumberParser.parseDouble(token)?.takeIf { 0.0 <= it && it <= 1.0 }
                }
                return fractions.sorted()
            }
            20 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // Like kind 16, but each token is also trimmed; empty tokens are still kept in the
                // list.
                return value.split(' ', ',').map { it.trim().lowercase(Locale.ROOT) }
            }
            21 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // Only commas separate here, and names must match case-sensitively after trimming;
                // unknown names are dropped.
                val types = value.split(',').mapNotNull { token ->
                    when (token.trim()) {
                        "UTBarcode" -> ValidationType.UTBarcode
                        "BarcodeImage" -> ValidationType.BarcodeImage
                        "LothianVisualValidation" -> ValidationType.LothianVisualValidation
                        "TicketerBarcode" -> ValidationType.TicketerBarcode
                        "RenvoToVisualValidation" -> ValidationType.RenvoToVisualValidation
                        "Smartcard" -> ValidationType.Smartcard
                        "AgencyVisualValidation" -> ValidationType.AgencyVisualValidation
                        else -> null
                    }
                }
                // The set removes duplicates, and a value that matches nothing gives an empty set
                // rather than null.
                return types.toSet()
            }
            // The cast accepts null, so a null Double reaches DoubleConverter unchanged, while a
            // boxed Int or other number fails the cast.
            22 -> return DoubleConverter.convert(arg0 as Double?)
            23 -> return DoubleConverter.convert(arg0 as Double?)
            24 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // "beacon, timer" gives {Beacon, Timer}; matching is exact, so "Beacon" with a
                // capital is dropped.
                val processors = value.split(",").mapNotNull { token ->
                    val trimmed = token.trim()
                    if (trimmed == "beacon") {
                        TripEventProcessors.Beacon
                    } else if (trimmed == "timer") {
                        TripEventProcessors.Timer
                    } else {
                        null
                    }
                }
                return processors.toSet()
            }
            25 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                val tokens = value.split(' ', ',').map { it.trim().lowercase(Locale.ROOT) }
                // A token matches an enum entry whose name, lowercased, is equal to it, so the
                // value's case does not matter; tokens that match no entry, empty ones included,
                // are dropped.
                val filters = tokens.mapNotNull { token ->
                    TransitStopFilterType.entries.find { it.name.lowercase(Locale.ROOT) == token }
                }
                return filters.toSet()
            }
            26 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue()
                // Locale.forLanguageTag does not throw on a badly formed tag; it keeps what it can
                // parse, so any non-null value yields a Locale.
                return if (value != null) Locale.forLanguageTag(value) else null
            }
            27 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                // Tokens are compared with each entry's key exactly as they come from the split;
                // the result is a List, so input order and duplicates are kept.
                return value.split(' ', ',').mapNotNull { token ->
                    JourneyModeFilter.entries.find { it.key == token }
                }
            }
            28 -> {
                val source = arg0 as PreferenceSource
                val value = source.stringValue() ?: return null
                val tokens = value.split(' ', ',').map { it.trim().lowercase(Locale.ROOT) }
                val stopTypes = tokens.mapNotNull { token ->
                    TransitStopType.entries.find { it.name.lowercase(Locale.ROOT) == token }
                }
                // As in kind 25, names are matched case-insensitively and repeats collapse in the
                // returned set.
                return stopTypes.toSet()
            }
            else -> {
                // Same lookup order as kind 13; only the recycler view's ID and the binding type
                // differ.
                val view = arg0 as View
                var missingId = 2131362903
                val errorView = ViewFinder.findChildViewById(view, 2131362340) as InlineErrorView?
                if (errorView != null) {
                    val progressBar = ViewFinder.findChildViewById(view, 2131362903) as MaterialProgressBar?
                    if (progressBar != null) {
                        missingId = 2131362941
                        val recyclerView = ViewFinder.findChildViewById(view, 2131362941) as RecyclerView?
                        if (recyclerView != null) {
                            return NearbyVehicleListBinding(view as ConstraintLayout, recyclerView, progressBar, errorView)
                        }
                    }
                } else {
                    missingId = 2131362340
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
