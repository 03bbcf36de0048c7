/*
 * Starts a local Backend on a free port and drives it through the app's own Retrofit API
 * interfaces, built the way the app's network stack builds them. client() assembles each
 * interface, and error() turns a failing blocking call into the exception it carries. Order
 * matters in the test: the account exists before the password grant, and that grant's access token
 * authorizes the current-user and product calls. The backend and its state file are stopped and
 * removed in finally, whatever the assertions do.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import account.AccountApi;
import android.app.Application;
import app.auth.TokenApi;
import app.tickets3.ProductListApi;
import co.zenbevo.android.lib.account_api.model.ext.CreateUserRequestModelExt;
import co.zenbevo.android.lib.auth_api.models.ext.TokenModelExt;
import co.zenbevo.android.lib.json_utx.DefaultJsonKt;
import co.zenbevo.android.lib.models_common.products.ProductListModel;
import co.zenbevo.android.lib.models_common.products.ProductModel;
import co.zenbevo.android.lib.networking.api.NetworkConverterJsonConfig;
import co.zenbevo.android.lib.networking.error.NetworkErrors;
import co.zenbevo.android.lib.networking.error.internal.NetworkErrorFactoryInterceptor;
import errors.NetworkErrorFactory;
import interceptors.CommonInterceptor;
import io.reactivex.rxjava3.core.Single;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import kotlinx.serialization.json.JsonKt;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import settings.DefaultValuesKt;

/**
 * The backend stand-in (stubs/server) through the app's own API interfaces and JSON settings: a
 * sign-up, a sign-in (password grant), and an operator's products. The server runs as the start
 * host runs it, at the endpoints of the app's remote-config defaults, on a free port of that host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendClientTest {

    /** An API client as the app's network factory builds one: OkHttp with its interceptors, RxJava 3, its JSON. */
    private static <T> T client(String baseUrl, Class<T> api) {
        // OkHttp runs application interceptors in the order they are added, so CommonInterceptor
        // sees each request before the error-factory interceptor.
        OkHttpClient http = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(new NetworkErrorFactoryInterceptor(NetworkErrorFactory.Companion.getDefault()))
                .build();
        // The converter parses with the app's default Json merged with NetworkConverterJsonConfig,
        // so bodies are read under the same settings as in the app.
        return new Retrofit.Builder().client(http).baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(KotlinSerializationConverterFactory.create(
                        JsonKt.Json(DefaultJsonKt.getDefaultJson(), NetworkConverterJsonConfig.INSTANCE), MediaType.get("application/json")))
                .build().create(api);
    }

    /** The error a call ends with (blockingGet wraps the app's checked NetworkErrorException), or null. */
    private static Throwable error(Single<?> call) {
        // A successful call yields null, so callers can assert on null as success.
        try {
            call.blockingGet();
            return null;
        } catch (RuntimeException e) {
            // blockingGet wraps a checked exception in a RuntimeException, so the cause is the
            // app's own error. A RuntimeException with no cause is returned as it is. Errors that
            // are not RuntimeExceptions are not caught and fail the test.
            return e.getCause() != null ? e.getCause() : e;
        }
    }

    @Test
    public void signUpSignInAndListAnOperatorsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> settings = DefaultValuesKt.defaultValues(app);
        HttpUrl endpoint = HttpUrl.get(settings.get("app_endpoint"));
        File root = new File(".").getCanonicalFile();
        // When run from a module directory with no stubs folder, the parent directory is taken as
        // the project root.
        if (!new File(root, "stubs").isDirectory()) root = root.getParentFile();
        File state = Files.createTempFile("backend-state", ".json").toFile();
        // The temp file only reserves a unique name; deleting it means no file exists at that path
        // when the backend starts.
        state.delete();
        // Port 0 lets the system pick a free port; backend.port() reports the port actually bound.
        Backend backend = Backend.start(endpoint.host(), 0, new File(root, "stubs/server/data"), state);
        try {
            String port = ":" + backend.port() + "/";
            AccountApi accounts = client(settings.get("accounts_endpoint").replaceFirst(":\\d+/$", port), AccountApi.class);
            TokenApi tokens = client(settings.get("identity_endpoint").replaceFirst(":\\d+/$", port), TokenApi.class);
            ProductListApi products = client(settings.get("app_endpoint").replaceFirst(":\\d+/$", port), ProductListApi.class);

            String email = "rider@example.org";
            String accountId = accounts.createAccount(new CreateUserRequestModelExt(email, "Ada", "Rider", "Tram-lines-42", null))
                    .blockingGet().getAccountId();
            // Signing up the same email a second time must fail with an error the app treats as
            // user-facing. The assertion message prints that error.
            Throwable twice = error(accounts.createAccount(new CreateUserRequestModelExt(email, "Ada", "Rider", "Tram-lines-42", null)));
            assertTrue(String.valueOf(twice), twice != null && NetworkErrors.isUserFacing(twice));

            TokenModelExt token = tokens.requestPasswordToken("nornerio", "local", email, "Tram-lines-42", "token", "password", "openid offline_access")
                    .blockingGet();
            assertNotNull(token.getAccessToken());
            // The same grant with a wrong password must map to the invalid-credentials error, not
            // a generic failure.
            Throwable wrong = error(tokens.requestPasswordToken("nornerio", "local", email, "wrong", "token", "password", "openid"));
            assertTrue(String.valueOf(wrong), NetworkErrors.isInvalidCredentials(wrong));
            String authorization = "Bearer " + token.getAccessToken();
            // The bearer token must resolve to the account created above.
            assertEquals(accountId, accounts.getCurrentUser(authorization).blockingGet().getAccountId());

            ProductListModel list = products.fetchProductList(authorization, "UK_TNDS_NOC_IPSW").blockingGet();
            assertFalse(list.getProducts().isEmpty());
            for (ProductModel product : list.getProducts()) assertEquals("UK_TNDS_NOC_IPSW", product.getAgencyId());
            assertEquals(200, list.getProducts().get(0).getVariants().get(0).getPrice().getUnitValue());
        } finally {
            // Runs even when an assertion fails, so the bound port is released and the state file
            // removed.
            backend.stop();
            state.delete();
        }
    }
}
