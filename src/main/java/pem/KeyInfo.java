/*
 * A mutable name and value pair that is equal to another only when both fields match, with null
 * equal only to null.
 */
package pem;

public final class KeyInfo {
    public String name;
    /**
     * Both fields feed equals and hashCode, so changing one after insertion into a hash-based
     * collection breaks lookups.
     */
    public String value;

    public final boolean equals(Object obj) {
        boolean z = false;

        if (!(obj instanceof KeyInfo)) {
            return false;
        }
        KeyInfo keyInfo = (KeyInfo) obj;
        if (keyInfo == this) {
            return true;
        }

        if ((this.name == keyInfo.name || (this.name != null && keyInfo.name != null && this.name.equals(keyInfo.name)))) {
            if (this.value == keyInfo.value || (this.value != null && keyInfo.value != null && this.value.equals(keyInfo.value)))
                z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i;
        int i2 = 1;
        if (this.name == null) {
            i = 1;
        } else {
            i = this.name.hashCode();
        }
        if (this.value != null) {
            i2 = this.value.hashCode();
        }
        // Each null field counts as 1. For example, name null and value "a" gives 97 * 31 + 1 =
        // 3008.
        return (i2 * 31) + i;
    }

}
