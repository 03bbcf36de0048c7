package host;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Host side of Firebase's servers (no remote-config server answers here): the values a fetch of the
 * app's remote-config template would deliver. They go where Firebase keeps a fetch's result (its
 * "fetch" config cache, named as Firebase's RemoteConfigComponent names it) and the app's own
 * FirebaseRemoteConfig then activates them, so the app reads them as remote values (it reads no
 * others from Firebase: RemoteConfigStore). Like a fetched template, they replace the values active
 * before. For the start's config: action and the tests.
 */
public final class RemoteConfigValues {
    private RemoteConfigValues() {}

    /** Activates [values] as the remote template; the task ends once they are active. */
    public static Task<Boolean> activate(Context context, Map<String, String> values) throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        String file = String.format("%s_%s_%s_%s.json", "frc", FirebaseApp.getInstance().getOptions().getApplicationId(), "firebase", "fetch");
        ConfigCacheClient fetched = ConfigCacheClient.getInstance(Executors.newSingleThreadExecutor(), ConfigStorageClient.getInstance(context, file));
        ConfigContainer template = ConfigContainer.newBuilder().replaceConfigsWith(values).withFetchTime(new Date()).build();
        return fetched.put(template).onSuccessTask(put -> config.activate());
    }

    /**
     * The start's config:KEY=VALUE actions (the actions property), active before the application is
     * created, as a template fetched and activated in an earlier run is at a device's next start: they
     * are written where Firebase keeps the active values (its "activate" config file), which the app's
     * FirebaseRemoteConfig reads when it first asks. Called as the process starts (InstalledApplicationShadow).
     */
    public static void atStart(Context context) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        for (String action : System.getProperty("actions", "").split(";")) {
            String pair = action.trim();
            if (pair.startsWith("config:") && pair.contains("=")) values.put(pair.substring(7, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
        }
        if (values.isEmpty()) return;
        String file = String.format("%s_%s_%s_%s.json", "frc", FirebaseOptions.fromResource(context).getApplicationId(), "firebase", "activate");
        ConfigStorageClient.getInstance(context, file).write(ConfigContainer.newBuilder().replaceConfigsWith(values).withFetchTime(new Date()).build());
        System.out.println("remote config: " + values + " active");
    }
}
