package cameradevice

import android.os.Handler

/** The handler a camera device's callbacks run on (camera2's CameraDeviceCompatParamsApi21). */
class CameraHandlerParams(val handler: Handler)
