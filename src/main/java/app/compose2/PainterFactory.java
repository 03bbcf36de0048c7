package app.compose2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that produces the painter for a fixed drawable resource id.
 */
public final class PainterFactory implements Function2<Composer, Integer, Painter>
{
    public final int resId;

    public Painter invoke(Composer composer, Integer integer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1152889299);

        // The lookup sits between the c0 and v(false) calls; keep it between them when editing.
        Painter painter = PainterResources_androidKt.painterResource(resId, composerImpl, 0);
        composerImpl.v(false);
        return painter;
    }

    public PainterFactory(int resId) {
        this.resId = resId;
    }
}
