/*
 * Reads one attribute from the platform Animation_Activity style and returns its resource id, or
 * -1 when it holds none. The TypedArray is recycled before returning.
 */
package app.task2;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttrs {

    public static int resolveThemeResourceId(int attr, Context context) {
        TypedArray ta =
                context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] {attr});
        int themeId = ta.getResourceId(0, -1);
        ta.recycle();
        return themeId;
    }
}
