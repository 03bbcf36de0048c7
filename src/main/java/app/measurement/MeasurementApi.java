/*
 * Declares the measurement operations a client can call: logging events, reading and writing user
 * and conditional user properties, and fetching identifiers such as the app instance ID, the app
 * ID and the current screen's name and class.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {

    void logEvent(
            String originService, String name, Bundle bundle);

    void setConditionalUserProperty(Bundle conditionalUserProps);

    void clearConditionalUserProperty(String name);

    Map getUserProperties(
            String originService, String propertyName, boolean includeInternal);

    void setUserId(String userId);

    int getMaxUserProperties(String originService);

    List getConditionalUserProperties(String originService, String propertyPrefix);

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    void logEventInternal(
            String originService, String name, Bundle bundle);
}
