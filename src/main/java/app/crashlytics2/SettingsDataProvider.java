/*
 * Implements many small callback interfaces in one class. The int type given at construction
 * changes behavior only in getFlag. getFlag reads one of several measurement flags. The other
 * methods behave the same for every type: a path filter that compares file names with ".class",
 * one-hour default settings, Cipher lookup, a settings-fetch error logger, signing-certificate
 * lookup, a fixed string, an empty list, and several methods that do nothing or return null.
 */
package app.crashlytics2;

import app.config.EnvironmentConfig;
import app.mapping.DividerItem;
import app.tasks3.AppBarBinding;
import app.tasks3.MapRenderer;
import app.measurement.FlagSupplier;
import app.buffer.RecipientCombiner;
import app.codec.CodecFeature;
import app.cache.NoopCache;
import app.crypto.EngineFactory;
import app.events.EventRecorder;
import app.inject.InstanceProvider;
import app.paths.PathSeparators;
import app.settings.Settings;
import app.settings.SettingsParser;
import app.transport.ValueProvider;
import app.video.VideoProfile;

import com.google.android.gms.internal.measurement.G2_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.J2_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X3;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c4;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.tasks.Task;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import okio.ByteString;

import org.json.JSONObject;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;
import android.util.Size;

public class SettingsDataProvider implements EngineFactory, EventRecorder, SettingsParser, AppBarBinding, FlagSupplier, ValueProvider, InstanceProvider {

    /**
     * Read only by getFlag. Codes 13 to 21 each pick a specific flag; any other value falls to the
     * default branch.
     */
    public final int type;

    public SettingsDataProvider(int type) {
        this.type = type;
    }

    /**
     * Throws NullPointerException for a null v. The separator position is looked up for a slash
     * first, and for a backslash only if that gives -1. The derived name is then compared with
     * ".class" through kotlin.text.b_2.k with true as the third argument, and the result is
     * negated.
     */
    public static final boolean isNotClassFile(RecipientCombiner v) {
        RecipientCombiner recipientCombiner = okio.internal.a_2.e;
        v.getClass();
        ByteString byteString = PathSeparators.SLASH;
        ByteString path = v.bytes;
        int index = ByteString.k(path, byteString);
        if (index == -1) {
            index = ByteString.k(path, PathSeparators.BACKSLASH);
        }
        ByteString byteString2;
        if (index != -1) {
            // The name is the part of the path that follows the separator position.
            byteString2 = ByteString.o(path, index + 1, 0, 2);
        } else if (v.volumeLetter() == null || path.d() != 2) {
            byteString2 = path;
        } else {
            byteString2 = ByteString.EMPTY;
        }
        return !kotlin.text.b_2.k(byteString2.q(), ".class", true);
    }

    /**
     * Fallback settings that expire one hour (3,600,000 ms) after the current time. For example, a
     * call at 1,000 ms stores 3,601,000. The clock is only null-checked, because the time comes
     * from System.currentTimeMillis.
     */
    public static Settings createDefaultSettings(NoopCache clock) {

        EnvironmentConfig defaultAppSettings = new EnvironmentConfig(8, 3);
        DividerItem defaultFeatureFlags = new DividerItem(true, false, false);
        clock.getClass();

        long time = System.currentTimeMillis() + 3600000;

        return new Settings(time, defaultAppSettings, defaultFeatureFlags, 10.0, 1.2, 60);
    }

    @Override
    public Object getFlag() {
        long disconnectInMillis;
        int maxConnectAttempts;
        switch (this.type) {
            case 13:
                ((T2_2) ((Q2_2) R2_2.X.get())).getClass();
                Object obj =  T2_2.a.a();
                return obj;
            case 14:
                ((I2_2) ((J2_2) G2_2.X.get())).getClass();
                disconnectInMillis =  ((Long) I2_2.g.a()).longValue();
                return disconnectInMillis;
            case 15:
                ((I2_2) ((J2_2) G2_2.X.get())).getClass();
                disconnectInMillis = ((Long) I2_2.S.a()).longValue();
                return disconnectInMillis;
            case 16:
                ((J3_2) ((G3_2) H3_2.X.get())).getClass();
                Object obj2 =  J3_2.c.a();
                return obj2;
            case 17:
                ((I2_2) ((J2_2) G2_2.X.get())).getClass();
                // Narrowing to int keeps only the low 32 bits if the flag is outside the int
                // range.
                maxConnectAttempts = (int) ((Long) I2_2.l.a()).longValue();
                return maxConnectAttempts;
            case 18:
                ((I2_2) ((J2_2) G2_2.X.get())).getClass();
                Object obj3 = I2_2.E.a();
                return obj3;
            case 19:
                ((c4) ((d4_2) a4_2.X.get())).getClass();
                Object obj4 = c4.a.a();
                return obj4;
            case 20:
                ((W3_2) ((X3) U3_2.X.get())).getClass();
                Object obj5 = W3_2.d.a();
                return obj5;
            case 21:
                ((I2_2) ((J2_2) G2_2.X.get())).getClass();
                maxConnectAttempts = (int) ((Long) I2_2.U.a()).longValue();
                return maxConnectAttempts;
            default:
                ((a3_2) ((b3_2) Y2_2.X.get())).getClass();
                Object obj6 = a3_2.a.a();
                return obj6;
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher;
        if (provider == null) {
            cipher = Cipher.getInstance(transformation);
        } else {
            cipher = Cipher.getInstance(transformation, provider);
        }
        return cipher;
    }

    /**
     * Returns null for every renderer and feature; getCacheKey and getPreviewLoader likewise
     * return null.
     */
    @Override
    public VideoProfile loadSettingsCache(MapRenderer mapRenderer, CodecFeature picture2) {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public VideoProfile getPreviewLoader(Size size, CodecFeature picture2) {
        return null;
    }

    @Override
    public Settings parseSettings(NoopCache clock, JSONObject jsonObject) {
        return createDefaultSettings(clock);
    }

    @Override
    public Object get() {
        // The same constant is returned whatever type code the instance holds.
        return "com.google.android.datatransport.events";
    }

    @Override
    public ArrayList getEmptyList(CodecFeature picture2) {
        return new ArrayList();
    }

    @Override
    public void onEventRecorded(long time, String event) {
    }

    @Override
    public Object onSettingsFetched(Task task) {
        boolean successful = task.l();
        if (!successful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    public Signature[] getSigningCertificates(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. An unknown package name raises
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
