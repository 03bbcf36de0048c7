/*
 * A State holding one int, which is compared, hashed and printed together with a fixed integer
 * constant.
 */
package app.main;

public final class Number extends State {
    public final int number;

    public Number(int number) {
        this.number = number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Number)) {
            return false;
        }
        int i = ((Number) obj).number;
        // The constant is compared with itself, so equality depends only on number.
        return this.number == i && Integer.valueOf(2131886081).equals(Integer.valueOf(2131886081));
    }

    @Override
    public final int hashCode() {
        // The hash is the constant's hash plus number times 31, so equal numbers hash alike.
        return Integer.valueOf(2131886081).hashCode() + (this.number * 31);
    }

    @Override
    public final String toString() {
        return "Number(number=" + this.number + ", contentDescriptionResource=" + Integer.valueOf(2131886081) + ")";
    }
}
