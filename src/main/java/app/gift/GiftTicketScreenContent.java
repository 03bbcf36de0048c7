/*
 * Builds the gift-ticket screen as three nested composable layers chosen by index. Any index other
 * than 0 or 1 draws a Scaffold whose body is layer 1. Layer 1 draws a white GiftSurface whose body
 * is layer 0. Layer 0 calls the activity's GiftTicketScreen. Each outer layer creates a new
 * instance for the layer below it, passing on the same activity.
 */
package app.gift;

import androidx.compose.runtime.Composer;
import app.compose.util.ComposeUtils;
import androidx.compose.ui.res.ColorResources_androidKt;

import appupdate.ScaffoldComposable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import travel.nornerio.app.R;
import travel.nornerio.app.activities.gift.GiftTicketActivity;
import app.util2.ColorResolver;

public final class GiftTicketScreenContent implements Function2 {
    /**
     * Selects the layer: 0 is the screen, 1 is the surface, and any other value is the scaffold.
     */
    public final int index;
    public final GiftTicketActivity activity;

    public GiftTicketScreenContent(GiftTicketActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit content;
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        GiftTicketActivity activity = this.activity;
        // Every branch runs the same flag and composer check before drawing, and every branch
        // returns Unit.INSTANCE.
        switch (index) {
            case 0:
                if ((flags & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    content = Unit.INSTANCE;
                } else {
                    GiftTicketCompanion companion = GiftTicketActivity.Companion;
                    // Innermost layer: the activity draws the actual screen with the composer it
                    // is given.
                    activity.GiftTicketScreen(composer, 8);
                    content = Unit.INSTANCE;
                }
                return content;
            case 1:
                if ((flags & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    content = Unit.INSTANCE;
                } else {
                    // The surface's content is a new layer-0 instance built on the same activity.
                    Function2 content2 = ComposeUtils.rememberComposableLambda(composer, 1914281927, new GiftTicketScreenContent(activity, 0));
                    GiftComposePartsKt.GiftSurface(R.color.white, content2, composer, 0);
                    content = Unit.INSTANCE;
                }
                return content;
            default:
                if ((flags & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    content = Unit.INSTANCE;
                } else {
                    // Outermost layer: the Scaffold gets null as its first argument and the
                    // surface layer as its content.
                    Function2 content3 = ComposeUtils.rememberComposableLambda(composer, 299446923, new GiftTicketScreenContent(activity, 1));
                    ScaffoldComposable.Scaffold(null, content3, composer, 48, 1);
                    content = Unit.INSTANCE;
                }
                return content;
        }
    }
}
