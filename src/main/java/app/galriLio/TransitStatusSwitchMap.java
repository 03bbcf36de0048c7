/*
 * Builds, once at class load, an int table sized to the TransitStopServiceStatusType constant
 * count, for a switch over that enum to index; slots 0 and 1 get case numbers 1 and 2, all others
 * stay 0.
 */
package app.galriLio;

import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType;

public abstract class TransitStatusSwitchMap {

    public static final int[] $SwitchMap$co$zenbevo$android$lib$transit_api$model$TransitStopServiceStatusType;

    static {
        int[] mapping = new int[TransitStopServiceStatusType.values().length];
        // A NoSuchFieldError from reading the constant is swallowed, so that slot keeps 0.
        try {
            TransitStopServiceStatusType status = TransitStopServiceStatusType.Cancelled;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            TransitStopServiceStatusType status = TransitStopServiceStatusType.Cancelled;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$co$zenbevo$android$lib$transit_api$model$TransitStopServiceStatusType = mapping;
    }
}
