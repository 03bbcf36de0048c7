/*
 * Implements several unrelated callback interfaces in one class, where the constructor's kind
 * picks which branch each switching method runs: window-inset handling, error mapping, JSON
 * parsing of crash-report records, and dependency-component creation. The methods for camera
 * surface setup, component listing, config resolution and results ignore kind and behave the same
 * for every instance. Each kind is meant for one callback, so a given instance normally only has
 * one of its methods called. The only state shared across instances is the TaskHandler.instance
 * singleton, which kind 4 creates lazily and then reuses.
 */
package app.dispatch3

import com.google.firebase.components.ComponentContainer
import app.config.AppConfig
import com.google.android.gms.tasks.Task
import app.dispatch10.Resolver
import app.report.adapters.JsonAdapter
import app.resource.Failure
import app.tasks.TaskHandler
import app.tasks.TaskKey
import app.tasks.TaskRegistry
import app.util.SurfaceReleaseCallback
import app.util2.ExecutorProvider
import app.util3.CompletedTasks
import camera.LifecycleAware
import androidx.camera.core.SurfaceRequest
import co.zenbevo.android.lib.networking.error.NetworkErrors
import components.ComponentFactory
import components.ComponentsProvider
import crashreport.FileResource
import crashreport.NativeLibraryInfo
import crashreport.ParameterBuilder
import crashreport.RolloutVariant
import android.graphics.SurfaceTexture
import androidx.camera.core.SurfaceRequest.Result as SurfaceResult
import androidx.core.util.Consumer
import android.util.Base64
import android.util.JsonReader
import android.view.Surface
import android.view.View
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import io.reactivex.rxjava3.functions.Function
import insets.InsetsListener
import insets.ViewCompat2
import insets.WindowInsets2
import listeners.Result2
import listeners.ResultListener
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.agencies.AgenciesFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.BarcodeValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.TicketerValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.UtQrValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.VisualValidationFragment
import travel.nornerio.app.activities.vault.methods.PaymentMethodsFragment

// Each instance serves a single callback, selected by kind.
class SwitchDelegate(val kind: Int) :
    InsetsListener,
    ComponentsProvider,
    Resolver,
    Function<Any, Any>,
    ComponentFactory,
    ResultListener,
    LifecycleAware,
    JsonAdapter{

    /**
     * Adjusts a view from window insets according to kind, using only the top or bottom edge of
     * getInsets(7). Kinds 0 to 3 and the default branch pad the view's top. Kinds 22 and 24 resize
     * the view's height instead. Kind 14 leaves the view untouched.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets2): WindowInsets2 {
        when (this.kind) {
            0 -> {
                val properties = BarcodeValidationFragment.propertyRefs
                // For example, a top inset of 48 with padding (16, 0, 16, 8) becomes (16, 48, 16,
                // 8); left, right and bottom padding are always kept.
                val top = windowInsets.getInsets(7).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                // Kinds 0 to 3 return whatever ViewCompat2.onApplyWindowInsets gives back, not the
                // incoming insets unchanged.
                return ViewCompat2.onApplyWindowInsets(view, windowInsets)
            }
            1 -> {
                val properties = TicketerValidationFragment.delegatedProperties
                val top = windowInsets.getInsets(7).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                return ViewCompat2.onApplyWindowInsets(view, windowInsets)
            }
            2 -> {
                val properties = UtQrValidationFragment.bindingProperties
                val top = windowInsets.getInsets(7).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                return ViewCompat2.onApplyWindowInsets(view, windowInsets)
            }
            3 -> {
                val properties = VisualValidationFragment.bindingProperties
                val top = windowInsets.getInsets(7).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                return ViewCompat2.onApplyWindowInsets(view, windowInsets)
            }
            14 -> {
                val companion = MainActivity.Companion
                // Returns the insets as received, without changing the view.
                return windowInsets
            }

            22 -> {
                val companion = PurchaseBarFragment
                // The view must already have layout params, normally from its parent; a view
                // without them fails here with NullPointerException before anything is changed.
                val layoutParams = view.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // The view's height is set to the bottom inset, so a bottom inset of 0 collapses
                // it to zero height.
                layoutParams.height = windowInsets.getInsets(7).bottom
                // Assigning layoutParams back is what makes the view pick up the new height;
                // changing the height field alone would not be applied.
                view.layoutParams = layoutParams
                return windowInsets
            }
            24 -> {
                val companion = PaymentMethodsFragment.Companion
                val layoutParams = view.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                layoutParams.height = windowInsets.getInsets(7).bottom
                view.layoutParams = layoutParams
                return windowInsets
            }

            else -> {
                val properties = AgenciesFragment.delegatedProperties
                val top = windowInsets.getInsets(7).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                // Unlike kinds 0 to 3, the default branch pads the view but returns the incoming
                // insets directly rather than dispatching them further.
                return windowInsets
            }
        }
    }

    /**
     * Builds an offscreen Surface sized to the request's resolution and hands it to the camera
     * request, with the main executor running SurfaceReleaseCallback once the request reports its
     * result.
     */
    override fun prepareSurface(surfaceRequest: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(
            surfaceRequest.resolution.width,
            surfaceRequest.resolution.height,
        )
        // The texture is detached from the GL context before it is wrapped in a Surface and passed
        // on.
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        surfaceRequest.provideSurface(
            surface,
            ExecutorProvider.mainExecutor(),
            SurfaceReleaseCallback(surface, 0, surfaceTexture) as Consumer<SurfaceResult>,
        )
    }

    /**
     * Maps an error passed through a reactive chain; the input must be a Throwable, or the cast
     * throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        val throwable = t as Throwable
        when (this.kind) {
            6, 13, 15 -> {
                val exception = throwable
                // Kinds 6, 13 and 15 never rethrow; every error becomes a Failure value with a
                // null first argument.
                return Failure(null, exception)
            }
            else -> {
                val exception = throwable
                // Other kinds swallow only network errors, turning them into false, and rethrow
                // everything else to the subscriber.
                return if (NetworkErrors.isNetworkError(exception)) false else throw exception
            }
        }
    }

    /**
     * Parses one JSON object into a crash-report value, chosen by kind: 27 gives
     * NativeLibraryInfo, 28 gives FileResource, and any other kind gives the result of
     * ParameterBuilder. Unknown keys are skipped, and the reader must be positioned at the start
     * of an object.
     */
    override fun readJson(jsonReader: JsonReader): Any? {
        // Declared outside the when but only used by kind 28.
        var filename: String? = null
        when (this.kind) {
            27 -> {
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name = jsonReader.nextName()!!
                    when (name) {
                        "libraryName" -> {
                            libraryName = jsonReader.nextString()
                            if (libraryName == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }
                        "arch" -> {
                            arch = jsonReader.nextString()
                            if (arch == null) {
                                throw NullPointerException("Null arch")
                            }
                        }
                        "buildId" -> {
                            buildId = jsonReader.nextString()
                            if (buildId == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // All three fields are required, and keys may come in any order.
                if (arch != null && libraryName != null && buildId != null) {
                    return NativeLibraryInfo(arch, libraryName, buildId)
                }
                // Builds a list of what is missing, in a fixed order. For example, an object
                // holding only "arch" fails with "Missing required properties: libraryName
                // buildId".
                val str = StringBuilder()
                if (arch == null) {
                    str.append(" arch")
                }
                if (libraryName == null) {
                    str.append(" libraryName")
                }
                if (buildId == null) {
                    str.append(" buildId")
                }
                throw IllegalStateException("Missing required properties:$str")
            }
            28 -> {
                var contents: ByteArray? = null
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name2 = jsonReader.nextName()!!
                    when (name2) {
                        "filename" -> {
                            filename = jsonReader.nextString()
                            if (filename == null) {
                                throw NullPointerException("Null filename")
                            }
                        }
                        "contents" -> {
                            // Contents arrive as a Base64 string and are decoded right away, so a
                            // malformed string fails here rather than later.
                            contents = Base64.decode(jsonReader.nextString(), 2)
                            if (contents == null) {
                                throw NullPointerException("Null contents")
                            }
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // Both filename and contents are required. If either is absent, the missing names
                // are listed in the IllegalStateException.
                if (filename != null && contents != null) {
                    return FileResource(filename, contents)
                }
                val str2 = StringBuilder()
                if (filename == null) {
                    str2.append(" filename")
                }
                if (contents == null) {
                    str2.append(" contents")
                }
                throw IllegalStateException("Missing required properties:$str2")
            }

            else -> {
                // Unlike the other two kinds, this branch defers validation of the top-level
                // fields to ParameterBuilder.build(); only the nested rolloutVariant object is
                // checked here.
                val parameterBuilder = ParameterBuilder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name3 = jsonReader.nextName()!!
                    when (name3) {
                        "parameterKey" -> {
                            val key = jsonReader.nextString()
                            if (key == null) {
                                throw NullPointerException("Null parameterKey")
                            }
                            parameterBuilder.parameterKey = key
                        }
                        "parameterValue" -> {
                            val value = jsonReader.nextString()
                            if (value == null) {
                                throw NullPointerException("Null parameterValue")
                            }
                            parameterBuilder.parameterValue = value
                        }
                        "rolloutVariant" -> {
                            // These are scoped to one rolloutVariant object, so if the key appears
                            // twice, the later object replaces the earlier variant.
                            var rolloutId: String? = null
                            var variantId: String? = null
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) {
                                val objectReader = jsonReader.nextName()!!
                                when (objectReader) {
                                    "rolloutId" -> {
                                        rolloutId = jsonReader.nextString()
                                        if (rolloutId == null) {
                                            throw NullPointerException("Null rolloutId")
                                        }
                                    }
                                    "variantId" -> {
                                        variantId = jsonReader.nextString()
                                        if (variantId == null) {
                                            throw NullPointerException("Null variantId")
                                        }
                                    }
                                    else -> jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            if (rolloutId != null && variantId != null) {
                                parameterBuilder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                            } else {
                                val sb = StringBuilder()
                                if (rolloutId == null) {
                                    sb.append(" rolloutId")
                                }
                                if (variantId == null) {
                                    sb.append(" variantId")
                                }
                                // A rolloutVariant missing either id aborts the whole parse, even
                                // if the outer fields were valid.
                                throw IllegalStateException("Missing required properties:" + sb)
                            }
                        }
                        "templateVersion" -> {
                            parameterBuilder.templateVersion = jsonReader.nextLong()
                            // Sets the low bit of setFlags to record that templateVersion was
                            // read, keeping any other bits already set.
                            parameterBuilder.setFlags = (parameterBuilder.setFlags.toInt() or 1).toByte()
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // build() runs only after endObject, so the reader is left just past this object
                // whether build succeeds or throws.
                return parameterBuilder.build()
            }
        }
    }

    override fun onResult(result: Result2?) {
    }

    override fun getComponents(componentRegistrar: ComponentRegistrar): List<*> {
        // Forwards the registrar's component list unchanged.
        return componentRegistrar.components
    }

    /**
     * Creates a component from the container according to kind. Only kinds 4 and 12 return a
     * value; kinds 9 to 11 and every other kind throw IllegalStateException.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        when (this.kind) {
            4 -> {
                // Gathers every TaskKey registered in the container as a set for the registry.
                val providers = componentContainer.setOf(TaskKey::class.java as Class<*>)
                // Shared handler, created once under the class lock.
                var handler = TaskHandler.instance
                // The first check avoids taking the lock once the handler exists.
                if (handler == null) {
                    synchronized(TaskHandler::class.java) {
                        // The value is read again inside the lock so that two threads that both
                        // saw null construct only one TaskHandler.
                        handler = TaskHandler.instance
                        if (handler == null) {
                            handler = TaskHandler(0)
                            TaskHandler.instance = handler
                        }
                    }
                }
                // Every TaskRegistry built by kind 4 shares this single handler.
                return TaskRegistry(providers, handler)
            }

            9, 10, 11 -> throw IllegalStateException("SwitchDelegate kind $kind reads Firebase's package-private executors (ExecutorsRegistrar)")

            12 -> {
                // Returns the shared UiExecutor instance rather than creating a new one.
                val provider = UiExecutor.INSTANCE
                return provider
            }

            else -> throw IllegalStateException("SwitchDelegate kind $kind calls Firebase Sessions' internal component factories (FirebaseSessionsRegistrar)")
        }
    }

    override fun resolve(config: Any): Task<*> {
        // The config is not used beyond this cast; any argument that is not an AppConfig throws
        // ClassCastException.
        config as AppConfig
        // The result is always an already-completed task holding null.
        return CompletedTasks.forResult(null)
    }
}
