/*
 * Holds one shared `ComposableLambda` that wraps `NoOpContent` under a fixed key, with tracking
 * off; `ShimmerCharLabel` uses it as the content of its shimmer surface.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-2067018308, false, NoOpContent.instance);
}
