package jose;

import com.nimbusds.jose.JWEAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class JweAlgorithms extends JweAlgorithmsBase {
    public static final Set ALGORITHMS;

    static {
        // Reading the field makes sure OperatorListAction is initialised first
        Set baseAlgorithms = OperatorListAction.ALGORITHMS;
        // LinkedHashSet keeps insertion order, so ALGORITHMS iterates these five in the order
        // added; the wrapper rejects later changes.
        Set algorithms = new LinkedHashSet();
        algorithms.add(JWEAlgorithm.Y);
        algorithms.add(JWEAlgorithm.Z);
        algorithms.add(JWEAlgorithm.t0);
        algorithms.add(JWEAlgorithm.u0);
        algorithms.add(JWEAlgorithm.v0);
        ALGORITHMS = Collections.unmodifiableSet(algorithms);
    }

    public JweAlgorithms(Set algorithms, Set otherAlgorithms) {
        super(algorithms, otherAlgorithms);
    }
}
