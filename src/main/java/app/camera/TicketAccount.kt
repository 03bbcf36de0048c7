package app.camera

import android.hardware.camera2.CameraDevice

/** Holds the camera2 device state callback that DispatchTask's last kind tells of a device error. */
class TicketAccount(val stateCallback: CameraDevice.StateCallback)
