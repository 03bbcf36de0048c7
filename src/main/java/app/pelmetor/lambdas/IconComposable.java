/*
 * Compose content for two token icons, chosen by index. Index 0 draws the chip-remove drawable
 * tinted white. Any other index draws the mobile travel-token drawable tinted with the selected
 * toolbar text colour. The two shared instances, for indexes 0 and 1, are the contents
 * ComposableLambdas wraps.
 */
package app.pelmetor.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import co.zenbevo.android.src.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util2.ColorResolver;
import app.util2.DrawableResources;

public final class IconComposable implements Function2 {

    public final int index;

    public static final IconComposable INSTANCE_ZERO = new IconComposable(0);
    public static final IconComposable INSTANCE_ONE = new IconComposable(1);

    public IconComposable(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0 -> {
                Composer composer = (Composer) composerArg;

                // The changed flags are masked with 0xb, and the group is skipped only when the
                // result is 2 and the composer reports it is skipping. For example, changed 3
                // gives 3 & 0xb = 3, so the icon is drawn; changed 2 on a skipping composer jumps
                // to the group end.
                if ((((Number) changedArg).intValue() & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    TintedIcons.TintedIcon(PainterResources_androidKt.painterResource(R.drawable.ic_notification_chip_remove, composer, 0), null, null, ColorResources_androidKt.colorResource(R.color.colorWhite, composer, 0), composer, 56, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // default covers every index other than 0, not just 1.
            default -> {
                Composer composer = (Composer) composerArg;

                if ((((Number) changedArg).intValue() & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    TintedIcons.TintedIcon(PainterResources_androidKt.painterResource(co.zenbevo.android.src.R.drawable.ic_traveltoken_mobile, composer, 0), null, null, ColorResources_androidKt.colorResource(co.zenbevo.android.src.R.color.colorToolbarTextSelected, composer, 0), composer, 56, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
