package mapinternal

import android.os.IBinder
import com.google.android.gms.maps.internal.IGoogleMapDelegate

/**
 * The map delegate MapCallbackStub hands a ready map over: a delegate in this process is used as it
 * is, a remote one through a proxy over its binder. That proxy is play-services-maps' package-private
 * `com.google.android.gms.maps.internal.zzg` (its constructor from an IBinder is not public, and the
 * library gives no public IGoogleMapDelegate from a binder), so building one throws.
 */
interface IGoogleMapDelegateProxy : IGoogleMapDelegate {
    companion object {
        operator fun invoke(binder: IBinder, descriptor: String, kind: Int): IGoogleMapDelegateProxy =
            throw IllegalStateException("kind $kind: no public proxy of $descriptor over a remote binder")
    }
}
