package video

/** A recording quality (CameraX's Quality) and the camcorder profile number it stands for. */
enum class VideoQuality(val profile: Int) {
    SD(4),
    HD(5),
    FHD(6),
    UHD(8),
    NONE(-1);

    companion object {
        /** From the highest to the lowest. */
        @JvmField
        val SORTED = listOf(UHD, FHD, HD, SD)
    }
}
