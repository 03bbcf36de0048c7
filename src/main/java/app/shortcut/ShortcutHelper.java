/*
 * Static helpers that create a platform ShortcutInfo.Builder or set one value on a builder or an
 * EditorInfo in place, discarding the builder's chained return value.
 */
package app.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

public abstract class ShortcutHelper {

    /**
     * ShortcutInfo.Builder exists from API 25 on, so callers must keep older devices away from
     * these helpers.
     */
    public static ShortcutInfo.Builder newBuilder(
            Context context,
            String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    public static void doNothing() {
    }

    /**
     * Passes null to the long label setter; the disabled message helper below follows the same
     * pattern.
     */
    public static void clearLongLabel(
            ShortcutInfo.Builder builder) {
        builder.setLongLabel(null);
    }

    public static void setRank(
            ShortcutInfo.Builder builder,
            int rank) {
        builder.setRank(rank);
    }

    public static void setIcon(
            ShortcutInfo.Builder builder,
            Icon icon) {
        builder.setIcon(icon);
    }

    public static void setExtras(
            ShortcutInfo.Builder builder,
            PersistableBundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Writes the public field directly; the caller's array reference is stored as given, not
     * copied.
     */
    public static void setContentMimeTypes(
            EditorInfo paramEditorInfo,
            String[] mimeTypes) {
        paramEditorInfo.contentMimeTypes = mimeTypes;
    }

    public static void clearDisabledMessage(
            ShortcutInfo.Builder builder) {
        builder.setDisabledMessage(null);
    }
}
