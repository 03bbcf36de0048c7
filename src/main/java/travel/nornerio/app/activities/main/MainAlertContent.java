package travel.nornerio.app.activities.main;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import androidx.lifecycle.I_2;

import co.zenbevo.android.lib.alerts.models.AlertModel;

import app.util2.AlertItems;

import compose.ComposeContext;
import compose.ObservedState;

import core.UnitValue;

import kotlin.jvm.functions.Function2;

import navigation.MainActivityCompanion;
import navigation.MainNavigator;

/**
 * Composable body that shows the navigation alert as a card, and draws nothing while there is no
 * alert.
 */
public final class MainAlertContent implements Function2 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ObservedState stateHolder;
        ComposeContext $composer = (ComposeContext) p1;
        int $changed = ((Number) p2).intValue();
        // The body runs unless the flags masked with 11 (binary 1011) equal exactly 2 and I() also
        // returns true. For example, $changed 6 masks to 2, so only I() decides.
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).I()) {
            MainActivityCompanion companion = MainActivity.Companion;
            MainActivity mainActivity = this.activity;
            I_2 alert = mainActivity.getNavigationViewModel().getAlert();
            ComposerImpl $composer2 = (ComposerImpl) $composer;
            $composer2.c0(-2027206144);
            stateHolder = LiveDataAdapterKt.a(alert, alert.getValue(), $composer2);
            $composer2.v(false);
            AlertModel value = (AlertModel) stateHolder.getValue();
            // A null alert value skips the card entirely. A click on the card goes to the
            // navigator's onAlertClick.
            if (value != null) {
                AlertItems.AlertCard(value, new MainActivity$initViewModels$7$1$1(0, mainActivity.getNavigator(), MainNavigator.class, "onAlertClick", "onAlertClick()V", 0), $composer, 8);
            }
        } else {
            ((ComposerImpl) $composer).W();
        }
        return UnitValue.INSTANCE;
    }

    public MainAlertContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
