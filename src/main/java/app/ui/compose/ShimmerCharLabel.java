package app.ui.compose;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.material.V_2;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;
import app.compose.ComposerCompanion;
import app.compose.font.FontFamilyValue;
import app.compose.shape.CornerShapes;
import app.compose.text.PlatformStyle;
import app.compose.text.TextStyle2;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.util3.IconResource;
import app.util3.StopTextKt;
import app.util3.SurfaceKt;

import app.core.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws one character as large text. When shimmer is set, a rounded shimmer surface is drawn as
 * well.
 */
public final class ShimmerCharLabel implements Function2 {
    public final boolean shimmer;
    public final char label;
    public ShimmerCharLabel(final char label, final boolean shimmer) {
        this.shimmer = shimmer;
        this.label = label;
    }
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer may skip.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).I()) {
                composerImpl.W();
        }
        else {
            composerImpl = (ComposerImpl) composer;
            composerImpl.c0(73048475);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The surface appears only with shimmer set. The label below is drawn either way.
            if (this.shimmer) {
                SurfaceKt.Surface(com.valentinilk.shimmer.a_2.a(t_2.c), CornerShapes.rounded(8), 0L, 0L, null, 0.0f, ContentLambdas.contentLambda, composerImpl, 1572864, 60);
            }
            composerImpl.v(false);
            Modifier offsetModifier = androidx.compose.foundation.layout.a_2.j(companion, 0.0f, -16, 1);
            composerImpl.c0(73058646);
            char ch = this.label;
            boolean changed = composerImpl.d(ch);
            Object rememberedValue = composerImpl.R();
            // The String is rebuilt only when the character changed or nothing is remembered yet.
            // Otherwise the cached String is reused across recompositions.
            if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = String.valueOf(ch);
                composerImpl.n0(rememberedValue);
            }
            String str = (String) rememberedValue;
            composerImpl.v(false);
            // Color, size and font are fixed resources, not parameters, so only label and shimmer
            // vary per instance.
            long colorResource = ColorResources_androidKt.colorResource(2131100629, composerImpl, 0);
            long fontSize = TextUnitKt.getSp(96);
            FontFamilyValue fontFamily = StopTextKt.fontFamilyOf(IconResource.load(2131296258, null, 0, 14));
            PlatformStyle platformStyle = new PlatformStyle(false);
            V_2.b(str, offsetModifier, colorResource, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle2(0L, fontSize, fontFamily, 3, platformStyle, 16220125), composerImpl, 48, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
