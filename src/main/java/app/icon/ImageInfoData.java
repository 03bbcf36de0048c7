package app.icon;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The tags a capture carries, by key (as CameraX's TagBundle). */
public final class ImageInfoData {
    private final Map<String, Object> tags;

    /** The tags by key, as the capture listeners read them. */
    public final Map<String, Object> tagMap;

    public ImageInfoData(Map<String, Object> tags) {
        this.tags = new HashMap<>(tags);
        this.tagMap = this.tags;
    }

    /** The tag under {@code key}, or null. */
    public Object getTag(String key) {
        return tags.get(key);
    }

    public Set<String> listKeys() {
        return Collections.unmodifiableSet(tags.keySet());
    }
}
