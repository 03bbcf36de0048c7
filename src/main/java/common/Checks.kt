/*
 * Lets code in package common refer to util.Checks by the shorter name Checks.
 */
package common

typealias Checks = util.Checks
