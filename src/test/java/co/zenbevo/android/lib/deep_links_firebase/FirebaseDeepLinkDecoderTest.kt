package co.zenbevo.android.lib.deep_links_firebase

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** Firebase starts from the app's google-services values and, with no Firebase server here, finds no dynamic link in an opening link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseDeepLinkDecoderTest {

    @Test
    fun anOpeningLinkHoldsNoDynamicLinkOffline() {
        val app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())!!
        assertEquals("nornerio-local", app.options.projectId)
        var decoded: Uri? = Uri.EMPTY
        // The task's listeners run on the main looper, so the decoder waits on another thread.
        val caller = thread { decoded = runBlocking { FirebaseDeepLinkDecoder().decode(Intent(Intent.ACTION_VIEW, Uri.parse("nornerio://tickets"))) } }
        while (caller.isAlive) { shadowOf(Looper.getMainLooper()).idle(); caller.join(50) }
        assertNull(decoded)
    }
}
