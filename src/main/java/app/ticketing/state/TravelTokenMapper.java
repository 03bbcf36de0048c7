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

import travel.ticketless.app.activities.pelmetor.PelmeTorContract$TokenList$Model$TravelToken;

/**
 * Maps a token resource state to a ViewState holding the loading flag, the listed tokens and any
 * exception.
 */
public final class TravelTokenMapper implements Function {
    public static final TravelTokenMapper INSTANCE = new TravelTokenMapper();

    @Override
    public final Object apply(Object obj) {
        List arrayList;
        ValueHolder valueHolder = (ValueHolder) obj;
        // The value is read whatever the state; only the loading flag depends on LoadingState.
        boolean isLoading = valueHolder instanceof LoadingState;
        TravelTokenListModel travelTokenListModel = (TravelTokenListModel) valueHolder.get();

        // A missing model or token list yields an empty list, not null.
        List<TravelTokenModel> tList = travelTokenListModel != null ? travelTokenListModel.pelmeTor : null;

        if (tList != null) {
            arrayList = new ArrayList();

            for (TravelTokenModel token : tList) {
                // Branching uses the enum ordinal, so reordering the token type constants changes
                // which tokens match.
                int coreMapperCreate = token.type.ordinal();
                PelmeTorContract$TokenList$Model$TravelToken 
                mapped = null;
                // only smartcard and contactless tokens are listed
                switch (coreMapperCreate) {
                    case 3:
                        TravelTokenSmartcard smartCard = token.smartcard;
                        String string = smartCard != null ? smartCard.cardTypeName : null;
                        // The card type name is preferred; the description is used when the card
                        // or its type name is missing.
                        if (string == null) {
                            string = token.description;
                        }

                        String cardNumber;
                        if (smartCard != null) {
                            String cardString = smartCard.smartcardNumber;

                            // A missing card or card number yields an empty card number, never
                            // null.
                            cardNumber = "";
                            if (cardString != null) {
                                cardNumber = StringUtilsKt.groupDigits(cardString);
                            }
                        } else {
                            cardNumber = "";
                        }
                        String smartCardId = null;
                        if (smartCard != null) {
                            smartCardId = smartCard.smartcardId;
                        }
                        String iconKey = token.icon.url;
                        String tokenName = token.nickname;
                        String tokenId = token.travelTokenId;
                        mapped = new PelmeTorContract$TokenList$Model$TravelToken.Smartcard(tokenId, tokenName, string, cardNumber, iconKey, smartCardId);
                        break;
                    case 4:
                        String scheme = token.scheme;
                        // When no scheme is set, the token type's value is used instead.
                        if (scheme == null) {
                            scheme = token.type.value;
                        }

                        String desc2 = token.description;
                        String iconUrl2 = token.icon.url;
                        String tokenName2 = token.nickname;
                        String tokenId2 = token.travelTokenId;

                        mapped = new PelmeTorContract$TokenList$Model$TravelToken.Contactless(tokenId2, tokenName2, scheme, desc2, iconUrl2);

                        break;
                }

                if (mapped != null) {
                    arrayList.add(mapped);
                }
            }
        } else {
            arrayList = EmptyList.t;
        }

        return new ViewState(isLoading, arrayList, ResourceStateUtil.exceptionOf(valueHolder));
    }
}
