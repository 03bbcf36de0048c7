package app.theme2;

import travel.nornerio.app.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlay {

    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] styleAttrs = {R.attr.materialThemeOverlay};

    /** Wraps the context in the theme overlay given by the attributes, unless it already uses it. */
    public static Context applyThemeOverlay(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attr, styleAttrs, defStyleAttr, defStyleRes);
        int themeId = array.getResourceId(0, 0);
        array.recycle();
        // A context that is already a ContextThemeWrapper of this theme id is returned unchanged, so
        // repeated calls do not wrap it twice.
        boolean check = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeId;
        // An id of 0 means no overlay was set.
        if (themeId == 0 || check) {
            return context;
        }
        ContextThemeWrapper themeOverlay = new ContextThemeWrapper(context, themeId);
        array = context.obtainStyledAttributes(attr, themeAttrs);
        themeId = array.getResourceId(0, 0);
        int legacyThemeId = array.getResourceId(1, 0);
        array.recycle();
        // The android:theme attribute wins; the second attribute is only used when the first is
        // unset.
        if (themeId == 0) {
            themeId = legacyThemeId;
        }
        if (themeId != 0) {
            themeOverlay.getTheme().applyStyle(themeId, true);
        }
        return themeOverlay;
    }
}
