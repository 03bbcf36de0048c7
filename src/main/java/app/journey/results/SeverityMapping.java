/*
 * At class load, builds an int table sized to the count of DisruptionSeverity constants, with slot
 * 0 set to 1, slot 2 set to 2 and every other slot 0.
 */
package app.journey.results;

import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity;

public abstract class SeverityMapping {
    public static final int[] $SwitchMap$co$zenbevo$android$lib$transit_api$model$DisruptionSeverity;

    static {
        int[] mapping = new int[DisruptionSeverity.values().length];
        // Catching NoSuchFieldError lets initialization finish if Medium is missing at run time.
        try {
            DisruptionSeverity severity = DisruptionSeverity.Medium;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DisruptionSeverity severity = DisruptionSeverity.Medium;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$zenbevo$android$lib$transit_api$model$DisruptionSeverity = mapping;
    }
}
