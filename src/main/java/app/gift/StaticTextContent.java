/*
 * Renders the details_body string resource as GiftText. One shared instance serves as the body of
 * GiftComposables.content.
 */
package app.gift;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import travel.nornerio.app.R;
import app.util2.SerialUtils;

public final class StaticTextContent implements Function2 {
    public static final StaticTextContent instance = new StaticTextContent();

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        // Rendering is skipped only when the 0xb flag bits equal 2 and the composer is skipping.
        if ((flags & 0xb) != 2 || !composer.getSkipping()) {
            String text = StringResources_androidKt.stringResource(R.string.details_body, composer, 0);
            GiftComposePartsKt.GiftText(text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
