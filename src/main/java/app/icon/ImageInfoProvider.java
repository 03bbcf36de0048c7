package app.icon;

/** The source of a frame's tag data and timestamp (as CameraX's camera capture result). */
public interface ImageInfoProvider {
    ImageInfoData getData();

    long getTimestamp();
}
