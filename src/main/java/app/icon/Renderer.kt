package app.icon

import android.graphics.Rect
import app.concurrent.ResultFuture
import app.config.RendererConfig

/**
 * The camera control that TypedDelegate's forwarding kind hands each call on to: CameraX's
 * CameraControlInternal under the names its copy calls. [getFrame] is the interop config and
 * [setCallback] adds to it, [getBounds] the sensor rect, [applyAnimation] starts focus and metering,
 * [setAnimated] the torch, [setAlpha] the flash mode, [reset] clears the interop config (answering
 * what it cleared, or Unit; the HTML tag kind answers the tag itself), [scale] and
 * [offset] the zoom ratio and the linear zoom, [setListener] adds the zero-shutter-lag config.
 */
interface Renderer {
    fun getFrame(): AgencyListItem
    fun getBounds(): Rect
    fun applyAnimation(config: RendererConfig): ResultFuture
    fun setListener(listener: PanelCallback)
    fun setCallback(it: AgencyListItem?)
    fun setAnimated(value: Boolean): ResultFuture
    fun setAlpha(i: Int)
    fun reset(): Any?
    fun scale(x0: Float): ResultFuture
    fun offset(x0: Float): ResultFuture
}

/** CameraX's interop config, as the camera control reads and adds it. */
typealias AgencyListItem = androidx.camera.core.impl.Config

/** CameraX's session config builder that the camera control adds its zero-shutter-lag config to. */
typealias PanelCallback = androidx.camera.core.impl.SessionConfig.Builder
