package app.agencies2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairFloatComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Orders pairs by X as Float. A non-Float X throws ClassCastException.
        return ComparisonsKt.compareValues((Float) ((Pair) a).X, (Float) ((Pair) b).X);
    }
}
