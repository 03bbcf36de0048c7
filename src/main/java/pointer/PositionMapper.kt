package pointer

/** Maps a packed screen position into the local coordinates of a view. */
interface PositionMapper {
    fun screenToLocal(position: Long): Long
}
