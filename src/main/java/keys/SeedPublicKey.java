package keys;

import app.util2.ByteArrays;

import crypto.bike.KeyWrapper;

public final class SeedPublicKey extends KeyWrapper {
    public final byte[] seed;
    public final byte[] publicKey;
    public SeedPublicKey(ParameterSet type, byte[] data) {
        super(type, false);
        // First 32 bytes are the seed, the rest is the public key
        seed      = ByteArrays.copyRange(0        , data, 32);
        // Starts at seed.length, so publicKey is every byte of data after the 32-byte seed.
        publicKey = ByteArrays.copyRange(seed.length, data, data.length);
    }
}
