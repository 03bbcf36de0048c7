package validationimpl

import co.zenbevo.android.lib.visual_validation.model.ValidationRequestModel
import co.zenbevo.android.lib.visual_validation.model.ValidationSuccessModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The visual validation API (Retrofit), as the visual validation module creates it. */
interface VisualValidationApi {
    /** Checks a visual validation [request] for the user whose bearer [token] is given. */
    @POST("validations/visual")
    fun validate(@Header("Authorization") token: String, @Body request: ValidationRequestModel): Single<ValidationSuccessModel>
}

/** The visual validation APIs Koin serves, as the manager holds them. */
class VisualValidationRegistry(val apis: List<VisualValidationApi>) {
    /** The same APIs, as the ticket view model's algorithm lookup names them. */
    val providers: List<VisualValidationApi> get() = apis
}
