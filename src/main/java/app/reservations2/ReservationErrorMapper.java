/*
 * Turns a throwable into an ErrorModel by testing three cases in a fixed order, each case yielding
 * its own fixed codes.
 */
package app.reservations2;

import app.error.ErrorModel;
import app.util2.BaseViewModel;

import co.zenbevo.android.lib.networking.error.ErrorCodes;
import co.zenbevo.android.lib.networking.error.NetworkErrorException;

/**
 * Maps reservation errors to error states; returns null for errors it does not handle.
 */
public final class ReservationErrorMapper extends BaseViewModel implements ErrorMapper {

    /**
     * A null exception gets its own model. The quota check comes before the status check, so a 400
     * response whose code matches ReservationQuotaExceeded gets the quota model; a Response with
     * any other status, such as 500, falls through.
     */
    @Override
    public final ErrorModel map(final Throwable exception) {
        if (exception == null) {
            return new ErrorModel(
                    2131230993,
                    null,
                    2132017350,
                    null
            );
        }

        if(ErrorCodes.matches("ReservationQuotaExceeded", exception)) {
            return new ErrorModel(
                    2131230993,
                    null,
                    2132018525,
                    null
            );
        }

        // Only Response network errors carry a status code to test.
        if (exception instanceof NetworkErrorException.Response) {
            final int status = ((NetworkErrorException.Response)exception).getResponseCode();
            if (status == 400) {
                return new ErrorModel(
                        2131230993,
                        null,
                        2132017636,
                        null
                );
            }
        }

        return null;
    }
}
