package alertui;

import java.util.List;
import java.util.Set;

import alerts4.ActionCoordinator;
import alerts4.AlertsViewModel;
import alerts4.AlertsViewState;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import androidx.lifecycle.LiveData;

import de.charlex.compose.RevealDirection;
import de.charlex.compose.RevealState;
import de.charlex.compose.RevealSwipeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import travel.nornerio.app.activities.alerts.composable.AlertsItemContent;
import travel.nornerio.app.activities.alerts.composable.ItemsBlockOne;
import travel.nornerio.app.activities.alerts.composable.ItemsBlockTwo;
import travel.nornerio.app.activities.alerts.composable.RestoreAlertsItem;
import travel.ticketless.app.activities.alerts.AlertsContract;

/**
 * The composables the decompiled alert composables (AlertComposablesKt and the alert lambdas)
 * call with their own composer, by their compiled signatures: Material's Text, Icon, Divider and
 * RevealSwipe (stubs/) and observeAsState, taking the arguments in the compiled order
 * of the calls (a set bit of [defaults] leaves that argument to the composable, as Compose's
 * default masks do). Material's own functions take value classes (Color, Dp), so their compiled
 * names are mangled; the Kotlin wrappers in AlertWrappers.kt take them as Long and Float.
 */
public final class AlertBridges {

    private AlertBridges() {
    }

    /** Material's Text (arguments 0 text to 16 style; defaults bits 1 modifier, 2 color, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16 style). */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        AlertWrappersKt.AlertText(
                text,
                (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                color,
                (defaults & 4) == 0,
                (defaults & (1 << 11)) != 0 ? 1 : overflow,
                (defaults & (1 << 12)) != 0 || softWrap,
                (defaults & (1 << 13)) != 0 ? Integer.MAX_VALUE : maxLines,
                (defaults & (1 << 14)) != 0 ? 1 : minLines,
                (defaults & (1 << 16)) != 0 ? null : style,
                composer, 0);
    }

    /** Material's Icon of a painter (defaults bits 2 modifier, 3 tint). */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        AlertWrappersKt.AlertIcon(painter, contentDescription,
                (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier,
                tint, (defaults & 8) == 0, composer, 0);
    }

    /** Material's Divider (defaults bits 0 modifier, 1 color, 2 thickness: 1 dp, 3 start indent: 0 dp). */
    public static void divider(Modifier modifier, long color, float thickness, float startIndent, Composer composer,
            int changed, int defaults) {
        AlertWrappersKt.AlertDivider(
                (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier,
                color, (defaults & 2) == 0,
                (defaults & 4) != 0 ? 1f : thickness,
                (defaults & 8) != 0 ? 0f : startIndent,
                composer, 0);
    }

    /** RevealSwipe's remembered state, starting closed (its default). */
    public static RevealState rememberRevealState(Composer composer) {
        return RevealSwipeKt.rememberRevealState(null, composer, 0, 1);
    }

    /**
     * RevealSwipe, from the arguments of its compiled call: the modifier (null: none), the card
     * shape, how far it opens (dp), the directions it opens in, the card colours behind each side
     * (packed; 0 is transparent), its state, the contents revealed at the end and at the start (null:
     * none) and the row's content. The call's other arguments (click and animation settings) are
     * RevealSwipe's own behaviour here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void revealSwipe(Modifier modifier, boolean enableSwipe, Object onContentClick,
            Object onBackgroundStartClick, Object onBackgroundEndClick, Object a5, Object a6, boolean a7, boolean a8,
            boolean a9, Shape shape, Object alphaEasing, float maxRevealDp, float maxAmountOfOverflow,
            Set<RevealDirection> directions, long a15, Object a16, float a17, long backgroundCardStartColor,
            long backgroundCardEndColor, long a20, Object a21, RevealState state, Object hiddenContentEnd,
            Object hiddenContentStart, Object content, Composer composer, int changed, int changed1, int changed2,
            int defaults) {
        Function3 none = EmptyRowContent.INSTANCE;
        AlertWrappersKt.AlertRevealSwipe(
                modifier == null ? Modifier.Companion : modifier,
                shape, maxRevealDp, directions, backgroundCardStartColor, backgroundCardEndColor, state,
                hiddenContentStart == null ? none : (Function3) hiddenContentStart,
                hiddenContentEnd == null ? none : (Function3) hiddenContentEnd,
                (Function3) content,
                composer, 0);
    }

    /** Compose's observeAsState of [liveData], [initial] until it has a value. */
    public static <T> State<T> observeAsState(LiveData<T> liveData, T initial, Composer composer) {
        return LiveDataAdapterKt.observeAsState(liveData, initial, composer, 0);
    }

    /** An alert row's revealed hide button (AlertWrappers.AlertHideAction). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void hideAction(CoroutineScope scope, Object handler, AlertsContract.Model.Alert alert,
            RevealState revealState, Composer composer) {
        AlertWrappersKt.AlertHideAction(scope, (Function1) handler, alert, revealState, composer, 0);
    }

    /** An alert row's content (AlertWrappers.AlertRowBody). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void alertBody(AlertsContract.Model.Alert alert, CoroutineScope scope, RevealState revealState,
            Object onAction, Composer composer) {
        AlertWrappersKt.AlertRowBody(alert, scope, revealState, (Function1) onAction, composer, 0);
    }

    /** The alerts screen's list (AlertWrappers.AlertsList). */
    public static void alertsList(State<?> state, ActionCoordinator coordinator, CoroutineScope scope,
            AlertsViewModel viewModel, Composer composer) {
        AlertWrappersKt.AlertsList(state, coordinator, scope, viewModel, composer, 0);
    }

    /**
     * The alerts list's items: the hidden-alerts header ([RestoreAlertsItem]) when any alert is
     * hidden, then one [AlertsItemContent] row per alert, keyed by its id.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void listItems(LazyListScope list, AlertsViewState viewState, State<?> state,
            ActionCoordinator coordinator, CoroutineScope scope, AlertsViewModel viewModel) {
        if (viewState.getDismissedAlertsCount() > 0) {
            list.item("restore", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1216409853, true,
                    new RestoreAlertsItem(viewModel, state)));
        }
        List alerts = viewState.getAlerts();
        list.items(alerts.size(),
                new ItemsBlockOne(alert -> ((AlertsContract.Model.Alert) alert).getId(), alerts),
                new ItemsBlockTwo(alert -> null, alerts),
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                        new AlertsItemContent(alerts, coordinator, scope, viewModel)));
    }
}
