package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.RestartCalls
import app.journey.filters.JourneyFiltersViewModel
import app.lambdas2.ActionSetting
import app.lambdas2.BooleanSetting
import app.lambdas2.SettingsCoordinator
import app.lambdas2.SettingsViewModel
import app.ui.screens.CustomLinkItem
import app.util2.SettingsComposables2
import checkout.CheckoutCallback
import checkout.DatePickerItem
import checkout.DatePickerViewState
import checkout.QuantityState
import java.time.ZonedDateTime
import travel.nornerio.app.R

/*
 * The screen pieces that the restart lambdas in ralvalix (ScreenSetLambda, MultiScreenLambda)
 * re-invoke from this package. Each composable has a plain overload that takes the composer and
 * the changed flags explicitly, as those lambdas call it, and runs it as a composable lambda
 * through app.compose.RestartCalls (Java).
 */

/**
 * The start-date row for callbacks that are plain functions (the checkout view model's handlers):
 * one day tile a date, a tapped day handed to [onStartDateSelected], the calendar button handing
 * the selected (or else the first) date to [onSelectDate].
 */
@Composable
fun ItemList(
    viewState: DatePickerViewState,
    onStartDateSelected: (ZonedDateTime) -> Unit,
    onSelectDate: (ZonedDateTime) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        viewState.items.forEach { item ->
            app.util2.ItemContent(item, onClick = { onStartDateSelected(item.representedDate) })
        }
        if (viewState.items.isNotEmpty()) {
            Box(
                modifier = Modifier.clip(CircleShape).clickable {
                    onSelectDate((viewState.items.firstOrNull { it.selected } ?: viewState.items.first()).representedDate)
                }
            ) {
                Icon(Icons.Filled.DateRange, contentDescription = null, modifier = Modifier.padding(8.dp))
            }
        }
    }
}

@JvmName("ItemListWithComposer")
fun ItemList(
    viewState: DatePickerViewState,
    onStartDateSelected: CheckoutCallback,
    onSelectDate: CheckoutCallback,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { ItemList(viewState, onStartDateSelected, onSelectDate) }
    RestartCalls.content(content, composer, changed)
}

/** One day tile of the start-date row (app.util2.ItemContent). */
@JvmName("ItemContentWithComposer")
fun ItemContent(item: DatePickerItem, onClick: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { app.util2.ItemContent(item, onClick) }
    RestartCalls.content(content, composer, changed)
}

/**
 * The quantity stepper: minus and plus around [state]'s quantity (1 up to its maximum); each step
 * hands the new quantity to [onQuantityChanged].
 */
@Composable
fun quantityStepper(state: QuantityState, onQuantityChanged: (Int) -> Unit) {
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onQuantityChanged(state.quantity - 1) }, enabled = state.quantity > 1) {
            Icon(Icons.Filled.Remove, contentDescription = stringResource(R.string.quantity_decrease))
        }
        Text(state.quantity.toString())
        IconButton(onClick = { onQuantityChanged(state.quantity + 1) }, enabled = state.quantity < state.maximum) {
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.quantity_increase))
        }
    }
}

@JvmName("quantityStepperWithComposer")
fun quantityStepper(state: QuantityState, onQuantityChanged: CheckoutCallback, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { quantityStepper(state, onQuantityChanged) }
    RestartCalls.content(content, composer, changed)
}

/**
 * The journey mode filters with their own buttons: one checkbox row a mode (a tap toggles it on
 * [viewModel]); confirm saves the edits and runs [onConfirmClick], cancel runs [onCancelClick].
 */
@Composable
fun PreferenceListContent(viewModel: JourneyFiltersViewModel, onConfirmClick: () -> Unit, onCancelClick: () -> Unit) {
    val filters = viewModel.filters.observeAsState(emptyList())
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(stringResource(R.string.journey_mode_filters_title), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.h6)
        filters.value.forEach { item ->
            Row(
                Modifier.fillMaxWidth().toggleable(item.enabled, onValueChange = { viewModel.toggleFilter(item) }).padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(item.icon), contentDescription = null, Modifier.size(24.dp))
                Spacer(Modifier.width(16.dp))
                Text(item.name, Modifier.weight(1f))
                Checkbox(item.enabled, onCheckedChange = null)
            }
        }
        Row(Modifier.align(Alignment.End).padding(horizontal = 8.dp)) {
            TextButton(onClick = onCancelClick) { Text(stringResource(R.string.cancel)) }
            TextButton(onClick = {
                viewModel.save()
                onConfirmClick()
            }) { Text(stringResource(R.string.journey_mode_filters_done)) }
        }
    }
}

@JvmName("PreferenceListContentWithComposer")
fun PreferenceListContent(
    viewModel: JourneyFiltersViewModel,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { PreferenceListContent(viewModel, onConfirmClick, onCancelClick) }
    RestartCalls.content(content, composer, changed)
}

/** One custom link as a button (its icon and label); a tap hands the link to [onClick]. */
@Composable
fun customLinkItem(modifier: Modifier, item: CustomLinkItem, onClick: (CustomLinkItem) -> Unit) {
    OutlinedButton(onClick = { onClick(item) }, modifier = modifier) {
        item.icon?.let { icon ->
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(4.dp))
        }
        Text(item.label)
    }
}

@JvmName("customLinkItemWithComposer")
@Suppress("UNCHECKED_CAST")
fun customLinkItem(modifier: Modifier, item: CustomLinkItem, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { customLinkItem(modifier, item, onClick as (CustomLinkItem) -> Unit) }
    RestartCalls.content(content, composer, changed)
}

/** Custom links, one [customLinkItem] a link, stacked; no links draw nothing. */
@Composable
fun customLinksList(items: List<CustomLinkItem>, onClick: (CustomLinkItem) -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { item -> customLinkItem(Modifier.fillMaxWidth(), item, onClick) }
    }
}

@JvmName("customLinksListWithComposer")
@Suppress("UNCHECKED_CAST")
fun customLinksList(items: List<CustomLinkItem>, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { customLinksList(items, onClick as (CustomLinkItem) -> Unit) }
    RestartCalls.content(content, composer, changed)
}

/** A titled settings section (app.util2.showTitledSection) whose content is a composable lambda. */
@Suppress("UNCHECKED_CAST")
fun showTitledSection(modifier: Modifier, title: String, content: ComposableLambda, composer: Composer, changed: Int) {
    val section: @Composable () -> Unit = {
        app.util2.showTitledSection(modifier, title, content as @Composable ColumnScope.() -> Unit)
    }
    RestartCalls.content(section, composer, changed)
}

/** A switch setting (SettingsComposables2.renderInputSetting); [handler] gets the setting and its new value. */
@Suppress("UNCHECKED_CAST")
fun renderInputSetting(setting: BooleanSetting, handler: Function2<*, *, *>, onValue: Function1<*, *>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        SettingsComposables2.renderInputSetting(setting, handler as (BooleanSetting, Boolean) -> Unit, onValue as (String) -> Unit)
    }
    RestartCalls.content(content, composer, changed)
}

/** An action setting's row (SettingsComposables2.renderSettingItem); a tap hands it to [onClick]. */
@Suppress("UNCHECKED_CAST")
fun renderSettingItem(setting: ActionSetting, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { SettingsComposables2.renderSettingItem(setting, onClick as (ActionSetting) -> Unit) }
    RestartCalls.content(content, composer, changed)
}

/** The settings screen (SettingsComposables2.renderSettingsScreen). */
fun renderSettingsScreen(viewModel: SettingsViewModel, coordinator: SettingsCoordinator, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { SettingsComposables2.renderSettingsScreen(viewModel, coordinator) }
    RestartCalls.content(content, composer, changed)
}
