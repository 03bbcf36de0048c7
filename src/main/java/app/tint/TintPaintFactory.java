/*
 * Builds anti-aliased Paint objects that tint what they draw with a colour parsed from a string.
 * Also maps angles from 0 to 360 onto sixteen 22.5 degree steps as scaled integers.
 */
package app.tint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.api.TicketApi;
import app.ui.text.TicketRequestFactory;

import java.util.concurrent.ConcurrentSkipListMap;

import androidx.core.content.ContextCompat;

import kotlin.math.MathKt;

public final class TintPaintFactory implements TicketApi {
    public final ConcurrentSkipListMap<Integer, Paint> paintCache = new ConcurrentSkipListMap<>();

    public final Context context;
    public final TicketRequestFactory settings;

    public TintPaintFactory(final TicketRequestFactory settings, final Context context) {
        this.settings = settings;
        this.context = context;
    }

    // Falls back to the default tint colour resource when the colour is missing or cannot be parsed.
    public final Paint createTintPaint(final String color) {
        int parsedColor;
        try {
            parsedColor = Color.parseColor(color);
        } catch (Throwable it) {
            parsedColor = ContextCompat.getColor(this.context, 2131100655);
        }

        final Paint paint1 = new Paint();
        Paint paint2 = paint1;
        paint2.setAntiAlias(true);
        // SRC_ATOP keeps the alpha of the drawn pixels but gives them the tint colour, so a shape
        // or icon keeps its outline and transparency in a single colour.
        paint2.setColorFilter(new PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_ATOP));

        return paint1;
    }

    // Rounds the angle to one of the 22.5 degree steps, scaled by 625; a full turn wraps to 0.
    public static int quantizeAngle(double angle) {
        // NaN fails both comparisons and so throws, like any value outside 0 to 360.
        if(0 <= angle && angle <= 360) {
            // Example: 45 gives 45 / 22.5 = 2, so 1250; 350 gives 15.56, rounded to 16 and so
            // 10000, which wraps to 0 like 360.
            int degrees = MathKt.roundToInt(angle / 22.5D) * 625;
            if(degrees == 10_000) {
                degrees = 0;
            }
            return degrees;
        } else {
            throw new IllegalArgumentException("Invalid angle provided!");
        }
    }
}
