/*
 * Draws a single character as large text, optionally over a shimmering rounded placeholder. After
 * the standard skip check, a replace group holds the optional surface, so turning `shimmer` on or
 * off changes only that group. A second group remembers the character's `String`. The text is then
 * drawn with a colour resource, a 96 sp size and a font loaded from a resource.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import app.ui.dialog.DialogText;
import com.valentinilk.shimmer.ShimmerModifierKt;

import androidx.compose.runtime.Composer;
import app.compose.ComposerCompanion;
import androidx.compose.ui.text.font.FontFamily;
import app.compose.shape.CornerShapes;
import androidx.compose.ui.text.PlatformTextStyle;
import text.TextStyle2;
import androidx.compose.ui.Modifier;
import app.compose.ui.Offsets;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.util3.IconResource;
import app.util3.StopTextKt;
import app.util3.SurfaceKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import app.util2.ColorResolver;
import app.util2.ErrorMessages;
import androidx.compose.runtime.ComposerImpl;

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
        Composer composerImpl;
        // Skip when nothing changed and the composer may skip.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
        }
        else {
            composerImpl = composer;
            // The group is opened and closed whether or not `shimmer` is set, which keeps the
            // group structure the same in both cases.
            composerImpl.startReplaceGroup(73048475);
            Modifier companion = Modifier.Companion;
            if (this.shimmer) {
                // The surface fills the available size, has 8-rounded corners, applies the shimmer
                // modifier and uses the shared no-op lambda as its content.
                SurfaceKt.Surface(ShimmerModifierKt.shimmer(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, composerImpl, 0, 1), CornerShapes.rounded(8), 0L, 0L, null, 0.0f, (Function2) ContentLambdas.contentLambda, composerImpl, 1572864, 60);
            }
            composerImpl.endReplaceGroup();
            // The text modifier starts from the plain `Modifier.Companion`, not from the shimmer
            // modifier, so the label itself does not shimmer.
            Modifier offsetModifier = Offsets.offset(companion, 0.0f, -16, 1);
            composerImpl.startReplaceGroup(73058646);
            char ch = this.label;
            // The string is rebuilt only when the character changed or the slot is still empty; a
            // label 'A' keeps its remembered "A" across recompositions.
            boolean changed = composerImpl.changed(ch);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = String.valueOf(ch);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            String str = (String) rememberedValue;
            composerImpl.endReplaceGroup();
            long colorResource = ColorResources_androidKt.colorResource(2131100629, composerImpl, 0);
            long fontSize = TextUnitKt.getSp(96);
            FontFamily fontFamily = StopTextKt.fontFamilyOf(IconResource.load(2131296258, null, 0, 14));
            PlatformTextStyle platformStyle = new PlatformTextStyle(false);
            // The text style combines the 96 sp size, the loaded font family and a
            // `PlatformTextStyle` built with false.
            DialogText.text(str, offsetModifier, colorResource, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.of(0L, fontSize, fontFamily, 3, platformStyle, 16220125), composerImpl, 48, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
