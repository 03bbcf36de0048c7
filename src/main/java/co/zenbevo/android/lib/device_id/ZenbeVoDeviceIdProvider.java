package co.zenbevo.android.lib.device_id;

import android.content.Context;

import common.LazyValue;

import identity.DeviceIdProvider;
import identity.DeviceIdProviderCompanion;

public final class ZenbeVoDeviceIdProvider implements DeviceIdProvider {
    public static final DeviceIdProviderCompanion Companion = new DeviceIdProviderCompanion();
    public final Context context;
    public final LazyValue sharedPreferences;

    public ZenbeVoDeviceIdProvider(Context context) {
        // The context is assigned before the preferences initializer is created, and that
        // initializer holds a reference to this instance.
        this.context = context;
        this.sharedPreferences = kotlin.a_2.b(new ZenbeVoDeviceIdProvider$sharedPreferences$2(this));
    }
}
