/*
 * Closed set of payment-provider failures, each a singleton subclass of Throwable reached through
 * its INSTANCE field. Equality treats any two objects of the same subclass as equal, and each
 * hashCode returns a fixed constant, so equal values always hash alike. All four subclasses are
 * built through the public int constructor, which forwards to the private no-argument one.
 */
package co.zenbevo.android.lib.purchase_api.payment.model;

public abstract class PaymentProviderError extends Throwable {

    /**
     * Its private constructor means new instances can come only from code inside
     * PaymentProviderError.
     */
    public static final class Cancelled extends PaymentProviderError {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            // The 0 is ignored; it serves only to pick the int constructor.
            super(0);
        }

        /**
         * The instanceof test already accepts any object of this class, so the identity check is
         * only a fast path.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Cancelled;
        }

        @Override
        public int hashCode() {
            return 400700402;
        }

        @Override
        public String toString() {
            return "Cancelled";
        }
    }

    public static final class Declined extends PaymentProviderError {
        public static final Declined INSTANCE = new Declined();

        private Declined() {
            super(0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Declined;
        }

        @Override
        public int hashCode() {
            return -1651009171;
        }

        @Override
        public String toString() {
            return "Declined";
        }
    }

    public static final class InternalError extends PaymentProviderError {
        public static final InternalError INSTANCE = new InternalError();

        private InternalError() {
            super(0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof InternalError;
        }

        @Override
        public int hashCode() {
            return -1347183764;
        }

        @Override
        public String toString() {
            return "InternalError";
        }
    }

    public static final class UserCancelled extends PaymentProviderError {
        public static final UserCancelled INSTANCE = new UserCancelled();

        private UserCancelled() {
            super(0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UserCancelled;
        }

        @Override
        public int hashCode() {
            return -709213209;
        }

        @Override
        public String toString() {
            return "UserCancelled";
        }
    }

    /**
     * Throwable's no-argument constructor records the stack trace when each INSTANCE is created
     * during class initialization, not at the place where it is later thrown.
     */
    private PaymentProviderError() {
    }

    public PaymentProviderError(int i) {
        this();
    }
}
