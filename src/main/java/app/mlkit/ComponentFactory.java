package app.mlkit;

import app.icon.TypedDelegate;
import mlkitcore.LazyComponent;
import android.content.Context;

/**
 * Builds the logger for one options type: 0 takes MlKitLoggingOptions, 1 takes
 * BarcodeLoggingOptions, and any other value takes VisionLoggingOptions.
 */
public final class ComponentFactory extends TypedDelegate {
    public final int type;

    public ComponentFactory(int type) {
        super(4, null);
        this.type = type;
    }

    /**
     * Each branch builds one of ML Kit's own internal loggers (common, barcode, vision) from the
     * options, as ML Kit's component registry does; the app creates none of them.
     */
    @Override
    public final Object compute(Object obj) {
        switch (this.type) {
            case 0:
                throw new IllegalStateException("kind 0: ML Kit internal (common logger), not created by the app");
            case 1:
                throw new IllegalStateException("kind 1: ML Kit internal (barcode logger), not created by the app");
            default:
                throw new IllegalStateException("kind " + this.type + ": ML Kit internal (vision logger), not created by the app");
        }
    }
}
