package media;

import androidx.camera.core.DynamicRange;

/**
 * The dynamic ranges that codec.CodecCapabilityTables keys its per-MIME profile values by (CameraX's
 * video profile tables): each stands for one CameraX {@link DynamicRange}, read from the profile
 * values the table gives it (HEVC Main 1, Main10 2, Main10 HDR10 4096, Main10 HDR10+ 8192; Dolby
 * Vision dvhe.st 256, dvav.se 512).
 */
public enum CodecFeature {
    BASE_RANGE(DynamicRange.SDR),
    EXTENDED_RANGE(DynamicRange.HLG_10_BIT),
    HIGH_RANGE(DynamicRange.HDR10_10_BIT),
    HIGH_RANGE_PLUS(DynamicRange.HDR10_PLUS_10_BIT),
    DOLBY_VISION_PRIMARY(DynamicRange.DOLBY_VISION_10_BIT),
    DOLBY_VISION_SECONDARY(DynamicRange.DOLBY_VISION_8_BIT);

    public final DynamicRange dynamicRange;

    CodecFeature(DynamicRange dynamicRange) {
        this.dynamicRange = dynamicRange;
    }
}
