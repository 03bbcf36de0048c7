package host;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Host side of the platform (robolectric.properties): Robolectric's NFC adapter as Android's. Android
 * takes reader mode with no callback (NfcActivityManager keeps the null, and a tag found then goes to
 * no one: the phone only stops handing tags to other apps, as the ticket screen wants); Robolectric's
 * shadow throws on it. Here a null callback is a callback that does nothing, so reader mode is on
 * (isInReaderMode) until it is turned off.
 */
@Implements(NfcAdapter.class)
public class NfcReaderModeShadow extends ShadowNfcAdapter {
    @Implementation
    @Override
    protected void enableReaderMode(Activity activity, NfcAdapter.ReaderCallback callback, int flags, Bundle extras) {
        super.enableReaderMode(activity, callback != null ? callback : tag -> { }, flags, extras);
    }
}
