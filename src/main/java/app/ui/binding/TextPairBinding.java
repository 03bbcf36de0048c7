/*
 * Holds two text views and a kind tag. getRoot returns the first text view for kind 0 and any
 * other value, so the kind does not change the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TextPairBinding implements androidx.viewbinding.ViewBinding {

    public final TextView second;

    public final TextView first;
    public final int kind;

    public TextPairBinding(TextView first, TextView second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            default:
                return this.first;
        }
    }
}
