/*
 * Client-side binder proxy for MeasurementService: each method builds a request Parcel from
 * obtainParcel, writes its arguments in a fixed order and sends it with an integer transaction
 * code. Void calls use transact; calls that return data use transactForReply, read the result from
 * the reply Parcel and recycle it before returning. The remote side reads fields by position, so
 * argument order and codes must match exactly what it expects.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

import app.ipc.BaseProxy;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The binder and interface descriptor go to BaseProxy, from which obtainParcel, transact
        // and transactForReply are inherited.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 8);
    }

    @Override
    public final void logEvent(zzbd zzbd, zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Objects are handed to E_2.c one at a time; the event comes before zzo, and swapping them
        // would misalign what the remote side reads.
        E_2.c(parcel, zzbd);
        E_2.c(parcel, zzo);
        // Code 1 selects the remote method; every method in this class uses a different code, so a
        // copied method needs its own.
        transact(parcel, 1);
    }

    @Override
    public final String getAppInstanceId(zzo zzo) {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        Parcel reply = transactForReply(parcel, 11);
        // The reply must be read before recycle, since a recycled Parcel returns to the pool and
        // may be reused.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void resetData(zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        transact(parcel, 6);
    }

    @Override
    public final void setConditionalUserProperty(zzae zzae, zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzae);
        E_2.c(parcel, zzo);
        transact(parcel, 12);
    }

    @Override
    public final void logSessionTimestamp(long j, String str, String str2, String str3) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The long goes first, then three strings in parameter order; primitives and strings are
        // written directly, not through E_2.c.
        parcel.writeLong(j);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        transact(parcel, 10);
    }

    @Override
    public final void initialize(zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        transact(parcel, 4);
    }

    @Override
    public final List queryConditionalUserProperties(String str, String str2, String str3) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        Parcel reply = transactForReply(parcel, 17);
        // createTypedArrayList rebuilds zzae objects with their CREATOR and returns null if the
        // reply encodes a null list.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void performAction(zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        transact(parcel, 25);
    }

    @Override
    public final List getTriggeredEvents(Bundle bundle, zzo zzo) {
        Parcel parcel = obtainParcel();
        // zzo is written before the bundle here, the reverse of the parameter order; the remote
        // reader expects this layout.
        E_2.c(parcel, zzo);
        E_2.c(parcel, bundle);
        Parcel reply = transactForReply(parcel, 24);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzmu.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, zzo zzo) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        E_2.c(parcel, zzo);
        // Strings go first, then zzo; the result list uses the same zzae CREATOR as
        // queryConditionalUserProperties.
        Parcel reply = transactForReply(parcel, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void ping(zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        transact(parcel, 18);
    }

    @Override
    public final void setUserProperty(zzno zzno, zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzno);
        E_2.c(parcel, zzo);
        transact(parcel, 2);
    }

    @Override
    public final byte[] processEventBytes(zzbd zzbd, String str) {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzbd);
        parcel.writeString(str);
        Parcel reply = transactForReply(parcel, 9);
        byte[] createByteArray = reply.createByteArray();
        // createByteArray copies the bytes out, so recycling the reply afterwards leaves the
        // returned array intact.
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final zzaj getAppInstanceInfo(zzo zzo) {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        Parcel reply = transactForReply(parcel, 21);
        // A single object, not a list, is read from the reply with zzaj's CREATOR and cast.
        zzaj zzaj = (zzaj) E_2.a(reply, com.google.android.gms.measurement.internal.zzaj.CREATOR);
        reply.recycle();
        return zzaj;
    }

    @Override
    public final List getUserProperties(String str, String str2, String str3, boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ClassLoader classLoader = E_2.a;
        // Booleans travel as ints: true becomes 1, false 0.
        parcel.writeInt(z ? 1 : 0);
        Parcel reply = transactForReply(parcel, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void beginSession(zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        transact(parcel, 20);
    }

    @Override
    public final void endSession(zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        E_2.c(parcel, zzo);
        transact(parcel, 26);
    }

    @Override
    public final List getUserPropertiesFor(String str, String str2, boolean z, zzo zzo) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ClassLoader classLoader = E_2.a;
        parcel.writeInt(z ? 1 : 0);
        // The order is two strings, the boolean as an int, then zzo, matching the parameter order.
        E_2.c(parcel, zzo);
        Parcel reply = transactForReply(parcel, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConsent(Bundle bundle, zzo zzo) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Unlike getTriggeredEvents, the bundle goes before zzo here.
        E_2.c(parcel, bundle);
        E_2.c(parcel, zzo);
        transact(parcel, 19);
    }
}
