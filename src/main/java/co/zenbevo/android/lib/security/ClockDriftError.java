package co.zenbevo.android.lib.security;

public abstract class ClockDriftError extends Exception {
   private ClockDriftError() {
   }

   // The argument is ignored; it only lets subclasses reach the private constructor.
   public ClockDriftError(int marker) {
      this();
   }

   public static final class NoDate extends ClockDriftError {
      // Creates an instance as soon as the class is loaded.
      static {
         new ClockDriftError.NoDate();
      }

      /**
       * Private, so only code inside NoDate can create one, as its static block does.
       */
      private NoDate() {
         super(0);
      }
   }
}
