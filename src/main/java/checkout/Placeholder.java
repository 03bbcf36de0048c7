/*
 * Class with no members; it holds no state.
 */
package checkout;

public final class Placeholder {
}
