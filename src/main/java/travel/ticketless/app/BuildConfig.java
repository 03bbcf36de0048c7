package travel.ticketless.app;

/**
 * The build's constants, as the Android build would generate them: the identity (STS) host, the
 * host the account portal sits under, and the app's client id with them. They point at the local
 * backend replacement.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "travel.nornerio.app";
    public static final String STS_HOSTNAME = "http://127.0.0.1:8080";
    public static final String BASE_HOSTNAME = "localhost";
    public static final String CLIENT_ID = "nornerio-android";

    private BuildConfig() {
    }
}
