package app.dispatch;

/**
 * The ML Kit vision classes' log tag and message prefix: formatMessage puts the prefix before a
 * message; an empty prefix leaves the message as it is.
 */
public final class CacheHolder {
    public final String tag;
    private final String prefix;

    public CacheHolder(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * Told of each bitmap a strong memory cache built over this holder lets go (an
     * app.cache.RemovalListener); null when nothing listens.
     */
    public Object listener;

    public String formatMessage(String message) {
        return prefix == null ? message : prefix.concat(message);
    }
}
