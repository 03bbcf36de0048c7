/*
 * Emits one of four composable contents chosen by `kind`, receiving the composer and changed flags
 * as the second and third slot arguments. Kind 0 shows either one checkbox row per transit filter
 * or a single transit-layer toggle. Kind 1 shows rows for custom location filters. Kind 2 shows
 * dropdown items for strings that match a query. Any other kind shows a trip's menu items. Each
 * checkbox callback is cached in the composer's remembered slot and rebuilt only when the callback
 * or filter it wraps changes. Every started replaceable group is closed before the branch ends.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dispatch4

import android.content.Context
import app.compose.lambdas.MaterialCalls
import androidx.compose.runtime.Composer as d_2
import androidx.compose.ui.platform.LocalContext
import app.compose.Composer
import app.compose.ComposerCompanion
import androidx.compose.runtime.MutableState
import app.compose.State
import app.compose.internal.ComposableLambdas
import functions.TwoArgFunction as BinaryFunction
import app.functions.ContentSlot
import app.gift.GiftTicketButtonContent
import app.gift.GiftTicketDeferredAction
import app.images.IconProvider
import app.map.StopFilter
import androidx.compose.ui.text.input.TextFieldValue
import app.triphistory.compose.ComposableSingletons
import app.triphistory.compose.TripMenuItemAction
import app.util2.ByteArrays
import app.util2.DrawableResources
import app.util2.SerialUtils
import app.util2.SettingsComposables
import app.viewmodels.ViewState
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import travel.ticketless.app.activities.gift.GiftTicketActivity
import travel.ticketless.app.ui.icons.TicketlessTransitIcon
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase.Filter
import kotlin.NoWhenBranchMatchedException

/**
 * The roles of the three untyped fields depend on `kind`. For kind 0, `state` is a ViewState,
 * `data` the preference callback and `callback` the filter callback. Kind 1 takes a ViewState, an
 * optional IconProvider and a filter callback. Kind 2 takes a State holding a list, a MutableState
 * of TextFieldValue and a GiftTicketActivity. Otherwise the fields are a PassengerTripModel, a
 * two-argument function and a MutableState<Boolean>.
 */
class FilterSectionComposable(
    val state: Any?,
    val data: Any?,
    val callback: Any?,
    val kind: Int
) : ContentSlot {

    /**
     * The first argument is not read; the second must be the composer and the third a Number
     * holding the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val empty = ComposerCompanion.empty
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        // Nothing changed: let the composer skip this content.
        if ((changedFlags and 0x51) == 16) {
            // Example: flags 0x12 masked with 0x51 give 0x10, so a skip is tried, while 0x11 gives
            // 0x11 and the body always runs. Even on a match, the body runs when the composer is
            // not currently skipping.
            val composerImpl = composer as d_2
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
        when (kind) {
            0 -> {
                val viewState = state as ViewState
                if (viewState.showTransitFilters) {
                    val composerImpl = composer as d_2
                    // The two branches open groups with different keys, so the composer treats
                    // them as separate content when showTransitFilters flips.
                    composerImpl.startReplaceableGroup(-786395034)
                    for (filter in viewState.transitFilters as List<StopFilter>) {
                        // Maps the filter type's ordinal to an icon. Ordinals 0 and 6 share the
                        // bus icon, and any ordinal above 9 throws.
                        val icon = when (filter.type.ordinal) {
                            0 -> TicketlessTransitIcon.Bus
                            1 -> TicketlessTransitIcon.Rail
                            2 -> TicketlessTransitIcon.Subway
                            3 -> TicketlessTransitIcon.CycleHired
                            4 -> TicketlessTransitIcon.Tram
                            5 -> TicketlessTransitIcon.Ferry
                            6 -> TicketlessTransitIcon.Bus
                            7 -> TicketlessTransitIcon.CableCar
                            8 -> TicketlessTransitIcon.Car
                            9 -> TicketlessTransitIcon.Air
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val iconPainter = DrawableResources.painterResource(composerImpl, icon.drawableRes)
                        // The label is chosen from the same ordinal, so icon and label stay in
                        // step; unlike the icons, each ordinal has its own label.
                        val stringRes = when (filter.type.ordinal) {
                            0 -> 2132018588
                            1 -> 2132018599
                            2 -> 2132018600
                            3 -> 2132018592
                            4 -> 2132018601
                            5 -> 2132018595
                            6 -> 2132018591
                            7 -> 2132018589
                            8 -> 2132018590
                            9 -> 2132018587
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val name = SerialUtils.getString2(composerImpl, stringRes)
                        // This inner group gives each row's remembered callback its own slot.
                        composerImpl.startReplaceableGroup(-1863468156)
                        val onFilterChanged = callback as Function1<*, *>
                        // `or` evaluates both changed checks on every pass. The callback is
                        // rebuilt if either the outer callback or this filter differs from last
                        // time.
                        val changed = composerImpl.changed(onFilterChanged) or composerImpl.changed(filter)
                        var onCheckedChange: Any? = composerImpl.rememberedValue()
                        // The composer's empty sentinel means nothing is remembered yet, so the
                        // first composition always builds the callback.
                        if (changed || onCheckedChange === empty) {
                            onCheckedChange = FilterCheckedChangeLambda(onFilterChanged, 0, filter)
                            composerImpl.updateRememberedValue(onCheckedChange)
                        }
                        composerImpl.endReplaceableGroup()
                        // The checkbox shows the filter's own enabled value, and `selected` is
                        // always false in this file's rows.
                        SettingsComposables.showIconCheckboxRow(
                            modifier = null,
                            icon = iconPainter,
                            name = name,
                            enabled = filter.enabled,
                            selected = false,
                            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
                            composer = composerImpl,
                            changedFlags = 64,
                            defaultFlags = 17
                        )
                    }
                    composerImpl.endReplaceableGroup()
                } else {
                    val composerImpl = composer as d_2
                    composerImpl.startReplaceableGroup(-785825688)
                    // This is the fallback when transit filters are hidden: a single row whose
                    // value is viewState.showTransit and whose toggle reports the transit layer.
                    val iconPainter = DrawableResources.painterResource(composerImpl, 2131231183)
                    val name = SerialUtils.getString2(composerImpl, 2132017515)
                    composerImpl.startReplaceableGroup(1914323190)
                    val onPreferenceChanged = data as BinaryFunction
                    val changed = composerImpl.changed(onPreferenceChanged)
                    var onCheckedChange: Any? = composerImpl.rememberedValue()
                    if (changed || onCheckedChange === empty) {
                        // Kind 3 falls into PreferenceToggleLambda's default branch, which passes
                        // TransitLayer with the new value.
                        onCheckedChange = PreferenceToggleLambda(onPreferenceChanged, 3)
                        composerImpl.updateRememberedValue(onCheckedChange)
                    }
                    composerImpl.endReplaceableGroup()
                    SettingsComposables.showIconCheckboxRow(
                        modifier = null,
                        icon = iconPainter,
                        name = name,
                        enabled = viewState.showTransit,
                        selected = false,
                        onCheckedChange = onCheckedChange as (Boolean) -> Unit,
                        composer = composerImpl,
                        changedFlags = 64,
                        defaultFlags = 17
                    )
                    composerImpl.endReplaceableGroup()
                }
            }
            1 -> {
                for (filter2 in (state as ViewState).customLocationFilters as List<Filter>) {
                    // A filter whose icon painter comes back null is skipped entirely, so it emits
                    // no row and no group.
                    val layerIcon = ByteArrays.rememberIconPainter(data as IconProvider?, filter2.category.iconUrl, composer, 8) ?: continue
                    val composerImpl = composer as d_2
                    val context = composerImpl.consume(LocalContext) as Context
                    val categoryInfo = filter2.category
                    // The category's label is looked up by resource name.
                    val identifier = context.resources.getIdentifier(categoryInfo.nameResourceName, "string", context.packageName)
                    // getIdentifier returns 0 when no resource matches. Mapping 0 to null drops
                    // the row, so a filter whose name resource is missing is not shown.
                    val stringResId: Int? = if (identifier == 0) null else identifier
                    if (stringResId != null) {
                        val name2 = SerialUtils.getString2(composerImpl, stringResId)
                        composerImpl.startReplaceableGroup(-1863414005)
                        val onFilterChanged = callback as Function1<*, *>
                        val changed = composerImpl.changed(onFilterChanged) or composerImpl.changed(filter2)
                        var onCheckedChange: Any? = composerImpl.rememberedValue()
                        if (changed || onCheckedChange === empty) {
                            onCheckedChange = FilterCheckedChangeLambda(onFilterChanged, 1, filter2)
                            composerImpl.updateRememberedValue(onCheckedChange)
                        }
                        composerImpl.endReplaceableGroup()
                        SettingsComposables.showIconCheckboxRow(
                            modifier = null,
                            icon = layerIcon,
                            name = name2,
                            enabled = filter2.enabled,
                            selected = false,
                            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
                            composer = composerImpl,
                            changedFlags = 0,
                            defaultFlags = 17
                        )
                    }
                }
            }
            2 -> {
                // Each element of the state's list is cast to String, so a non-string element
                // throws.
                val stateValue = (state as State<*>).value as List<*>
                val filteredItems = ArrayList<Any?>()
                val queryState = data as MutableState<*>
                for (element in stateValue) {
                    val giftTicket = element as String
                    // A blank query keeps nothing, so the menu stays empty until text is typed.
                    // Matching is case-sensitive: a query of "ab" matches "cab" but not "CAB".
                    if (!(queryState.value as TextFieldValue).annotatedText.text.isBlank()
                        && giftTicket.contains((queryState.value as TextFieldValue).annotatedText.text, false)
                    ) {
                        filteredItems.add(element)
                    }
                }
                for (item in filteredItems) {
                    // Each matching string gets its own deferred action and button content, built
                    // from the string, the activity and the query state.
                    val deferredAction = GiftTicketDeferredAction(item as String, callback as GiftTicketActivity, queryState, 0)
                    val buttonContent = ComposableLambdas.composableLambda(composer, 2029055130, GiftTicketButtonContent(item, 0))
                    MaterialCalls.dropdownMenuItem(deferredAction, null, false, null, null, buttonContent, composer, 196608)
                }
            }
            else -> {
                // Builds up to four menu items for one trip. Each action shares the callback, trip
                // and boolean state and differs only by its index, 0 to 3.
                val otpTrip = state as PassengerTripModel
                val contentVm = callback as MutableState<Boolean>
                val companion = TripMenuItemAction(data as BinaryFunction, otpTrip, contentVm, 0)
                MaterialCalls.dropdownMenuItem(companion, null, false, null, null, ComposableSingletons.lambda1815932649, composer, 196608)
                val composerImpl = composer as d_2
                // Only the second item depends on routing, so it sits in its own group. This keeps
                // the items that follow at stable positions whether or not routing is present.
                composerImpl.startReplaceableGroup(177742047)
                if (otpTrip.routing != null) {
                    val companion2 = TripMenuItemAction(data as BinaryFunction, otpTrip, contentVm, 1)
                    MaterialCalls.dropdownMenuItem(companion2, null, false, null, null, ComposableSingletons.lambdaMinus1798455932, composerImpl, 196608)
                }
                composerImpl.endReplaceableGroup()
                val companion3 = TripMenuItemAction(data as BinaryFunction, otpTrip, contentVm, 2)
                MaterialCalls.dropdownMenuItem(companion3, null, false, null, null, ComposableSingletons.lambda1351693408, composerImpl, 196608)
                val companion4 = TripMenuItemAction(data as BinaryFunction, otpTrip, contentVm, 3)
                MaterialCalls.dropdownMenuItem(companion4, null, false, null, null, ComposableSingletons.lambdaMinus56517343, composerImpl, 196608)
            }
        }
        return Unit
    }
}
