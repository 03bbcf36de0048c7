package standins.stripe;

import com.stripe.android.core.networking.StripeRequest;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TLS of Stripe's servers (a Robolectric shadow of stripe-core's default connection opener, through
 * which Stripe's SDK opens each request to api.stripe.com). Stripe's SDK runs as served; its server can't be had, so
 * the backend stand-in (stubs/server) answers Stripe's API for the payment intents it makes. Stripe's request goes to
 * the same host and path over plain HTTP (port 80): the hosts file (stubs/server/hosts) puts api.stripe.com at this
 * machine, where the backend stand-in answers on port 80 too. The connection is handed to Stripe as the HTTPS
 * connection it expects, with no certificates.
 */
@Implements(className = "com.stripe.android.core.networking.ConnectionFactory$ConnectionOpener$Default")
public class ShadowConnectionOpener {

    @Implementation
    protected HttpsURLConnection open(StripeRequest request, Function2<? super HttpURLConnection, ? super StripeRequest, Unit> callback) throws IOException {
        URL url = new URL(request.getUrl());
        PlainConnection connection = new PlainConnection(url, (HttpURLConnection) new URL("http", url.getHost(), url.getFile()).openConnection());
        callback.invoke(connection, request);
        return connection;
    }

    /** A plain HTTP connection under the HTTPS connection type: the calls Stripe makes go to [plain]. */
    static final class PlainConnection extends HttpsURLConnection {
        private final HttpURLConnection plain;

        PlainConnection(URL url, HttpURLConnection plain) {
            super(url);
            this.plain = plain;
        }

        @Override public void connect() throws IOException { plain.connect(); }
        @Override public void disconnect() { plain.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public void setConnectTimeout(int timeout) { plain.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { plain.setReadTimeout(timeout); }
        @Override public void setUseCaches(boolean useCaches) { plain.setUseCaches(useCaches); }
        @Override public void setDoOutput(boolean doOutput) { plain.setDoOutput(doOutput); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { plain.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { plain.setRequestProperty(key, value); }
        @Override public OutputStream getOutputStream() throws IOException { return plain.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return plain.getInputStream(); }
        @Override public InputStream getErrorStream() { return plain.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return plain.getResponseCode(); }
        @Override public Map<String, List<String>> getHeaderFields() { return plain.getHeaderFields(); }
        @Override public String getCipherSuite() { return null; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
    }
}
