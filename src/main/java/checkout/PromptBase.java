/*
 * Abstract class with no members; ResentPrompt extends it.
 */
package checkout;

public abstract class PromptBase {
}
