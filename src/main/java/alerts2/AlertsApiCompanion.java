package alerts2;

/** The companion object of the alerts API interface (AlertsApi.Companion); it declares no members. */
public final class AlertsApiCompanion {
    public static final AlertsApiCompanion INSTANCE = new AlertsApiCompanion();

    private AlertsApiCompanion() {
    }
}
