package codes;

/**
 * The BIKE code engine of a parameter set (BouncyCastle keeps its BIKEEngine package-private):
 * built from the set's code length r, the block size of the ring it computes in.
 */
public final class CodeEngine {

    public final int r;

    public CodeEngine(int r) {
        this.r = r;
    }
}
