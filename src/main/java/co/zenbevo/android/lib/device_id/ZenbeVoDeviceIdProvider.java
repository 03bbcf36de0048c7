/*
 * Device-id provider that keeps its Context and puts off shared-preferences setup behind a Kotlin
 * lazy, so construction does no storage work.
 */
package co.zenbevo.android.lib.device_id;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import identity.DeviceIdProvider;
import identity.DeviceIdProviderCompanion;

public final class ZenbeVoDeviceIdProvider implements DeviceIdProvider {
    public static final DeviceIdProviderCompanion Companion = new DeviceIdProviderCompanion();
    public final Context context;
    public final Lazy sharedPreferences;

    public ZenbeVoDeviceIdProvider(Context context) {
        this.context = context;
        // LazyKt.lazy runs the lambda once, synchronized, on the first read of value; the lambda
        // is handed this provider.
        this.sharedPreferences = LazyKt.lazy(new ProviderSharedPreferencesLambda(this));
    }
}
