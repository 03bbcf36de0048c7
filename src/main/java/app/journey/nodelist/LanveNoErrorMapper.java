/*
 * Turns a failure into an error model for display. It checks the throwable against known network
 * error codes in a fixed order, then against one exception type, and returns the model of the
 * first match. Each model gets three resource numbers and no fourth value. The first number is the
 * same for the three location codes, and a second one is shared by the other four cases. A null
 * throwable, or one that matches nothing, gives null, so callers must handle a missing model.
 */
package app.journey.nodelist;

import app.error.ErrorModel;

import app.util2.BaseViewModel;

import co.zenbevo.android.lib.networking.error.NetworkErrors;

import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoContract$ErrorMapper$JourneyTooShortException;

public final class LanveNoErrorMapper extends BaseViewModel
        implements LanveNoErrorHandler {

    @Override
    public final ErrorModel map(Throwable throwable) {
        if (throwable != null) {
            if (NetworkErrors.hasCode("InvalidLocation", throwable)) {
                return new ErrorModel(
                        2131231059,
                        2132017594,
                        2132017593,
                        null);
            }

            if (NetworkErrors.hasCode("OriginNotFound", throwable)) {
                return new ErrorModel(
                        2131231059,
                        2132017600,
                        2132017599,
                        null);
            }

            if (NetworkErrors.hasCode("DestinationNotFound", throwable)) {
                return new ErrorModel(
                        2131231059,
                        2132017590,
                        2132017589,
                        null);
            }

            if (NetworkErrors.hasCode("NoPossibleRoute", throwable)) {
                return new ErrorModel(
                        2131231060,
                        2132017602,
                        2132017601,
                        null);
            }

            if (NetworkErrors.hasCode("NoSuitableSchedules", throwable)) {
                return new ErrorModel(
                        2131231060,
                        2132017598,
                        2132017597,
                        null);
            }

            if (NetworkErrors.hasCode("JourneyTooLong", throwable)) {
                return new ErrorModel(
                        2131231060,
                        2132017592,
                        2132017591,
                        null);
            }

            // This case is checked last and by type rather than by code, so a throwable that also
            // carries one of the codes above gets that code's model.
            if (throwable instanceof LanveNoContract$ErrorMapper$JourneyTooShortException) {
                return new ErrorModel(
                        2131231060,
                        2132017604,
                        2132017603,
                        null);
            }

        }

        return null;
    }
}
