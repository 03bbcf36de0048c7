/*
 * Lets code in package common use util.CameraLogger under the name CameraLog.
 */
package common

typealias CameraLog = util.CameraLogger
