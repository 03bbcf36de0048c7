/*
 * Maps RestrictionType ordinals to switch case numbers. CustomerType maps to 1, and every other
 * constant keeps 0, the default case. The array is sized from values() when the class loads.
 */
package checkout;

import co.zenbevo.android.lib.models_common.restrictions.RestrictionType;

public abstract class RestrictionTypeSwitchMap {
    public static final int[] $SwitchMap$co$zenbevo$android$lib$models_common$restrictions$RestrictionType;

    static {
        int[] mapping = new int[RestrictionType.values().length];
        // If CustomerType is absent from the enum at run time, NoSuchFieldError is caught and its
        // slot stays 0, so class loading still succeeds.
        try {
            mapping[RestrictionType.CustomerType.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$co$zenbevo$android$lib$models_common$restrictions$RestrictionType = mapping;
    }
}
