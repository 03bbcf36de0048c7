package jose;

import signing.AlgorithmSetBase;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class JwsAlgorithms extends AlgorithmSetBase {

    public static final Set ALGORITHMS;

    static {
        // Insertion order is kept, so callers iterate these six in this order; the returned set is
        // read-only.
        Set algorithms = new LinkedHashSet();
        algorithms.add(JWSAlgorithm.u0);
        algorithms.add(JWSAlgorithm.v0);
        algorithms.add(JWSAlgorithm.w0);
        algorithms.add(JWSAlgorithm.B0);
        algorithms.add(JWSAlgorithm.C0);
        algorithms.add(JWSAlgorithm.D0);
        ALGORITHMS = Collections.unmodifiableSet(algorithms);
    }

    public JwsAlgorithms(Set algorithms) {
        super(algorithms);
    }
}
