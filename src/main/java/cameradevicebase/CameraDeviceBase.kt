package cameradevicebase

import android.hardware.camera2.CameraDevice

/** A camera device with the session calls of its SDK level (camera2's CameraDeviceCompatBaseImpl). */
open class CameraDeviceBase(val device: CameraDevice, val params: Any?)
