/*
 * A checked exception with no message or cause of its own.
 */
package co.zenbevo.android.lib.auth_api;

public final class AlreadyAuthorisedException extends Exception {
}
