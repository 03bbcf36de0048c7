package app.support

import android.hardware.camera2.CameraCaptureSession

/** Holds the camera2 capture callback that DispatchTask kind 3 tells of an aborted capture sequence. */
class CaptureCallbackHolder(val callback: CameraCaptureSession.CaptureCallback)
