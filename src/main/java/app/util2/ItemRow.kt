/*
 * Draws a date picker row in Compose: a heading, a hint while nothing is selected, one tappable
 * cell per item and a confirm button, plus two small ScaleFactor helpers. ItemList lays out the
 * row and builds an ItemContent for each item. A tap on a cell passes that item's represented date
 * to the select listener. The confirm button passes the selected item's date, or the first item's
 * date. render only forwards to ItemList. Each cell's colors depend on whether it is selected, and
 * disabled cells take no clicks.
 */
@file:JvmName("ItemRow")

package app.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import checkout.DatePickerItem
import checkout.DatePickerViewState
import checkout.TimeSelectionListener
import vision.TextStyles

@Composable
fun ItemContent(item: DatePickerItem, onClick: () -> Unit) {
    // Rounded corners come from the clip. The background shape is rectangular inside that clip,
    // and its color depends on selection.
    val backgroundModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .background(
            color = colorResource(
                when (item.selected) {
                    true -> 2131100643
                    false -> 2131100629
                }
            ),
            shape = RectangleShape
        )

    // Disabled items are not clickable and drawn half transparent
    val modifier = when (item.enabled) {
        true -> backgroundModifier.clickable(onClick = onClick)
        false -> backgroundModifier.alpha(0.5f)
    }

    // The three texts use the same selection-based color choice. Day and month use the label
    // style, and the date uses the body style.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.day,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 4.dp),
            color = colorResource(
                when (item.selected) {
                    // Selected text uses the same color resource as an unselected cell's
                    // background.
                    true -> 2131100629
                    false -> 2131100501
                }
            ),
            style = TextStyles.label()
        )
        Text(
            text = item.date,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(
                when (item.selected) {
                    true -> 2131100629
                    false -> 2131100501
                }
            ),
            style = TextStyles.body()
        )
        // The month text is dimmed further, to 0.6 alpha, on top of its color.
        Text(
            text = item.month,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 4.dp)
                .alpha(0.6f),
            color = colorResource(
                when (item.selected) {
                    true -> 2131100629
                    false -> 2131100501
                }
            ),
            style = TextStyles.label()
        )
    }
}

/** The date picker row under the name its Java caller (checkout.ComposableSlot) uses: [ItemList]. */
@Composable
fun render(viewState: DatePickerViewState, selectListener: TimeSelectionListener, confirmListener: TimeSelectionListener) =
    ItemList(viewState, selectListener, confirmListener)

/**
 * A heading row sits on top, then a row of cells spread evenly with the confirm button last.
 */
@Composable
fun ItemList(viewState: DatePickerViewState, selectListener: TimeSelectionListener, confirmListener: TimeSelectionListener) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
    ) {
        Row {
            Text(
                text = stringResource(2132017846),
                color = colorResource(2131100498),
                style = TextStyles.heading()
            )
            // The weighted spacer pushes the hint to the far end of the heading row.
            Spacer(Modifier.weight(1f))
            // Hint shown while no item is selected
            if (viewState.items.none { it.selected }) {
                Text(
                    text = stringResource(2132017815),
                    color = colorResource(2131099732),
                    style = TextStyles.heading()
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This composable keeps no selection state, so which cell is selected comes only from
            // item.selected in viewState.
            viewState.items.forEach { item ->
                ItemContent(item, onClick = { selectListener(item.representedDate) })
            }
            // With items A, B and C and only B selected, confirm reports B's date. With none
            // selected it reports A's date. With an empty item list, first() throws when the
            // button is tapped.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = { confirmListener((viewState.items.firstOrNull { it.selected } ?: viewState.items.first()).representedDate) })
            ) {
                Icon(
                    painter = painterResource(2131231010),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    tint = colorResource(2131100643)
                )
            }
        }
    }
}

/**
 * Wraps the ScaleFactor constructor as a plain function.
 */
fun scaleFactorOf(scaleX: Float, scaleY: Float): ScaleFactor = ScaleFactor(scaleX, scaleY)

// Scales width by scaleX and height by scaleY; fails on an unspecified scale factor
fun scaleSize(size: Size, scaleFactor: ScaleFactor): Size =
    Size(size.width * scaleFactor.scaleX, size.height * scaleFactor.scaleY)
