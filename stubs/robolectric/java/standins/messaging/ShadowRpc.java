package standins.messaging;

import android.os.Bundle;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Play services' messaging registration (a Robolectric shadow of play-services-cloud-
 * messaging's {@code Rpc}, through which FirebaseMessaging asks the Play services app for a token).
 * No Play services app and no Firebase server run here, so it answers locally: a token request gets
 * a token made from this installation's id ("local-" + id), a delete request is answered as done.
 * Messages reach the app's messaging service only when the start command or a test sends them.
 */
@Implements(Rpc.class)
public class ShadowRpc {

    @Implementation
    protected Task<Bundle> send(Bundle data) {
        Bundle answer = new Bundle();
        if ("1".equals(data.getString("delete"))) {
            answer.putString("unregistered", data.getString("sender", ""));
        } else {
            answer.putString("registration_id", "local-" + data.getString("appid", "nornerio"));
        }
        return Tasks.forResult(answer);
    }
}
