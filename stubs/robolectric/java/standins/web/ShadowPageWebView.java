package standins.web;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the web engine of a WebView (a Robolectric shadow; Robolectric's own WebView loads nothing). A page
 * loaded with loadUrl is fetched over HTTP with the given headers, as the engine would, and its redirects followed:
 * one that leaves the web (a scheme other than http or https, such as an app's return address) is handed to the
 * view's WebViewClient, as the engine does on a device. The page itself is neither rendered nor run.
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {

    @RealObject
    private WebView realView;

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String location = url;
                for (int hop = 0; hop < 10 && location != null && location.startsWith("http"); hop++) {
                    HttpURLConnection http = (HttpURLConnection) new URL(location).openConnection();
                    http.setInstanceFollowRedirects(false);
                    if (hop == 0) headers.forEach(http::setRequestProperty);
                    http.getResponseCode();
                    String next = http.getHeaderField("Location");
                    http.disconnect();
                    location = next;
                }
                String left = location;
                WebViewClient client = getWebViewClient();
                if (left != null && !left.startsWith("http") && client != null) {
                    main.post(() -> client.shouldOverrideUrlLoading(realView, new Request(Uri.parse(left))));
                }
            } catch (java.io.IOException e) {
                // As a page that does not load: the view stays on it.
            }
        }, "web page").start();
    }

    /** The engine's request for a redirect of the main frame. */
    private record Request(Uri url) implements WebResourceRequest {
        public Uri getUrl() { return url; }
        public boolean isForMainFrame() { return true; }
        public boolean isRedirect() { return true; }
        public boolean hasGesture() { return false; }
        public String getMethod() { return "GET"; }
        public Map<String, String> getRequestHeaders() { return Map.of(); }
    }
}
