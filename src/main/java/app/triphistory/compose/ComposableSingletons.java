/*
 * Holds four Compose lambdas, each built once when the class loads and reused wherever the field
 * is read. Each one wraps a ComposableContent body (FIRST to FOURTH) and is keyed by the number in
 * its field name. The false flag builds them untracked.
 */
package app.triphistory.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1815932649;
    public static final ComposableLambda lambdaMinus1798455932;
    public static final ComposableLambda lambda1351693408;
    public static final ComposableLambda lambdaMinus56517343;

    static {
        // The key argument must stay equal to the field's number; the other three lines follow the
        // same pattern.
        lambda1815932649 = ComposableLambdaKt.composableLambdaInstance(1815932649, false, ComposableContent.FIRST);
        lambdaMinus1798455932 = ComposableLambdaKt.composableLambdaInstance(-1798455932, false, ComposableContent.SECOND);
        lambda1351693408 = ComposableLambdaKt.composableLambdaInstance(1351693408, false, ComposableContent.THIRD);
        lambdaMinus56517343 = ComposableLambdaKt.composableLambdaInstance(-56517343, false, ComposableContent.FOURTH);
    }
}
