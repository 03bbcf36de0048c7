/*
 * At class load, derives a mask from HashUtils, updates one long slot and sets emptyHashes to a
 * zero-length array.
 */
package collection;

public abstract class HashConstants {
    public static final int[] emptyHashes;

    static {
        long[] bits = HashUtils.emptyBits;
        // initialCapacity(0) is 0 because (0 - 1) / 7 truncates to 0, so mask is 0, no array is
        // allocated, and the write below lands in slot 0 of HashUtils.emptyBits itself.
        int capacity = HashUtils.initialCapacity(0);
        int mask;
        if (capacity > 0) {
            mask = Math.max(7, HashUtils.maskFromBits(capacity));
        } else {
            mask = 0;
        }
        if (mask != 0) {
            bits = new long[(mask + 15 & ~7) >> 3];
            java.util.Arrays.fill(bits, 0x8080808080808080L);
        }
        int targetSlot = (mask >> 3);
        int offset = (mask & 7) << 3;
        bits[targetSlot] =
        bits[targetSlot] & ~(0x80L << offset) | (0xFFL << offset);
        int[] hashes = new int[mask];
        emptyHashes = new int[0];
    }
}
