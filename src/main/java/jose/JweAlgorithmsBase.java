package jose;

import java.util.Set;

/**
 * Base of the JWE providers (Nimbus JOSE's BaseJWEProvider, which the library keeps package-private):
 * the key-management algorithms and content encryption methods a provider supports.
 */
public abstract class JweAlgorithmsBase {

    public final Set algorithms;

    public final Set encryptionMethods;

    public JweAlgorithmsBase(Set algorithms, Set encryptionMethods) {
        this.algorithms = algorithms;
        this.encryptionMethods = encryptionMethods;
    }
}
