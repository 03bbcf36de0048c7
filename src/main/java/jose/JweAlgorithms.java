/*
 * Defines a fixed, read-only set of five RSA key-encryption algorithms and passes chosen algorithm
 * sets through to JweAlgorithmsBase.
 */
package jose;

import com.nimbusds.jose.JWEAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class JweAlgorithms extends JweAlgorithmsBase {
    public static final Set ALGORITHMS;

    static {
        // Reading the field makes sure OperatorListAction is initialised first
        Set baseAlgorithms = com.nimbusds.jose.crypto.impl.ContentCryptoProvider.SUPPORTED_ENCRYPTION_METHODS;
        // LinkedHashSet keeps insertion order, so iteration runs from RSA1_5 to RSA_OAEP_512. The
        // unmodifiable wrapper makes any add or remove throw UnsupportedOperationException.
        Set algorithms = new LinkedHashSet();
        algorithms.add(JWEAlgorithm.RSA1_5);
        algorithms.add(JWEAlgorithm.RSA_OAEP);
        algorithms.add(JWEAlgorithm.RSA_OAEP_256);
        algorithms.add(JWEAlgorithm.RSA_OAEP_384);
        algorithms.add(JWEAlgorithm.RSA_OAEP_512);
        ALGORITHMS = Collections.unmodifiableSet(algorithms);
    }

    /**
     * Both sets go unchanged to the base constructor.
     */
    public JweAlgorithms(Set algorithms, Set otherAlgorithms) {
        super(algorithms, otherAlgorithms);
    }
}
