/*
 * Implements a (Composer, Integer) function that turns a drawable resource id into a Compose
 * Painter through painterResource; invoke ignores its Integer argument.
 */
package app.compose2;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;
import app.util2.DrawableResources;
import androidx.compose.runtime.ComposerImpl;

public final class PainterFactory implements Function2<Composer, Integer, Painter>
{
    public final int resId;

    public Painter invoke(Composer composer, Integer integer) {
        // Nothing between start and end branches or returns, so each start is paired with its end,
        // as Compose requires.
        composer.startReplaceableGroup(1152889299);

        // The lookup sits inside the replaceable group; keep it there when editing.
        Painter painter = PainterResources_androidKt.painterResource(resId, composer, 0);
        composer.endReplaceableGroup();
        return painter;
    }

    public PainterFactory(int resId) {
        this.resId = resId;
    }
}
