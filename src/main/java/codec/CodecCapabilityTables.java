/*
 * Static lookup tables filled once at class load. Two maps link integer keys to sets of integers,
 * one from profile keys to levels and one from level keys to profiles. A third map gives, for each
 * video MIME type, an integer per CodecFeature. HEVC and AV1 share identical feature values, VP9
 * differs on two of them, and Dolby Vision has only its two Dolby features. Lookups on keys that
 * are not listed return null from get.
 */
package codec;

import media.CodecFeature;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class CodecCapabilityTables {
    public static final HashMap<Integer, HashSet<Integer>> PROFILE_TO_LEVELS = new HashMap();
    public static final HashMap<Integer, HashSet<Integer>> LEVEL_TO_PROFILES = new HashMap();
    public static final HashMap<String, HashMap<CodecFeature, Integer>> CAPABILITIES_BY_MIME;

    static {
        // Keys 8 and 10 each map only to themselves, while key 0 maps to both 8 and 10.
        PROFILE_TO_LEVELS.put(8, new HashSet<>(Collections.singletonList(8)));
        PROFILE_TO_LEVELS.put(10, new HashSet<>(Collections.singletonList(10)));
        PROFILE_TO_LEVELS.put(0, new HashSet<>(Arrays.asList(8, 10)));
        LEVEL_TO_PROFILES.put(0, new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)));
        // Keys 3 to 6 map to the single value k-2; for example, key 5 gives {3}. Key 2 covers 1 to
        // 4 together, and key 0 also includes 0.
        LEVEL_TO_PROFILES.put(1, new HashSet<>(Collections.singletonList(0)));
        LEVEL_TO_PROFILES.put(2, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        LEVEL_TO_PROFILES.put(3, new HashSet<>(Collections.singletonList(1)));
        LEVEL_TO_PROFILES.put(4, new HashSet<>(Collections.singletonList(2)));
        LEVEL_TO_PROFILES.put(5, new HashSet<>(Collections.singletonList(3)));
        LEVEL_TO_PROFILES.put(6, new HashSet<>(Collections.singletonList(4)));
        HashMap<Integer, Integer> indexMapping = new HashMap<>();
        indexMapping.put(0, 1);
        indexMapping.put(1, 3);
        indexMapping.put(2, 4);
        indexMapping.put(3, 5);
        indexMapping.put(4, 6);
        CAPABILITIES_BY_MIME = new HashMap<>();
        HashMap<CodecFeature, Integer> hevcFeatures = new HashMap<>();
        // Every feature value in these maps is a distinct power of two, so within one map each
        // feature takes its own bit.
        hevcFeatures.put(CodecFeature.BASE_RANGE, 1);
        hevcFeatures.put(CodecFeature.EXTENDED_RANGE, 2);
        hevcFeatures.put(CodecFeature.HIGH_RANGE, 4096);
        hevcFeatures.put(CodecFeature.HIGH_RANGE_PLUS, 8192);
        HashMap<CodecFeature, Integer> av1Features = new HashMap<>();
        av1Features.put(CodecFeature.BASE_RANGE, 1);
        av1Features.put(CodecFeature.EXTENDED_RANGE, 2);
        av1Features.put(CodecFeature.HIGH_RANGE, 4096);
        av1Features.put(CodecFeature.HIGH_RANGE_PLUS, 8192);
        HashMap<CodecFeature, Integer> vp9Features = new HashMap<>();
        vp9Features.put(CodecFeature.BASE_RANGE, 1);
        // VP9 uses 4 for EXTENDED_RANGE and 16384 for HIGH_RANGE_PLUS, where HEVC and AV1 use 2
        // and 8192. So get("video/x-vnd.on2.vp9").get(EXTENDED_RANGE) gives 4.
        vp9Features.put(CodecFeature.EXTENDED_RANGE, 4);
        vp9Features.put(CodecFeature.HIGH_RANGE, 4096);
        vp9Features.put(CodecFeature.HIGH_RANGE_PLUS, 16384);
        HashMap<CodecFeature, Integer> dolbyVisionFeatures = new HashMap<>();
        // This map has no range entries, so asking it for BASE_RANGE returns null.
        dolbyVisionFeatures.put(CodecFeature.DOLBY_VISION_PRIMARY, 256);
        dolbyVisionFeatures.put(CodecFeature.DOLBY_VISION_SECONDARY, 512);
        // Keys are matched as exact strings, so a different spelling or letter case of a MIME type
        // finds no entry.
        CAPABILITIES_BY_MIME.put("video/hevc", hevcFeatures);
        CAPABILITIES_BY_MIME.put("video/av01", av1Features);
        CAPABILITIES_BY_MIME.put("video/x-vnd.on2.vp9", vp9Features);
        CAPABILITIES_BY_MIME.put("video/dolby-vision", dolbyVisionFeatures);
    }
}
