/*
 * Abstract class with no members; Progress extends it.
 */
package checkout;

public abstract class ProgressBase {
}
