package camera

/** The platform camera manager, whose cameras AppUtils.findCameraIdByFacing reads by id. */
typealias CameraSource = android.hardware.camera2.CameraManager
