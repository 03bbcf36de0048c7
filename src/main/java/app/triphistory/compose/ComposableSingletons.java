package app.triphistory.compose;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableSingletons {
    public static final a_2 lambda1815932649;
    public static final a_2 lambdaMinus1798455932;
    public static final a_2 lambda1351693408;
    public static final a_2 lambdaMinus56517343;

    static {
        // Created once at class load. Each holder pairs the key in its field name with one
        // ComposableContent entry.
        lambda1815932649 = new a_2(1815932649, ComposableContent.FIRST, false);
        lambdaMinus1798455932 = new a_2(-1798455932, ComposableContent.SECOND, false);
        lambda1351693408 = new a_2(1351693408, ComposableContent.THIRD, false);
        lambdaMinus56517343 = new a_2(-56517343, ComposableContent.FOURTH, false);
    }
}
