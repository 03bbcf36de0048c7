package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a date as an RFC 3339 timestamp in UTC with milliseconds, for example
 * "2024-05-01T09:30:00.000Z" (the JSON encoder's timestamp encoding).
 */
public final class DateEncoder implements ValueEncoder<Date> {
    private static final DateFormat FORMAT;

    static {
        FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date value, ValueEncoderContext context) throws IOException {
        // SimpleDateFormat is not thread-safe, so encoders share it one at a time.
        synchronized (FORMAT) {
            context.add(FORMAT.format(value));
        }
    }
}
