package binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row whose root is itself a TextView (the agency details' text row); written in the
 * style of the shared bindings, {@code kind} records which constructor built it.
 */
public final class TextRowBinding implements ViewBinding {

    public final int kind;

    public final View root;

    public final TextView textView;

    public TextRowBinding(final View root, final TextView textView, final int kind) {
        this.kind = kind;
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
