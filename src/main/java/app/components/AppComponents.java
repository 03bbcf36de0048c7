/*
 * Interface whose static Companion constant points at the singleton AppComponentsCompanion
 * instance.
 */
package app.components;

public interface AppComponents {
    AppComponentsCompanion Companion = AppComponentsCompanion.INSTANCE;
}
