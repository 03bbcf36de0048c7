package travel.nornerio.app.activities.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import androidx.lifecycle.LiveData;

import co.zenbevo.android.lib.alerts.models.AlertModel;

import components.AlertCardKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;

/**
 * Composable body that shows the navigation alert as a card, and draws nothing while there is no
 * alert.
 */
public final class MainAlertContent implements Function2 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        State stateHolder;
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // The body runs unless the flags masked with 11 (binary 1011) equal exactly 2 and
        // getSkipping() also returns true. For example, $changed 6 masks to 2, so only it decides.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            MainActivity mainActivity = this.activity;
            LiveData alert = mainActivity.getMainViewModel().getLoadState();
            Composer $composer2 = $composer;
            $composer2.startReplaceGroup(-2027206144);
            stateHolder = LiveDataAdapterKt.observeAsState(alert, alert.getValue(), $composer2, 8);
            $composer2.endReplaceGroup();
            Object value = stateHolder.getValue();
            // No alert (or anything but one) skips the card entirely. A click on the card opens
            // the alerts screen.
            if (value instanceof AlertModel) {
                AlertCardKt.AlertCard((AlertModel) value, new MainActivityAlertsAction(mainActivity.getNavigator()), $composer, 8);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public MainAlertContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
