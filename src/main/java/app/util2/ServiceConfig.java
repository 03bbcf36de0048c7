/*
 * Copies six collaborators from a ServiceCallInfo into typed final fields, casting each one; a
 * value of the wrong type fails construction with ClassCastException.
 */
package app.util2;

import calls.ServiceCallInfo;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpk;

public final class ServiceConfig {

    public final Scope scope;
    public final zzpk logger;
    public final zzpi policy;
    public final Cache cache;
    public final Listener listener;
    public final Factory factory;

    public ServiceConfig(ServiceCallInfo serviceCallInfo) {
        // A null value passes its cast, so any of these six fields may end up null.
        this.scope = (Scope) serviceCallInfo.scope;
        this.logger = (zzpk) serviceCallInfo.logger;
        this.policy = (zzpi) serviceCallInfo.policy;
        this.cache = (Cache) serviceCallInfo.cache;
        this.listener = (Listener) serviceCallInfo.listener;
        this.factory = (Factory) serviceCallInfo.factory;
        serviceCallInfo.getClass();
    }

}
