package cameradevice

import android.hardware.camera2.CameraDevice
import cameradevicebase.CameraDeviceBase

/** SDK 24 to 27 (camera2's CameraDeviceCompatApi24Impl). */
open class CameraDeviceApi24(device: CameraDevice, params: Any?) : CameraDeviceBase(device, params)

/** SDK 28 and up, whose sessions take their executor directly (camera2's CameraDeviceCompatApi28Impl). */
class CameraDeviceApi28(device: CameraDevice, params: Any?) : CameraDeviceApi24(device, params)
