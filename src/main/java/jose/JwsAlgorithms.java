/*
 * Defines the read-only set of six RSA signature algorithms, three PKCS#1 v1.5 and three PSS, and
 * hands a chosen set to BaseJWSProvider.
 */
package jose;

import com.nimbusds.jose.crypto.impl.BaseJWSProvider;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class JwsAlgorithms extends BaseJWSProvider {

    public static final Set ALGORITHMS;

    static {
        // Insertion order is kept, so RS256, RS384 and RS512 iterate before PS256, PS384 and
        // PS512.
        Set algorithms = new LinkedHashSet();
        algorithms.add(JWSAlgorithm.RS256);
        algorithms.add(JWSAlgorithm.RS384);
        algorithms.add(JWSAlgorithm.RS512);
        algorithms.add(JWSAlgorithm.PS256);
        algorithms.add(JWSAlgorithm.PS384);
        algorithms.add(JWSAlgorithm.PS512);
        ALGORITHMS = Collections.unmodifiableSet(algorithms);
    }

    public JwsAlgorithms(Set algorithms) {
        super(algorithms);
    }
}
