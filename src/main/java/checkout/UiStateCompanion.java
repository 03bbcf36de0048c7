/*
 * Empty class; TypedBase holds one shared instance as its Companion.
 */
package checkout;

public final class UiStateCompanion {
}
