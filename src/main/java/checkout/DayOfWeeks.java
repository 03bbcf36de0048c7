/*
 * Builds, once at class load, a Kotlin EnumEntries list over the seven java.time.DayOfWeek
 * constants, in declaration order from MONDAY to SUNDAY.
 */
package checkout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import java.time.DayOfWeek;

public abstract class DayOfWeeks {
    public static final EnumEntries<DayOfWeek> DAYS_OF_WEEK;

    static {
        DayOfWeek[] arr = DayOfWeek.values();
        DAYS_OF_WEEK = EnumEntriesKt.enumEntries(arr);
    }
}
