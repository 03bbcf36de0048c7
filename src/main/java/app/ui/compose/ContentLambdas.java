package app.ui.compose;

import androidx.compose.runtime.internal.a_2;

public abstract class ContentLambdas {
    /**
     * Built once, so every user shares the same empty content lambda.
     */
    public static final a_2 contentLambda = new a_2(-2067018308, NoOpContent.instance, false);
}
