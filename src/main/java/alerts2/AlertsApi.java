/*
 * Declares two Retrofit GET endpoints that each return an RxJava Single. One fetches the alert
 * types. The other fetches the alert list and asks for version 2 of its vendor media type through
 * a fixed Accept header.
 */
package alerts2;

import co.zenbevo.android.lib.alerts.models.AlertListModel;
import co.zenbevo.android.lib.alerts.models.AlertTypeListModel;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface AlertsApi {
    AlertsApiCompanion Companion = AlertsApiCompanion.INSTANCE;

    @GET("/alertTypes")
    Single<AlertTypeListModel> getAlertTypes();

    @GET("/alerts")
    @Headers({"Accept: application/vnd.exampleco.alertList+json; version=2"})
    Single<AlertListModel> getAlerts();
}
