/*
 * A no-argument task whose work depends on kind. Kinds 0 and 1 pass a value read from source to
 * the target function: either a travel token type's model or a passenger trip's id. Any other kind
 * runs an HTTP/2 connection's read loop. The second constructor always sets kind 2 and stores the
 * connection and reader. The loop reads the connection preface, then frames until nextFrame
 * returns false. It always closes the connection and the reader afterwards, with error codes that
 * record how the loop ended.
 */
package app.pelmetor.lambdas;

import app.callbacks.TravelTokenTypeItem;

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel;
import co.zenbevo.android.lib.trips.models.PassengerTripModel;

import okhttp3.internal.Util;
import okhttp3.internal.http2.Http2Connection;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Reader;

public final class Http2ReaderTask implements Function0 {

    public final int kind;
    public final Object target;
    public final Object source;

    /**
     * source and target are untyped, and invoke casts them according to kind, so a pair that
     * doesn't match its kind throws ClassCastException only when the task runs.
     */
    public Http2ReaderTask(int kind, Object source, Function1 target) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public Http2ReaderTask(Http2Connection connection, Http2Reader reader) {
        this.kind = 2;
        this.source = connection;
        this.target = reader;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                TravelTokenTypeModel model = ((TravelTokenTypeItem) source).model;
                ((Function1) target).invoke(model);
                return Unit.INSTANCE;
            }
            case 1 -> {
                String passengerTripId = ((PassengerTripModel) source).getPassengerTripId();
                ((Function1) target).invoke(passengerTripId);
                return Unit.INSTANCE;
            }
            default -> {
                Http2Connection connection = (Http2Connection) source;
                Http2Reader reader = (Http2Reader) target;

                // INTERNAL_ERROR remains only if something other than an IOException escapes the
                // loop; the finally block still closes the connection with it.
                ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;

                ErrorCode errorCode1 = ErrorCode.INTERNAL_ERROR;
                Object response = null;

                try {

                    reader.readConnectionPreface(connection.getReaderRunnable());

                    while (reader.nextFrame(false, connection.getReaderRunnable()));

                    // A clean end closes the connection with NO_ERROR and cancels its streams with
                    // CANCEL.
                    errorCode = ErrorCode.NO_ERROR;
                    errorCode1 = ErrorCode.CANCEL;

                } catch (IOException e) {
                    // On an IOException both codes become PROTOCOL_ERROR, and the exception is
                    // passed to close as the cause.
                    errorCode = ErrorCode.PROTOCOL_ERROR;
                    errorCode1 = ErrorCode.PROTOCOL_ERROR;
                    response = e;
                } finally {
                    connection.close$okhttp(errorCode, errorCode1, (IOException) response);
                    // Closing the reader quietly means a failure to close it cannot replace the
                    // outcome already passed to the connection.
                    Util.closeQuietly(reader);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
