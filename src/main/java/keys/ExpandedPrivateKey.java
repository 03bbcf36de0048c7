/*
 * Key wrapper for a ParameterSet type with the flag true and four byte arrays, each passed through
 * ByteArrays.copy on the way in.
 */
package keys;

import app.util2.ByteArrays;

import crypto.bike.KeyWrapper;

public final class ExpandedPrivateKey extends KeyWrapper {

    public final byte[] seedA, seedB, seedC, seedD;

    public ExpandedPrivateKey(
            ParameterSet type,
            byte[] sa, byte[] sb, byte[] sc, byte[] sd
    ) {
        super(type, true);
        seedA = ByteArrays.copy(sa);
        seedB = ByteArrays.copy(sb);
        seedC = ByteArrays.copy(sc);
        seedD = ByteArrays.copy(sd);
    }

    /**
     * Getters return ByteArrays.copy of a field rather than the field itself, though the fields
     * are also public.
     */
    public final byte[] getSeedA() {
        return ByteArrays.copy(seedA);
    }

    public final byte[] getSeedD() {
        return ByteArrays.copy(seedD);
    }

    public final byte[] getSeedB() {
        return ByteArrays.copy(seedB);
    }

    public final byte[] getSeedC() {
        return ByteArrays.copy(seedC);
    }
}
