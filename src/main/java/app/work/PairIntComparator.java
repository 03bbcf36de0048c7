package app.work;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Raw Comparator: both arguments must be kotlin Pair with an Integer first, or the casts throw
 * ClassCastException. Any variant value compares the same way.
 */
public final class PairIntComparator implements Comparator {
    public final int variant;

    public PairIntComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.variant) {
            case 0: return compareIntComponents((Pair) first, (Pair) second);
            default: return compareIntComponents((Pair) first, (Pair) second);
        }
    }

    // Both variants order the pairs by their Integer component.
    private static int compareIntComponents(Pair pair1, Pair pair2) {
        return ComparisonsKt.compareValues((Integer) pair1.getFirst(), (Integer) pair2.getFirst());
    }
}
