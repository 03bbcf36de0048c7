package app.icon

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.compose.animation.core.Animatable
import androidx.core.graphics.drawable.IconCompat
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import java.util.Objects
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.reflect.KClass
import androidx.work.ListenableWorker
import org.koin.core.logger.Level
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import co.zenbevo.android.lib.persistence.store.StoreManager
import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.CoroutineScope
import app.compose.MutableValueState
import app.concurrent.ResultFuture
import app.config.RendererConfig
import app.measurement.ActionSet
import app.measurement.ConfigState
import app.measurement.HostNavigator
import app.measurement.HostProvider
import app.measurement.HostSettings
import app.measurement.HostState
import app.metrics.Metrics
import app.network2.FadeLayer
import app.notification.IconHolder
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DEROctetString
import app.protocol.Asn1Primitive
import app.protocol.Asn1Tag
import app.protocol.getBaseObject
import app.repository.Repository
import app.store.StoreFactory
import app.support.DualAction
import app.support.Lifecycle
import app.util3.DrawUtils
import app.util3.SystemInfoUtils
import androidx.work.PeriodicWorkRequest.Builder
import app.work.tasks.WorkConstraints
import androidx.work.Data
import app.work.tasks.WorkRequest
import com.google.android.gms.internal.measurement.E1_2
import app.store.StoreProvider

abstract class TypedDelegate(@JvmField val kind: Int, @JvmField var target: Any?) : Renderer, HostProvider, Lifecycle {

    open fun setValue(javaObject: Any?, value: Any?, propertyIndex: String?) {
        throw RuntimeException("Invalid or non Implemented status setValue in " + this.javaClass + " key=" + propertyIndex)
    }

    override fun getMetrics(): Metrics = (target as HostState).metrics

    override fun getNavigator(): HostNavigator {
        val navigator = (target as HostState).navigator
        HostState.requireInitialized(navigator)
        return navigator
    }

    override fun getSettings(): HostSettings {
        val settings = (target as HostState).settings
        HostState.requireInitialized(settings)
        return settings
    }

    override fun getFrame(): AgencyListItem = (target as Renderer).getFrame()

    override fun getContext(): Context = (target as HostState).context

    override fun getBounds(): Rect = (target as Renderer).getBounds()

    open fun getActionSet(): ActionSet {
        val actionSet = (target as HostState).actionSet
        HostState.requireCreated(actionSet)
        return actionSet
    }

    open fun getConfigState(): ConfigState {
        val configState = (target as HostState).configState
        HostState.requireCreated(configState)
        return configState
    }

    open fun createRemoteViews(): RemoteViews? = null

    open fun refreshNavigator() {
        val navigator = (target as HostState).navigator
        HostState.requireInitialized(navigator)
        navigator.refresh()
    }

    open fun startArray(propertyIndex: String?): TypedDelegate {
        throw RuntimeException("Invalid or non Implemented status startArray in " + this.javaClass + " key=" + propertyIndex)
    }

    open fun startObject2(propertyIndex: String?): TypedDelegate {
        throw RuntimeException("Invalid or non Implemented status startObject(String key) in " + this.javaClass + " key=" + propertyIndex)
    }

    open fun createObject2(): Any? {
        throw RuntimeException("Invalid or non Implemented status createObject() in " + this.javaClass)
    }

    open fun onAttached() {
    }

    open fun onDetached() {
    }

    open fun isLoggable(level: Level) = (target as Level).compareTo(level) <= 0

    open fun debug(msg: String) {
        logIfEnabled(Level.DEBUG, msg)
    }

    override fun applyAnimation(config: RendererConfig): ResultFuture = (target as Renderer).applyAnimation(config)

    override fun setListener(listener: PanelCallback) {
        (target as Renderer).setListener(listener)
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        9    -> this === other
        else -> super.equals(other)
    }

    override fun setCallback(it: AgencyListItem?) {
        (target as Renderer).setCallback(it)
    }

    open fun prepare(): Unit = unsupported("prepare")
    open fun assignValue(entry: Any?, facet: Any?): Unit = unsupported("assignValue")
    open fun computeStops(latency: Float): Set<*> = unsupported("computeStops")
    open fun applyOptions(item: ComponentContainer): Unit = unsupported("applyOptions")
    open fun emit(level: Level, msg: String): Unit = unsupported("emit")

    override fun setAnimated(value: Boolean): ResultFuture = (target as Renderer).setAnimated(value)

    override fun setAlpha(i: Int) {
        (target as Renderer).setAlpha(i)
    }

    override fun getRepository(): Repository = (target as HostState).repository

    override fun reset(): Any? {
        return (target as Renderer).reset()
    }

    override fun scale(x0: Float): ResultFuture = (target as Renderer).scale(x0)

    override fun offset(x0: Float): ResultFuture = (target as Renderer).offset(x0)

    open fun newValue(): Any? = unsupported("newValue")

    open fun compute(key: Any?): Any? = unsupported("compute")

    open fun logIfEnabled(level: Level, msg: String) {
        if (isLoggable(level)) emit(level, msg)
    }

    open fun getInitialDelay(): Long = 0L

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(arg: Int) : this(arg, if (arg != 4) ReentrantReadWriteLock() else HashMap<Any?, Any?>())

    constructor(info: MediaCodecInfo, s: String) : this(5, capabilitiesFor(info, s))

    constructor(m: MutableValueState<*>, arg: Boolean) : this(11, FadeLayer(m, arg))

    constructor(a: HostState) : this(8, a) {
        checkNotNull(a)
    }

    // Each kind's subclass implements only the members its kind uses; any other call is a slip.
    private fun unsupported(member: String): Nothing =
        throw IllegalStateException("$member is not implemented by kind $kind (" + this.javaClass.name + ")")

    open fun identity(arg: Any?): Any? {
        return arg
    }

    open fun lockWrite() {
        (target as ReentrantReadWriteLock).writeLock().lock()
    }

    open fun unlockWrite() {
        (target as ReentrantReadWriteLock).writeLock().unlock()
    }

    open fun getSlotCount(): Int = unsupported("getSlotCount")

    open fun copy(): TypedDelegate = unsupported("copy")
    open fun getTemplateName(): String = unsupported("getTemplateName")
    open fun getRange(): Pair<*, *> = unsupported("getRange")
    open fun getTimeUnit(): TimeUnit = unsupported("getTimeUnit")
    open fun getRequestId(): Long = unsupported("getRequestId")
    open fun getWorkerName(): String = unsupported("getWorkerName")

    open fun putTemplate(bundle: Bundle) {
        bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getTemplateName())
    }

    open fun getOrCompute(key: Any?): Any? {
        val map = target as HashMap<Any?, Any?>
        synchronized(map) {

            return if (!map.containsKey(key)) {
                compute(key).also {
                    map[key] = it
                }
            } else {
                map[key]
            }

        }
    }

    open fun clearWorkerHash() {
        val type = StoreType.GLOBAL
        val c = target as StoreManager
        val value: Int? = null
        DualAction.putInt((c as StoreFactory).getStore(type), "worker_" + this.getWorkerName() + "_hash", value)
    }

    // Enqueues a periodic request only when its configuration hash differs from the stored one.
    open fun runWorkerIfChanged(b: KClass<out ListenableWorker>, f: Data?): WorkRequest? {
        var i = 0
        val requestId = this.getRequestId()
        val hash = Objects.hash(
            (requestId xor (requestId ushr 32)).toInt(),
            this.getTimeUnit().ordinal,
            this.getInitialDelay().let { (it xor (it ushr 32)).toInt() },
            (this.getRange().first as Number).toInt(),
            f
        )
        val type = StoreType.GLOBAL
        val c = target as StoreManager
        val value = DualAction.getInt((c as StoreFactory).getStore(type), "worker_" + this.getWorkerName() + "_hash")
        if (value != null && value == hash) {
            i = 1
        }
        if (i == 0) {
            val h = Builder(
                b.java,
                this.getRequestId(),
                this.getTimeUnit()
            ).setConstraints(this.getRange().second as WorkConstraints).setInitialDelay(this.getInitialDelay(), this.getTimeUnit())
            val request = (if (f != null) h.setInputData(f) else h).addTag(this.getWorkerName()).build()
            DualAction.putInt((c as StoreFactory).getStore(type), "worker_" + this.getWorkerName() + "_hash", hash)
            return request
        }

        return null
    }

    open fun createBadgedBitmap(iconRes: Int, size: Int, iconSize: Int, color: Int): Bitmap {
        val tint = if (color == 0) 0 else color
        val bitmap = loadIconBitmap(IconCompat.createWithResource((target as IconHolder).context, 2131231326), tint, size)
        val canvas = Canvas(bitmap)
        val drawable = (target as IconHolder).context.resources.getDrawable(iconRes).mutate()
        drawable.isFilterBitmap = true
        val inset = (size - iconSize) / 2
        val end = iconSize + inset
        drawable.setBounds(inset, inset, end, end)
        drawable.colorFilter = PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP)
        drawable.draw(canvas)
        return bitmap
    }

    open fun loadIconBitmap(iconCompat: IconCompat, color: Int, size: Int): Bitmap {
        val context = (target as IconHolder).context
        // Resource icons may carry a stale id; look it up again by "package:type/name".
        if (iconCompat.mType == 2) {
            // The resource's "package:type/name" is kept in a field IconCompat keeps to its package.
            val resource = IconCompat::class.java.getDeclaredField("mObj1").also { it.isAccessible = true }.get(iconCompat)
            if (resource != null) {
                val fullName = resource as String
                if (fullName.contains(":")) {
                    val typeAndName = fullName.split(":")[1]
                    val resType = typeAndName.split("/")[0]
                    val resName = typeAndName.split("/")[1]
                    val resOwner = fullName.split(":")[0]
                    if ("0_resource_name_obfuscated" == resName) {
                        Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it")
                    } else {
                        val resPackage = iconCompat.resPackage
                        var resourcesForApplication: Resources? = null
                        if ("android" == resPackage) {
                            resourcesForApplication = Resources.getSystem()
                        } else {
                            val packageManager = context.packageManager
                            try {
                                packageManager.getApplicationInfo(resPackage, 8192)?.let {
                                    resourcesForApplication = packageManager.getResourcesForApplication(it)
                                }
                            }
                            catch (e2: PackageManager.NameNotFoundException) {
                                Log.e("IconCompat", "Unable to find pkg=$resPackage for icon", e2)
                            }
                        }
                        val identifier = resourcesForApplication!!.getIdentifier(resName, resType, resOwner)
                        if (iconCompat.mInt1 != identifier) {
                            Log.i("IconCompat", "Id has changed for $resPackage $fullName")
                            iconCompat.mInt1 = identifier
                        }
                    }
                }
            }
        }
        val resolveDrawable: Drawable = iconCompat.loadDrawable(context)!!
        val width = if (size != 0) size else resolveDrawable.intrinsicWidth
        val height = if (size != 0) size else resolveDrawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        resolveDrawable.setBounds(0, 0, width, height)
        if (color != 0) {
            resolveDrawable.mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        resolveDrawable.draw(Canvas(bitmap))
        return bitmap
    }

    open fun visitPrimitive(x: DEROctetString): Asn1Primitive {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    open fun visitConstructed(out: ASN1Sequence): Asn1Primitive {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    @Throws(IOException::class)
    open fun decodeFrom(bytes: ByteArray): Asn1Primitive {
        return Asn1Primitive.fromByteArray(bytes).also {
            checkInstance(it)
        }
    }

    open fun checkInstance(prim: Asn1Primitive) {
        if (!(target as Class<*>).isInstance(prim)) {
            throw IllegalStateException("unexpected object: " + prim.javaClass.name)
        }
    }

    open fun decodeContextSpecific(tagandObject: Asn1Tag, tagNo: Boolean): Asn1Primitive {
        // 128 is the context-specific tag class
        return if (128 == tagandObject.tagClass) {
            tagandObject.getBaseObject(tagNo, this).also {
                checkInstance(it)
            }
        } else {
            throw IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags")
        }
    }

    open fun drawFadedLayer(scope: DrawScope, cornerRadius: Float, color: Long) {
        val layer = target as FadeLayer
        val bounded = layer.bounded
        val radius = if (cornerRadius.isNaN()) {
            DrawUtils.endRadius(scope, bounded, scope.size)
        } else {
            with(scope) { Dp(cornerRadius).toPx() }
        }
        val alpha = ((layer.alphaAnimation as Animatable<*, *>).value as Number).toFloat()
        if (alpha > 0f) {
            val fadedColor = Color(color.toULong()).copy(alpha = alpha)
            if (bounded) {
                // Clip the circle to the layer's bounds while drawing.
                val width = scope.size.width
                val height = scope.size.height
                scope.clipRect(0.0f, 0.0f, width, height) {
                    drawCircle(fadedColor, radius)
                }
            } else {
                scope.drawCircle(fadedColor, radius)
            }
        }
    }

    companion object {
        @JvmStatic
        fun clearBuilder(builder: StringBuilder?) {
            builder?.apply {
                delete(0, length)
            }
        }

        private fun capabilitiesFor(info: MediaCodecInfo, s: String): MediaCodecInfo.CodecCapabilities = try
        {
            val capabilities = info.getCapabilitiesForType(s)
            Objects.requireNonNull(capabilities)
            capabilities
        }
        catch (e: RuntimeException)
        {
            throw InvalidConfigException("Unable to get CodecCapabilities for mime: $s", e)
        }
    }
}
