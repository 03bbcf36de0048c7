/*
 * Holds one shared composable lambda, built once when the class loads, that draws
 * StaticTextContent's details text.
 */
package app.gift;

public abstract class GiftComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        StaticTextContent textContent = StaticTextContent.instance;
        content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1888486458, false, textContent);
    }
}
