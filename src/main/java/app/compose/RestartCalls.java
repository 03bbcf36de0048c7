package app.compose;

import androidx.compose.runtime.Composer;

import app.resource.ValueHolder;
import components.ValidationDialogKt;
import kotlin.jvm.functions.Function2;
import travel.ticketless.app.activities.pelmetor.PelmeTorContract;
import travel.nornerio.app.activities.pelmetor.composable.TravelTokenListViewKt;
import travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.composable.CustomLocationContentViewKt;

/**
 * Calls Kotlin composables with an explicit composer and their changed flags (their compiled
 * signatures, every argument given), for the restart lambdas in ralvalix, whose callers hold the
 * composer themselves. Kotlin source can't hand a composer to a composable; Java can.
 */
public final class RestartCalls {

    private RestartCalls() {
    }

    /** Runs a composable lambda (`@Composable () -> Unit`, compiled as a Function2 of composer and flags). */
    @SuppressWarnings("unchecked")
    public static void content(Object content, Composer composer, int changed) {
        ((Function2<Composer, Integer, Object>) content).invoke(composer, changed);
    }

    public static void tokenIcon(PelmeTorContract.TokenList.Model.TravelToken token, Composer composer, int changed) {
        TravelTokenListViewKt.TokenIcon(token, composer, changed);
    }

    public static void customLocationImage(String imageUrl, Composer composer, int changed) {
        CustomLocationContentViewKt.CustomLocationImage(imageUrl, composer, changed);
    }

    public static void validationDialog(ValueHolder<?> state, Composer composer, int changed) {
        ValidationDialogKt.validationDialog(state, composer, changed);
    }
}
