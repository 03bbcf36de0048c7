package app.activation;

/**
 * The product-variants screen's coordinator: it hears the view model's two streams (isLoading, the
 * product row's expanded description; messageEvent, the variants with their expansion) and the
 * rows' clicks (a variant, an info button, a details button), and runs them through the screen's
 * VariantEventHandler.
 */
public interface ActivationListener {

    void onLoadingChanged(boolean loading);

    void showMessage(Object message);

    void onVariantSelected(Object variant);

    void onVariantInfoSelected(Object variant);

    void onVariantTermsSelected(Object variant);
}
