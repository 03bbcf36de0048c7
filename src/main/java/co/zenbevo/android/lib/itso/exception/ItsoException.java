/*
 * Unchecked exception with no state of its own; throwing it needs no throws clause.
 */
package co.zenbevo.android.lib.itso.exception;

public class ItsoException extends RuntimeException {
}
