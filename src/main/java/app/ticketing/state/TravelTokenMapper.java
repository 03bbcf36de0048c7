/*
 * Rx mapping function that turns a ValueHolder of a token list into a ViewState made of a loading
 * flag, the listed tokens, and the holder's exception taken through ResourceStateUtil. Each
 * TravelTokenModel is converted by the ordinal of its type into a Smartcard or Contactless view
 * item, and tokens of any other type are dropped. A holder with no list model, or a model whose
 * items are null, yields an empty list.
 */
package app.ticketing.state;

import app.resource.LoadingState;
import app.resource.ValueHolder;

import app.support.StringUtilsKt;

import app.util2.ResourceStateUtil;

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel;
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel;
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcard;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken;

public final class TravelTokenMapper implements Function {
    public static final TravelTokenMapper INSTANCE = new TravelTokenMapper();

    @Override
    public final Object apply(Object obj) {
        List arrayList;
        ValueHolder valueHolder = (ValueHolder) obj;
        // Loading comes only from the holder's class, so a loading holder that still carries a
        // previous list shows that list and the loading flag together.
        boolean isLoading = valueHolder instanceof LoadingState;
        TravelTokenListModel travelTokenListModel = (TravelTokenListModel) valueHolder.get();

        // A null model makes the list null and sends control to the EmptyList branch below.
        List<TravelTokenModel> tList = travelTokenListModel != null ? travelTokenListModel.getItems() : null;

        if (tList != null) {
            arrayList = new ArrayList();

            for (TravelTokenModel token : tList) {
                // The branch depends on the declaration order of the type enum, so reordering its
                // constants would change which tokens map to which view item.
                int coreMapperCreate = token.getType().ordinal();
                TravelToken 
                mapped = null;
                // only smartcard and contactless tokens are listed
                switch (coreMapperCreate) {
                    case 1: // Smartcard
                        TravelTokenSmartcard smartCard = token.getSmartcard();
                        // The card type name falls back to the token description when there is no
                        // smartcard or it has no name.
                        String string = smartCard != null ? smartCard.getCardTypeName() : null;
                        if (string == null) {
                            string = token.getDescription();
                        }

                        String cardNumber;
                        if (smartCard != null) {
                            // The card number stays an empty string when there is no smartcard or
                            // no number; otherwise it is passed through groupDigits.
                            String cardString = smartCard.getSmartcardNumber();

                            cardNumber = "";
                            if (cardString != null) {
                                cardNumber = StringUtilsKt.groupDigits(cardString);
                            }
                        } else {
                            cardNumber = "";
                        }
                        String smartCardId = null;
                        if (smartCard != null) {
                            smartCardId = smartCard.getSmartcardId();
                        }
                        // The token's icon must be non-null here, or this line throws
                        // NullPointerException and the whole mapping fails.
                        String iconKey = token.getIcon().getIconKey();
                        String tokenName = token.getNickname();
                        String tokenId = token.getTravelTokenId();
                        mapped = new TravelToken.Smartcard(tokenId, tokenName, string, cardNumber, iconKey, smartCardId);
                        break;
                    case 0: // Contactless
                        String scheme = token.getScheme();
                        if (scheme == null) {
                            // With no scheme, the enum constant name of the type is used as the
                            // label instead.
                            scheme = token.getType().name();
                        }

                        String desc2 = token.getDescription();
                        String iconUrl2 = token.getIcon().getIconKey();
                        String tokenName2 = token.getNickname();
                        String tokenId2 = token.getTravelTokenId();

                        mapped = new TravelToken.Contactless(tokenId2, tokenName2, scheme, desc2, iconUrl2);

                        break;
                }

                // Tokens of other types leave mapped null and are skipped, so the list keeps the
                // input order of the tokens that remain.
                if (mapped != null) {
                    arrayList.add(mapped);
                }
            }
        } else {
            arrayList = EmptyList.INSTANCE;
        }

        // The exception is read from the same holder, so a failed load can still arrive with an
        // empty token list.
        return new ViewState(isLoading, arrayList, ResourceStateUtil.exceptionOf(valueHolder));
    }
}
