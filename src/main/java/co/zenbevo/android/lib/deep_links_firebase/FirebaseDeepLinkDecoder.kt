package co.zenbevo.android.lib.deep_links_firebase

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseDeepLinkDecoder {
    suspend fun decode(intent: Intent?): Uri? {
        // Success and failure listeners are exclusive, so the continuation resumes exactly once.
        return suspendCoroutine { continuation ->
            // We're looking for a web link, primary by using Intent.getData if available
            // But if could also be provided via the dynamic link result, we're checking for that too
            val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent ?: Intent())

            // Falls back to the intent data when Firebase finds no dynamic link data.
            task.addOnSuccessListener { pendingDynamicLinkData ->
                continuation.resume(pendingDynamicLinkData?.link ?: intent?.data)
            }.addOnFailureListener {
                // A failed lookup yields null instead of throwing.
                continuation.resume(null)
            }
        }
    }
}
