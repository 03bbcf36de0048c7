package checkout;

import enumentries.EntryList;
import java.time.DayOfWeek;

public abstract class DayOfWeeks {
    public static final EntryList DAYS_OF_WEEK;

    static {
        DayOfWeek[] arr = DayOfWeek.values();
        // Built once at class load from all seven DayOfWeek values.
        DAYS_OF_WEEK = kotlin.enums.a_2.a(arr);
    }
}
