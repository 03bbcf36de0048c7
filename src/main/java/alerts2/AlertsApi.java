package alerts2;

import co.zenbevo.android.lib.alerts.models.AlertListModel;
import co.zenbevo.android.lib.alerts.models.AlertTypeListModel;

import io.reactivex.rxjava3.core.Single;

import ui.f_2;
import ui.k;

public interface AlertsApi {
    AlertsApiCompanion Companion = AlertsApiCompanion.INSTANCE;

    @f_2("/alertTypes")
    Single<AlertTypeListModel> getAlertTypes();

    /**
     * The version 2 Accept value applies only to getAlerts; getAlertTypes declares none.
     */
    @f_2("/alerts")
    @k({"Accept: application/vnd.exampleco.alertList+json; version=2"})
    Single<AlertListModel> getAlerts();
}
