/*
 * Reads data and timestamp from the wrapped provider anew on each call, caching nothing, while
 * rotation is fixed.
 */
package app.util;

import app.camera.ImageInfoSource;

import app.icon.ImageInfoData;
import app.icon.ImageInfoProvider;

/**
 * An {@link ImageInfoSource} that forwards its data and timestamp to an {@link ImageInfoProvider}.
 */
public final class ForwardingImageInfo implements ImageInfoSource {

    public final ImageInfoProvider imageInfo;

    public ForwardingImageInfo(ImageInfoProvider imageInfo) {

        this.imageInfo = imageInfo;
    }

    @Override
    public final ImageInfoData getInfoData() {
        return imageInfo.getData();
    }

    @Override
    public final int getRotation() {
        // Always 0, whatever the provider holds.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return imageInfo.getTimestamp();
    }
}
