package cameracompat

import android.os.Handler

/** The handler a camera capture session's callbacks are delivered on (camera2 compat, API 21 form). */
class CameraHandlerHolder(val handler: Handler)
