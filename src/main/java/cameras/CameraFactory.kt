package cameras

/** Gives the device's cameras: their ids ([cameraIds]) and each camera by id. */
interface CameraFactory {
    val cameraIds: List<String>

    fun getCamera(cameraId: String): Any
}
