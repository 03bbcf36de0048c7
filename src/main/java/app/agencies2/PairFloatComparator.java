package app.agencies2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairFloatComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Orders pairs by first as Float. A non-Float first throws ClassCastException.
        return ComparisonsKt.compareValues((Float) ((Pair) a).getFirst(), (Float) ((Pair) b).getFirst());
    }
}
