/*
 * Reads an HTTP connection's whole response body into a byte array by copying 1 KB chunks until
 * the stream reports no more data; the host component also reports that it needs no initialization
 * step.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpBodyReader extends HostComponent {
    @Override
    public final boolean needsInitialization() {
        return false;
    }

    public static byte[] readConnectionBytes(HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, and a result of 0 also stops the loop.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        inputStream.close();
        return byteArray;
    }

    public HttpBodyReader(HostState host) {
        super(host);
    }
}
