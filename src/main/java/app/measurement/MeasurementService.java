/*
 * Declares the calls a client can make on the remote measurement service. As an IInterface it is
 * implemented on the client side by MeasurementServiceProxy, which turns each call into one binder
 * transaction.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    void logEvent(zzbd zzbd, zzo zzo) throws RemoteException;

    /**
     * Methods that return data, like this one, declare no RemoteException, so implementations
     * cannot throw that checked exception from them; every void call declares it.
     */
    String getAppInstanceId(zzo zzo);

    void resetData(zzo zzo) throws RemoteException;

    void setConditionalUserProperty(zzae zzae, zzo zzo) throws RemoteException;

    /**
     * The only void call that takes no zzo argument.
     */
    void logSessionTimestamp(long j, String str, String str2, String str3) throws RemoteException;

    void initialize(zzo zzo) throws RemoteException;

    List queryConditionalUserProperties(String str, String str2, String str3);

    void performAction(zzo zzo) throws RemoteException;

    List getTriggeredEvents(Bundle bundle, zzo zzo);

    void setConsent(Bundle bundle, zzo zzo) throws RemoteException;

    List getConditionalUserProperties(String str, String str2, zzo zzo);

    void ping(zzo zzo) throws RemoteException;

    void setUserProperty(zzno zzno, zzo zzo) throws RemoteException;

    /**
     * Returns raw bytes rather than a typed list.
     */
    byte[] processEventBytes(zzbd zzbd, String str);

    zzaj getAppInstanceInfo(zzo zzo);

    List getUserProperties(String str, String str2, String str3, boolean z);

    void beginSession(zzo zzo) throws RemoteException;

    void endSession(zzo zzo) throws RemoteException;

    List getUserPropertiesFor(String str, String str2, boolean z, zzo zzo);

}
