package pool;

import java.util.Comparator;

/** Orders solver variables by ascending id (kind 0, the goal row's sort). */
final class MapRenderer implements Comparator<SolverVariable> {

    private final int kind;

    MapRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return a.id - b.id;
    }
}
