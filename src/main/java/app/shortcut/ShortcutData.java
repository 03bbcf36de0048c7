package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Mutable holder with public fields and no constructor logic. Readers must allow for unset fields:
 * null references and a rank of 0.
 */
public final class ShortcutData {

    /**
     * The identifier for this shortcut.
     */
    public String shortcutId;

    /**
     * The shortcut intents.
     */
    public Intent[] intents;

    /**
     * The short shortcut caption.
     */
    public CharSequence shortLabel;

    /**
     * Represents an icon for a shortcut.
     */
    public IconCompat icon;

    /**
     * The rank of this shortcut.
     */
    public int rank;

    /**
     * Extra shortcut metadata.
     */
    public PersistableBundle extras;

    public Context context;

    /** The shortcut id, as {@code id} (DispatchTask's reservations shortcut). */
    public String getId() {
        return shortcutId;
    }

    public void setId(String id) {
        shortcutId = id;
    }

    /** The short label, as {@code label}. */
    public CharSequence getLabel() {
        return shortLabel;
    }

    public void setLabel(CharSequence label) {
        shortLabel = label;
    }
}
