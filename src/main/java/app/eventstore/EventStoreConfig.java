/*
 * Immutable event-store limits with a shared DEFAULT instance. equals and hashCode both use all
 * five fields, so configs built from the same numbers are equal and can stand in for each other as
 * map keys. toString lists every field by name.
 */
package app.eventstore;

import app.util5.ComposeUtilsKt;

public final class EventStoreConfig {

    /**
     * Arguments follow constructor order: 10485760 bytes (10 MiB) of storage, 200 rows per load
     * batch, a criticalSectionEnterTimeoutMs of 10000, a clean-up age of 604800000 and 81920 bytes
     * (80 KiB) per blob row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(
            10485760L,
            200,
            10000,
            604800000L,
            81920
    );

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (obj instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) obj;
            result = this.maxStorageSizeInBytes == other.maxStorageSizeInBytes && this.loadBatchSize == other.loadBatchSize && this.criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == other.eventCleanUpAge && this.maxBlobByteSizePerRow == other.maxBlobByteSizePerRow;
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        long value = this.maxStorageSizeInBytes;
        // Each step xors in the next field and multiplies by 1000003. Long fields are folded to
        // int by xoring their high and low 32-bit halves: 10485760 has a zero high half, so it
        // folds to itself.
        int hash = ((((int) (value ^ value >>> 32) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        value = this.eventCleanUpAge;
        return (hash ^ (int) (value >>> 32 ^ value)) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=")).append(this.maxStorageSizeInBytes).append(", loadBatchSize=")
                .append(this.loadBatchSize).append(", criticalSectionEnterTimeoutMs=").append(this.criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(this.eventCleanUpAge).append(", maxBlobByteSizePerRow=");
        // The last field and the closing brace are passed to ComposeUtilsKt.appendIntAndString,
        // and its String result is returned.
        return ComposeUtilsKt.appendIntAndString(builder, this.maxBlobByteSizePerRow, "}");
    }
}
