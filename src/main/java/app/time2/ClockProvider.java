package app.time2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.account.model.AccountSource2;
import co.zenbevo.android.lib.models_common.tickets.TicketModel;
import co.zenbevo.android.lib.visual_validation.model.ValidationRequestModel;
import co.zenbevo.android.lib.visual_validation.model.ValidationSuccessModel;
import co.zenbevo.android.lib.visual_validation.model.VisualValidationError;
import io.reactivex.rxjava3.core.Single;
import validation.VisualValidationManager;
import app.config4.AppClientConfig;
import validationimpl.VisualValidationApi;
import validationimpl.VisualValidationRegistry;

import java.time.Clock;
import java.time.ZonedDateTime;

public final class ClockProvider implements VisualValidationManager {

    public final VisualValidationRegistry notificationHandler;

    /** The signed-in user, whose token the validation API takes. */
    private final AccountSource2 credsSource;

    /** The app's clock: the date a code is asked for. */
    private final Clock fallback;

    public ClockProvider(VisualValidationRegistry source, AppClientConfig accountsSource, AccountSource2 credsSource, Clock fallback) {
        notificationHandler = source;
        this.credsSource = credsSource;
        this.fallback = fallback;
    }

    /** The visual validation APIs this manager validates through. */
    public VisualValidationRegistry getRegistry() {
        return notificationHandler;
    }

    /** The code that [api] gives for [ticket]'s validation payload now (the day's glyph or number), for the signed-in user. */
    public Single<String> code(VisualValidationApi api, TicketModel ticket) {
        return credsSource.performWithToken(token -> api.validate(token.getToken().getBearerHeader(),
                        new ValidationRequestModel(ticket.getValidationPayload(), ZonedDateTime.now(fallback))))
                .map(success -> ((ValidationSuccessModel) success).getCode());
    }

    /** The glyph a visual validation [code] carries: a Base64 picture. */
    public static Bitmap glyph(String code) {
        byte[] bytes;
        try {
            bytes = Base64.decode(code, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new VisualValidationError.InvalidBase64String();
        }
        Bitmap glyph = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (glyph == null) throw new VisualValidationError.InvalidGlyphString();
        return glyph;
    }
}
