package sessionsclient;

import co.zenbevo.android.lib.sessions_api.models.SessionListModel;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * "Sessions Api": the sessions of one type (such as "Ticketer" or "ZenbeVo") that the server holds
 * for a user. The Authorization header takes the user's token as it is.
 */
public interface SessionsService {
    @GET("/users/{userId}/sessions/{type}")
    Single<SessionListModel> fetch(@Header("Authorization") String authorization, @Path("userId") String userId, @Path("type") String type);
}
