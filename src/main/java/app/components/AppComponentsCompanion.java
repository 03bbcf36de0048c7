package app.components;

/** Companion holder of AppComponents (no members used yet). */
public final class AppComponentsCompanion {
    public static final AppComponentsCompanion INSTANCE = new AppComponentsCompanion();

    private AppComponentsCompanion() {
    }
}
