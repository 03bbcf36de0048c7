package camerausage

import androidx.camera.core.impl.CameraInternal

/**
 * The internal state of each camera in use, keyed by camera, guarded by [lock] (as CameraX's camera
 * state registry; the camera state machine of app.auth.TaskDispatcher kind 10 reads it to tell
 * whether a camera is still closing).
 */
class CameraRegistry {
    /** One camera's last marked state. */
    class Registration(var state: CameraInternal.State)

    val lock = Any()
    val stateMap: MutableMap<Any, Registration> = HashMap()

    /** Records [state] for [camera]; a released camera leaves the registry. */
    fun markCameraState(camera: Any, state: CameraInternal.State) {
        synchronized(lock) {
            if (state == CameraInternal.State.RELEASED) {
                stateMap.remove(camera)
            } else {
                stateMap.getOrPut(camera) { Registration(state) }.state = state
            }
        }
    }
}
