package app.spans;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Ties rendered markdown to the text view that shows it (Markwon's TextViewSpan), so spans that
 * need the view (to measure or invalidate) can find it; held weakly.
 */
public final class ViewAttachSpan {
    private final WeakReference<TextView> reference;

    public ViewAttachSpan(TextView textView) {
        this.reference = new WeakReference<>(textView);
    }

    /** The text view, or null once it is gone. */
    public TextView textView() {
        return reference.get();
    }
}
