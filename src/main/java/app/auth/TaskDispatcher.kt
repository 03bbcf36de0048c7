/*
 * One class does several unrelated jobs, chosen by the integer kind that each constructor sets and
 * by what it places in the untyped primary and secondary slots. Each method casts those slots to
 * the types it expects, so a caller may only use the methods that match the constructor it used,
 * or a ClassCastException follows. The jobs include RxJava mapping steps dispatched on kind,
 * error-correction codewords computed by polynomial division over a Galois field with a growing
 * cache of generators, camera capture forwarding, camera state publishing, a fingerprint
 * availability check, and removal of finished tasks from a pending set.
 */
package app.auth

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.util.Log
import androidx.camera.core.CameraState
import androidx.camera.core.impl.CameraInternal.State
import androidx.lifecycle.MutableLiveData
import appstate.ActiveAppState
import appstate.AppState
import appstate.RemoteConfig
import appupdate.AppUpdateContext
import app.socket.BiometricHost
import cameracompat.CameraHandlerHolder
import camerainterop.ExecutorCallback
import camerastate.CameraStateError
import camerastate.PublicCameraState
import camerausage.CameraRegistry
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.auth_api.models.ext.TokenModelExt
import co.zenbevo.android.lib.tickets_api.impl.TicketManager
import co.zenbevo.android.lib.transit_api.impl.TransitStopSource
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.utils.network.ReactiveNetworkObserver
import com.google.android.gms.tasks.Task
import hpack.ConnectivityCheckSettings
import dispatch.DispatchTask
import app.dispatch10.ErrorHandler
import fingerprint.BiometricUtils
import galois.GaloisField
import galois.GaloisPolynomial
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.schedulers.Schedulers
import keystore.KeyStoreProvider
import mapstate.MapStateHolder
import tasks.PendingTasks
import app.tickets2.RefreshTickFunction
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationCategory
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import util.CameraLog
import util.DateTimeUtils
import java.util.Objects
import java.util.concurrent.Executor
import app.collections.readonly.CollectionUtils

open class TaskDispatcher : Function<Any, Any>, ErrorHandler {

    /**
     * Records which constructor built the object: 4 for a Galois field, 5 for a preferences
     * editor, 6 for keystore and biometric access, 10 for a camera registry, 11 for a capture
     * session and 12 for two maps. Kinds 0, 2, 3 and 7 only come from the general constructor and
     * select branches of apply.
     */
    val kind: Int
    /**
     * The meaning of primary and secondary depends entirely on kind. Both are vars, so their
     * contents can change after construction.
     */
    var primary: Any?
    var secondary: Any?

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        // This is the general form used by the apply branches. Nothing checks that kind matches
        // the types placed in the slots.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Seeds the generator cache with the constant polynomial 1, which is the degree-0 generator
     * that correctErrors extends on demand.
     */
    constructor(field: GaloisField) {
        kind = 4
        primary = field
        secondary = ArrayList<GaloisPolynomial>().apply {
            add(GaloisPolynomial(field, intArrayOf(1)))
        }
    }

    /**
     * Pairs a capture session with the holder whose handler both capture methods pass along with
     * each request.
     */
    constructor(s: CameraCaptureSession, l: CameraHandlerHolder) {
        kind = 11
        primary = s
        secondary = l
    }

    /**
     * The published state starts as CLOSED, so observers get a value before the first
     * publishCameraState call. postValue delivers it on the main thread later, not at once.
     */
    constructor(c: CameraRegistry) {
        kind = 10
        primary = c
        secondary = MutableLiveData<PublicCameraState>().apply {
            postValue(PublicCameraState(CameraState.Type.CLOSED, null))
        }
    }

    constructor(context: Context) {
        // Mode 0 opens a private preferences file. The editor is kept rather than the preferences,
        // and the keyset key name goes in secondary.
        val editor = context.applicationContext.getSharedPreferences("core-google-shortcuts.PREF_FILE_NAME", 0).edit()
        kind = 5
        primary = editor
        secondary = "core-google-shortcuts.TINK_KEYSET"
    }

    constructor() {
        kind = 12
        primary = LinkedHashMap<Any, Any>()
        secondary = LinkedHashMap<Any, Any>()
    }

    constructor(appUpdate: AppUpdateContext) {
        // On API 29 (Q) both objects are created; above it only the keystore provider, and below
        // it only the biometric host. As a result, canAuthenticate2 returns 1 on any device newer
        // than Q.
        val provider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            KeyStoreProvider.get(appUpdate.context)
        } else {
            null
        }
        val biometricHost = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            BiometricHost(1, appUpdate.context)
        } else {
            null
        }
        this.kind = 6
        this.primary = provider
        this.secondary = biometricHost
    }

    /**
     * Checks run in order: a missing host returns 1, missing hardware returns 12, no enrolled
     * fingerprints returns 11, otherwise 0. So a device without hardware reports 12 even when
     * nothing is enrolled.
     */
    fun canAuthenticate2(): Int {
        val fingerprintManager: FingerprintManager?
        val context: Context?
        val biometricHost = this.secondary as BiometricHost?
        if (biometricHost != null) {
            context = biometricHost.context
            fingerprintManager = BiometricUtils.getFingerprintManager(context)
        } else {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            // hardware unavailable
            return 1
        }
        return if (fingerprintManager == null || !BiometricUtils.isHardwareDetected(fingerprintManager)) {
            // no hardware
            12
        } else {
            // The manager is looked up again from the same context before the enrollment check.
            val fingerprintManager2 =
                BiometricUtils.getFingerprintManager(context)
            if (fingerprintManager2 == null || !BiometricUtils.hasEnrolledFingerprints(
                    fingerprintManager2
                )
            ) {
                // none enrolled
                11
            } else {
                // success
                0
            }
        }
    }

    /**
     * Dispatches on kind: 7 rebuilds a transit arrival list, 3 switches ticket refreshes on user
     * state, 0 builds and validates a token, 2 yields connectivity, and any other kind filters
     * custom locations. Each branch casts input to its own expected type.
     */
    override fun apply(input: Any): Any {
        if(this.kind != 7) {
            if(this.kind == 3) {
                // For true, each distinct change of user state switches to a fresh
                // RefreshTickFunction stream and drops the previous one. For false, the result
                // never emits and never completes.
                return if(input as Boolean) {
                    val userState = (this.primary as RemoteConfig).userState
                    val observable = RefreshTickFunction(this.secondary as TicketManager, 1)
                    userState.distinctUntilChanged().switchMap(observable as Function<Any, Observable<Any>>)
                }
                else {
                    ObservableNever.INSTANCE
                }
            }
            if(this.kind == 0) {
                val tokenModelExt = input as TokenModelExt
                val tokenModel = this.secondary as TokenModel
                val clientId = tokenModel.clientId
                val clientSecret = tokenModel.clientSecret
                val account = this.primary as TicketAccount
                // Expiry comes from the account's clock. ensureValid throws rather than letting a
                // model that fails isValid be returned.
                val model = account.buildTokenModel(tokenModelExt, clientId, clientSecret)
                account.ensureValid(model)
                return model
            }
            if(this.kind == 2) {
                val state = input as AppState
                // primary holds the login flag. When it is false, the result is a single false
                // whatever the app state.
                val loggedIn = this.primary as Boolean
                if(!loggedIn) {
                return Observable.just(java.lang.Boolean.FALSE)
                }
                else {
                    if(state is ActiveAppState) {
                        val networkObserver = this.secondary as ReactiveNetworkObserver
                        // Settings are read from the observer's current value on every call, so
                        // each new state uses the newest settings.
                        val connectivitySettings =
                            networkObserver.settings.value as ConnectivityCheckSettings
                        val modelStrategy = connectivitySettings.strategy
                        if(modelStrategy == null) {
                            throw IllegalArgumentException("strategy == null")
                        }
                        else {
                            // The connectivity check is subscribed on the IO scheduler, keeping
                            // its network probing off the calling thread.
                            return modelStrategy.observeConnectivity(
                                connectivitySettings.interval,
                                connectivitySettings.host,
                                connectivitySettings.port,
                                connectivitySettings.timeout,
                                connectivitySettings.httpResponse,
                                connectivitySettings.errorHandler,
                            )
                                .subscribeOn(Schedulers.io())
                        }
                    }
                    else {
                        // Logged in but not active: this emits true without probing the network.
                        return Observable.just(loggedIn)
                    }
                }
            }
            // Keeps the locations whose category matches an enabled filter
            val filters = input as List<CustomLocationFiltersUseCase.Filter>
            val locations = this.primary as List<AgencyCustomLocationModel>
            return locations.filter { location ->
                filters.any { filter ->
                    val filterCategory = filter.category.id
                    // Known category ids are read from the map state's current value for every
                    // location and filter pair checked.
                    val knownCategories =
                        ((this.secondary as MapStateHolder).categories.value as List<CustomLocationCategory>)
                            .map { it.id }
                    // A null category, or one missing from the known ids, counts as
                    // category_default. For example, category bus with known ids [train] only
                    // matches an enabled filter whose id is category_default.
                    val locationCategory =
                        location.category?.takeIf { it in knownCategories } ?: "category_default"
                    // With an empty filter list, any returns false, so no location is kept.
                    filterCategory == locationCategory && filter.isEnabled
                }
            }
        }
        else {
            // Copies the arrivals, departures, resources, attributions and disruptions from the
            // incoming model. The first argument is the string held in primary, and the last is
            // the current time from the transit source's clock.
            val model = input as TransitStopArrivalListModel
            return TransitStopArrivalListModel(
                this.primary as String,
                model.arrivals,
                model.departures,
                model.resources,
                model.attributions,
                model.disruptions,
                DateTimeUtils.now((this.secondary as TransitStopSource).clock),
            )
        }
    }

    /**
     * The callback is wrapped together with the executor, and the burst goes out on the holder's
     * handler. The returned Int is the session's capture sequence id, and CameraAccessException
     * propagates to the caller.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst2(
        requests: ArrayList<CaptureRequest>,
        executor: Executor,
        callback: ExecutorCallback
    ): Int {
        return (this.primary as CameraCaptureSession).captureBurst(
            requests,
            ExecutorCallback(executor, callback),
            (this.secondary as CameraHandlerHolder).handler
        )
    }

    /**
     * Writes into the last errorCorrectionBytes slots of the array the remainder of the data
     * polynomial, shifted up by that many degrees, divided by the generator of that degree. The
     * data slots are only read.
     */
    fun correctErrors(errorCorrectionBytes: Int, dataAndErrorCodewords: IntArray) {
        if (errorCorrectionBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        } else {
            // Example: 10 codewords with 4 correction bytes leave 6 data codewords, in slots 0 to
            // 5.
            val usedCodewords: Int = dataAndErrorCodewords.size - errorCorrectionBytes
            if (usedCodewords <= 0) {
                throw IllegalArgumentException("No data bytes provided")
            } else {
                val processor: java.util.ArrayList<Any> = this.secondary as java.util.ArrayList<Any>
                val generator: GaloisField = this.primary as GaloisField
                // The cache holds the generator of degree i at index i and only grows. For
                // example, with just the seed cached and 3 bytes requested, d runs from 1 to 3 and
                // appends generators of degree 1, 2 and 3.
                if (errorCorrectionBytes >= processor.size) {
                    var lastGenerator: GaloisPolynomial = processor.last() as GaloisPolynomial
                    for (d in processor.size..errorCorrectionBytes) {
                        // Each new factor has coefficients 1 and expTable[d - 1 + generatorBase],
                        // so generator d is generator d-1 multiplied by that linear term.
                        lastGenerator = lastGenerator.multiply(
                            GaloisPolynomial(generator, intArrayOf(1, generator.expTable[d - 1 + generator.generatorBase]))
                        )
                        processor.add(lastGenerator)
                    }
                }

                // Picks the generator whose degree equals the number of correction bytes.
                val generator_ = processor[errorCorrectionBytes] as GaloisPolynomial

                var dataCodewords: IntArray = IntArray(usedCodewords)
                java.lang.System.arraycopy(dataAndErrorCodewords, 0, dataCodewords, 0, usedCodewords)
                if (usedCodewords == 0) {
                    throw IllegalArgumentException()
                }
                // Strip leading zero coefficients
                if (usedCodewords > 1 && dataCodewords[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < usedCodewords && dataCodewords[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    // All-zero data collapses to the single coefficient 0. Otherwise leading zeros
                    // are dropped: [0, 0, 5, 7] becomes [5, 7].
                    if (firstNonZero == usedCodewords) {
                        dataCodewords = intArrayOf(0)
                    } else {
                        val trimmed = IntArray(usedCodewords - firstNonZero)
                        java.lang.System.arraycopy(dataCodewords, firstNonZero, trimmed, 0, trimmed.size)
                        dataCodewords = trimmed
                    }
                }
                if (errorCorrectionBytes < 0) {
                    throw IllegalArgumentException()
                }
                // Shift the data polynomial up by errorCorrectionBytes degrees
                val shifted = IntArray(dataCodewords.size + errorCorrectionBytes)
                // Coefficients run from the highest degree down. Copying the data to the front and
                // leaving errorCorrectionBytes trailing zeros multiplies it by x to that power,
                // and multiplying by 1 keeps each value unchanged.
                for (index in dataCodewords.indices) {
                    shifted[index] = generator.multiply(dataCodewords[index], 1)
                }
                val infoFlipped: GaloisPolynomial = GaloisPolynomial(generator, shifted)

                // Polynomial long division by the generator; the remainder holds the EC codewords
                if (generator != generator_.field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                if (generator_.isZero()) {
                    throw IllegalArgumentException("Divide by 0")
                }
                // Scaling by the inverse of the generator's leading coefficient lets each step
                // cancel the remainder's top term. The scaled, shifted generator is subtracted
                // until the remainder's degree drops below the generator's.
                val inverseLeading = generator.inverse(generator_.getCoefficient(generator_.degree()))
                var quotient: GaloisPolynomial = generator.zero
                var remainder: GaloisPolynomial = infoFlipped
                while (remainder.degree() >= generator_.degree() && !remainder.isZero()) {
                    val degreeDifference = remainder.degree() - generator_.degree()
                    val scale = generator.multiply(remainder.getCoefficient(remainder.degree()), inverseLeading)
                    val term = generator_.multiplyByMonomial(degreeDifference, scale)
                    quotient = quotient.addOrSubtract(generator.buildMonomial(degreeDifference, scale))
                    remainder = remainder.addOrSubtract(term)
                }

                val coefficients: IntArray = remainder.coefficients
                // The remainder can have fewer than errorCorrectionBytes coefficients when its top
                // terms vanish. For example, 4 bytes with 3 coefficients writes one 0 at slot
                // usedCodewords and the 3 coefficients after it.
                val numZeroCoefficients: Int = errorCorrectionBytes - coefficients.size
                for (i in 0 until numZeroCoefficients) {
                    dataAndErrorCodewords[usedCodewords + i] = 0
                }
                java.lang.System.arraycopy(
                    coefficients,
                    0,
                    dataAndErrorCodewords,
                    usedCodewords + numZeroCoefficients,
                    coefficients.size
                )
            }
        }
    }

    /**
     * Uses the same wrapping and handler as captureBurst2, but the request keeps repeating until
     * it is replaced or stopped. The session's sequence id is returned.
     */
    fun startRepeatingRequest(
        request: CaptureRequest,
        executor: Executor,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        return (this.primary as CameraCaptureSession).setRepeatingRequest(
            request,
            ExecutorCallback(executor, callback),
            (this.secondary as CameraHandlerHolder).handler
        )
    }

    fun publishCameraState(
        cameraState: State,
        cameraStateError: CameraStateError?
    ) {
        // Maps internal states onto the coarser public ones: OPEN and CONFIGURED read as OPEN,
        // CLOSING and RELEASING as CLOSING, and CLOSED and RELEASED as CLOSED. Only the
        // non-pending states carry the given error.
        val publicState = when (cameraState) {
            State.PENDING_OPEN -> {
                // While any camera in the registry is closing, a pending open is shown as OPENING;
                // otherwise it shows as PENDING_OPEN. The registry's state map is scanned while
                // holding the registry's lock.
                val registry = this.primary as CameraRegistry
                val lock = registry.lock
                synchronized(lock) {
                    var found = false
                    val stateMap = registry.stateMap.entries.iterator()
                    while (true) {
                        if (!stateMap.hasNext()) {
                            break
                        }

                        if (stateMap.next().value.state == State.CLOSING) {
                            found = true
                            break
                        }
                    }

                    if (found) {
                        PublicCameraState(CameraState.Type.OPENING, null)
                    }
                    else {
                        PublicCameraState(CameraState.Type.PENDING_OPEN, null)
                    }
                }
            }
            State.OPENING -> {
                PublicCameraState(CameraState.Type.OPENING, cameraStateError);
            }
            State.OPEN,State.CONFIGURED -> {
                PublicCameraState(CameraState.Type.OPEN, cameraStateError);
            }
            State.CLOSING, State.RELEASING -> {
                PublicCameraState(CameraState.Type.CLOSING, cameraStateError);
            }
            State.CLOSED,State.RELEASED -> {
                PublicCameraState(CameraState.Type.CLOSED, cameraStateError);
            }
            else -> {
                throw IllegalStateException("Unknown internal camera state: $cameraState");
            }
        }

        // Every call is logged, even when nothing new ends up posted.
        CameraLog.log(
            "CameraStateMachine",
            "New public camera state ${publicState} from ${cameraState} and ${cameraStateError}"
        )
        val result = this.secondary as MutableLiveData<PublicCameraState>
        // Only a state that differs from the current LiveData value is posted, so repeating the
        // same state does not notify observers again.
        if (! Objects.equals(result.value, publicState) ) {
            CameraLog.log(
                "CameraStateMachine",
                "Publishing new public camera state ${publicState}"
            )
            result.postValue(publicState)
        }

    }

    /**
     * Removes the finished task from the pending set under that set's lock, whatever the outcome
     * of the task.
     */
    override fun onComplete(task: Task<Any?>) {
        val pendingTasks = this.primary as PendingTasks
        val dispatchTask = this.secondary as DispatchTask

        synchronized(pendingTasks.lock) {
            pendingTasks.tasks.remove(dispatchTask)
        }
    }
}
