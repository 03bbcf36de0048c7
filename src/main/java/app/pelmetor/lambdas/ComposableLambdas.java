/*
 * Holds four Compose lambda singletons for the token UI. The static block builds each one once by
 * wrapping a shared Function2 instance in a ComposableLambdaImpl with a fixed key and tracking
 * turned off.
 */
package app.pelmetor.lambdas;

public abstract class ComposableLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tokenTitleLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tokenIconLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tokenTitleLambdaSelected;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tokenIconLambdaSelected;

    static {
        // Each final field is assigned exactly once here. The wrapped contents are shared
        // singletons, so every use of a field runs the same content object: ICON_CONTENT, the
        // index 0 icon, the index 1 icon or BUTTON_CONTENT.
        ButtonContentLambda icon_content = ButtonContentLambda.ICON_CONTENT;
        tokenIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(868409795, false, icon_content);
        IconComposable zero = IconComposable.INSTANCE_ZERO;
        tokenTitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-328364320, false, zero);
        IconComposable one = IconComposable.INSTANCE_ONE;
        tokenIconLambdaSelected = new androidx.compose.runtime.internal.ComposableLambdaImpl(843305442, false, one);
        ButtonContentLambda button_content = ButtonContentLambda.BUTTON_CONTENT;
        tokenTitleLambdaSelected = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1324495713, false, button_content);
    }

}
