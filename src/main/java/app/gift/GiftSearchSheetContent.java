package app.gift;

import app.compose.AccountUiStateHolder;
import app.compose.Composer;
import app.compose.CompositionLocal;
import app.compose.MutableValueState;
import app.compose.util.ComposeUtils;
import app.providers.ProviderFactory;

import density.Density;

import functions.BinaryFunction;

import geometry.TextFieldSize;

import giftsheet.GiftSuggestionsContent;

import input.SearchFieldValue;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lang.Unit;

import modifier.ComposeModifiers;
import modifier.ModifierCompanion;

import options.TextOptions;

import travel.nornerio.app.activities.gift.GiftTicketActivity;

/**
 * Sheet content lambda. showSheet is fixed at construction, but the three states are read on each
 * invocation.
 */
public final class GiftSearchSheetContent implements BinaryFunction {
    public final boolean showSheet;
    public final MutableValueState ticketState;
    public final AccountUiStateHolder itemsState;
    public final MutableValueState priceState;
    public final GiftTicketActivity activity;

    /**
     * itemsState is stored as the wider AccountUiStateHolder type. It must still be a
     * MutableValueState for the cast further down.
     */
    public GiftSearchSheetContent(boolean showSheet, MutableValueState ticketState, MutableValueState itemsState, MutableValueState priceState, GiftTicketActivity activity) {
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
        if ((flags & 0xb) != 2 || !((androidx.compose.runtime.d_2) composer).I()) {
            // Expanded only when the entered text is found in one of the items.
            boolean hasAnyOfSearchTerms;
            boolean showSheet = this.showSheet;
            final AccountUiStateHolder itemsState = this.itemsState;
            final MutableValueState ticketState = this.ticketState;
            // Short-circuits: when showSheet is false, neither the title check nor the item scan
            // runs.
            if (!showSheet || kotlin.text.b_2.v(((SearchFieldValue) ticketState.getValue()).header.title)) {
                hasAnyOfSearchTerms = false;
            } else {
                Iterable itemsList = (List) itemsState.getValue();
                // An empty collection skips creating an iterator. Any other Iterable is scanned
                // until the first match.
                if (itemsList instanceof Collection && ((Collection) itemsList).isEmpty()) {
                    hasAnyOfSearchTerms = false;
                } else {
                    Iterator iterator = itemsList.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            String item = (String) iterator.next();
                            // ticketState is re-read for every item, so each comparison uses its
                            // current value. The first hit ends the loop.
                            if (kotlin.text.b_2.O(item, ((SearchFieldValue) ticketState.getValue()).header.title, false)) {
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
            ModifierCompanion modifier = ModifierCompanion.instance;
            CompositionLocal localDensity = androidx.compose.ui.platform.n_2.e;
            Density density = (Density) ((androidx.compose.runtime.d_2) composer).n(localDensity);
            GiftTicketCompanion companion = GiftTicketActivity.Companion;
            // The stored size is converted, then scaled through the current Density to give the
            // sheet offset.
            float sheetHeight = TextFieldSize.convert(((TextFieldSize) this.priceState.getValue()).size);
            float sheetOffset = density.toDp(sheetHeight);
            ComposeModifiers sheetModifier = androidx.compose.foundation.layout.t_2.p(modifier, sheetOffset);

            TextOptions scrimColor = new TextOptions(62, false, false);
            GiftTicketActivity activity = this.activity;
            MutableValueState searchQueryState2 = (MutableValueState) itemsState;
            // Fixed key for the remembered suggestions lambda. It receives the same items and
            // ticket states that the scan above used.
            BinaryFunction content = ComposeUtils.rememberComposableLambda(composer, 1896697517, new GiftSuggestionsContent(searchQueryState2, ticketState, activity, 2));

            androidx.compose.material.e_2.e(hasAnyOfSearchTerms, sheetState, sheetModifier, 0L, null, scrimColor, content, composer, 1769520, 24);
        } else {
            ((androidx.compose.runtime.d_2) composer).W();
        }
        return Unit.instance;
    }
}
