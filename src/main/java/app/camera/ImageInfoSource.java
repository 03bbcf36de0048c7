package app.camera;

import app.icon.ImageInfoData;

/** What a camera frame tells of itself: its tag data, its rotation in degrees and its timestamp (as CameraX's ImageInfo). */
public interface ImageInfoSource {
    ImageInfoData getInfoData();

    int getRotation();

    long getTimestamp();
}
