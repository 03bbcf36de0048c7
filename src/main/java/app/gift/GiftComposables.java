package app.gift;

public abstract class GiftComposables {
    /**
     * Built once at class load around the shared StaticTextContent singleton.
     */
    public static final androidx.compose.runtime.internal.a_2 content;

    static {
        StaticTextContent textContent = StaticTextContent.instance;
        content = new androidx.compose.runtime.internal.a_2(1888486458, textContent, false);
    }
}
