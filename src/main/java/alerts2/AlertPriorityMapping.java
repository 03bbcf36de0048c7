/*
 * Builds a static int table sized to the number of AlertPriority constants, with slot 0 set to 1
 * and slot 2 set to 2 and every other slot left 0. If the referenced constant is missing at run
 * time, NoSuchFieldError only skips that entry.
 */
package alerts2;

import co.zenbevo.android.lib.alerts.models.AlertPriority;

public abstract class AlertPriorityMapping {
    public static final int[] $SwitchMap$co$zenbevo$android$lib$alerts$models$AlertPriority;

    static {
        int[] mapping = new int[AlertPriority.values().length];
        try {
            AlertPriority priority = AlertPriority.Low;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AlertPriority priority = AlertPriority.Low;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$zenbevo$android$lib$alerts$models$AlertPriority = mapping;
    }
}
