package app.activation;

/**
 * The product-variants screen's coordinator: it hears the variants' loading state and messages and
 * the user's choice of a variant, or of its info or terms.
 */
public interface ActivationListener {

    void onLoadingChanged(boolean loading);

    void showMessage(Object message);

    void onVariantSelected(Object variant);

    void onVariantInfoSelected(Object variant);

    void onVariantTermsSelected(Object variant);
}
