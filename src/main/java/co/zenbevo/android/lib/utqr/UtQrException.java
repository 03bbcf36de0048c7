package co.zenbevo.android.lib.utqr;

/**
 * Wraps a lower-level failure, which stays available through getCause().
 */
public final class UtQrException extends Exception {
   public UtQrException(Throwable cause) {
      super(cause);
   }
}
