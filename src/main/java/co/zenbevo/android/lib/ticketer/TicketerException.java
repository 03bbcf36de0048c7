/*
 * Checked exception wrapping a cause; its message is the cause's toString, or null.
 */
package co.zenbevo.android.lib.ticketer;

public final class TicketerException extends Exception {
   public TicketerException(Throwable cause) {
      super(cause);
   }
}
