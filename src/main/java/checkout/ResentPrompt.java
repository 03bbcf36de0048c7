/*
 * Prompt with no fields, so all instances are equal. hashCode 1231 is Boolean.hashCode(true),
 * which matches the resent=true text in toString.
 */
package checkout;

public final class ResentPrompt extends PromptBase {
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ResentPrompt;
    }

    public final int hashCode() {
        return 1231;
    }

    public final String toString() {
        return "Prompt(resent=true)";
    }
}
