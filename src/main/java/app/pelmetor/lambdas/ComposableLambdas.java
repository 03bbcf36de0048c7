package app.pelmetor.lambdas;

/**
 * All four are built once during class initialisation.
 */
public abstract class ComposableLambdas {

    public static final androidx.compose.runtime.internal.a_2 tokenTitleLambda;

    public static final androidx.compose.runtime.internal.a_2 tokenIconLambda;

    public static final androidx.compose.runtime.internal.a_2 tokenTitleLambdaSelected;

    public static final androidx.compose.runtime.internal.a_2 tokenIconLambdaSelected;

    static {
        // tokenTitleLambda holds IconComposable 0 (remove icon) and tokenIconLambdaSelected holds
        // IconComposable 1 (mobile token icon); the other two wrap ButtonContentLambda values.
        ButtonContentLambda icon_content = ButtonContentLambda.ICON_CONTENT;
        tokenIconLambda = new androidx.compose.runtime.internal.a_2(868409795, icon_content, false);
        IconComposable zero = IconComposable.INSTANCE_ZERO;
        tokenTitleLambda = new androidx.compose.runtime.internal.a_2(-328364320, zero, false);
        IconComposable one = IconComposable.INSTANCE_ONE;
        tokenIconLambdaSelected = new androidx.compose.runtime.internal.a_2(843305442, one, false);
        ButtonContentLambda button_content = ButtonContentLambda.BUTTON_CONTENT;
        tokenTitleLambdaSelected = new androidx.compose.runtime.internal.a_2(-1324495713, button_content, false);
    }

}
