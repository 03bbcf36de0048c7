/*
 * Draws a dropdown of search suggestions for a text field. On each composition it decides whether
 * the menu is expanded from the typed text and the item list, and sizes the menu from the value in
 * priceState and the current screen density. It then passes the menu body to a
 * FilterSectionComposable built on the same item state, text state and activity. Both the decision
 * and the size come from state values read during composition, so they are worked out again each
 * time the body runs.
 */
package app.gift;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import app.compose.util.ComposeUtils;
import app.providers.ProviderFactory;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

import geometry.TextFieldSize;

import app.dispatch4.FilterSectionComposable;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.window.PopupProperties;

import travel.nornerio.app.activities.gift.GiftTicketActivity;

public final class GiftSearchSheetContent implements Function2 {
    public final boolean showSheet;
    /**
     * Holds a TextFieldValue whose text is the search term.
     */
    public final MutableState ticketState;
    /**
     * Holds the List of String items to search. The constructor only accepts a MutableState here,
     * which is what the later cast to MutableState relies on.
     */
    public final State itemsState;
    public final MutableState priceState;
    public final GiftTicketActivity activity;

    public GiftSearchSheetContent(boolean showSheet, MutableState ticketState, MutableState itemsState, MutableState priceState, GiftTicketActivity activity) {
        this.showSheet = showSheet;
        this.ticketState = ticketState;
        this.itemsState = itemsState;
        this.priceState = priceState;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        // Draws unless the 0xb bits of flags equal 2 and the composer reports skipping, in which
        // case skipToGroupEnd keeps the earlier output: flags 2 may skip, flags 3 always draws.
        if ((flags & 0xb) != 2 || !composer.getSkipping()) {
            // Expanded only when the entered text is found in one of the items.
            boolean hasAnyOfSearchTerms;
            boolean showSheet = this.showSheet;
            final State itemsState = this.itemsState;
            final MutableState ticketState = this.ticketState;
            // Text made only of whitespace counts as blank, so typing spaces keeps the menu
            // closed.
            if (!showSheet || kotlin.text.StringsKt.isBlank(((TextFieldValue) ticketState.getValue()).getText())) {
                hasAnyOfSearchTerms = false;
            } else {
                Iterable itemsList = (List) itemsState.getValue();
                // An empty list gives false here; an empty non-Collection iterable reaches the
                // same result through the loop.
                if (itemsList instanceof Collection && ((Collection) itemsList).isEmpty()) {
                    hasAnyOfSearchTerms = false;
                } else {
                    Iterator iterator = itemsList.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            String item = (String) iterator.next();
                            // The match is case-sensitive and the first hit ends the loop. With
                            // items Berlin and Hamburg, the text "urg" gives true, but "ber" gives
                            // false because Berlin has a capital B.
                            if (kotlin.text.StringsKt.contains(item, ((TextFieldValue) ticketState.getValue()).getText(), false)) {
                                hasAnyOfSearchTerms = true;
                                break;
                            }
                        } else {
                            hasAnyOfSearchTerms = false;
                            break;
                        }
                    }
                }
            }
            ProviderFactory sheetState = new ProviderFactory(1);
            Modifier.Companion modifier = Modifier.Companion;
            CompositionLocal localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(localDensity);
            GiftTicketCompanion companion = GiftTicketActivity.Companion;
            // The priceState value is turned into a float, converted to dp with the current
            // density, and then applied as the menu's width.
            float sheetHeight = TextFieldSize.convert(this.priceState.getValue());
            float sheetOffset = GiftSheetCalls.toDp(density, sheetHeight);
            Modifier sheetModifier = GiftSheetCalls.width(modifier, sheetOffset);

            PopupProperties scrimColor = GiftSheetCalls.nonFocusablePopup();
            GiftTicketActivity activity = this.activity;
            MutableState searchQueryState2 = (MutableState) itemsState;
            ComposableLambda content = ComposeUtils.rememberComposableLambda(composer, 1896697517, new FilterSectionComposable(searchQueryState2, ticketState, activity, 2));

            // The computed flag only decides whether the menu is shown; the content lambda is
            // built either way.
            GiftSheetCallsKt.GiftDropdownMenu(hasAnyOfSearchTerms, sheetState, sheetModifier, scrimColor, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
