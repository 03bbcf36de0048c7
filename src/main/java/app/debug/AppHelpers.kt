/*
 * Static helpers of several unrelated kinds: sizing a view for image loading, registering Koin
 * definitions, string building, stack-trace capture, merging and reading camera config options,
 * and converting text and size units under a screen density. measureView resolves each axis
 * through resolveDimension. mergeConfigs overlays a config on a default one option at a time
 * through mergeOption. The unit converters come in pairs that undo each other: toSpFloat with
 * toDpSize_Plus, and toDpSize with toDpSizeOrDefault. Both font-scale paths share the 1.03
 * threshold and the FontScalingSwitch check.
 */
@file:OptIn(KoinInternalApi::class)

package app.debug

import units.FontScalingSwitch
import units.PackedDpSize
import units.PackedTextUnit
import units.ScreenDensity
import units.TextUnitKind

import app.tasks.RoomQuery

import androidx.camera.core.impl.CaptureConfig
import capture.CodecFeature

import camera.AgencyListItem
import camera.ConfigHolder
import camera.MutableOptions
import camera.OperatorListAction
import camera.OperatorNameFilter
import camera.Options
import camera.OutputConfig
import camera.PanelState
import androidx.camera.core.impl.SessionConfig
import app.icon.StreamConfig

import imagesize.ImageSize
import imagesize.PixelDimension
import imagesize.UndefinedDimension
import imagesize.ViewSizer

import app.util2.DpSizePacking
import app.util2.OptionalUtil
import app.util2.TextUnitPacking

import sizes.SizePacking

import fontscaling.FontScaleConverters

import geometry.PackedSize

import resolution.AspectRatioRule
import resolution.ResolutionChoice
import resolution.ResolutionRule

import holders.SlotHolder

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import params.ParameterSet

import numbers.Rounding

import android.hardware.camera2.CaptureResult
import android.os.Parcel
import android.util.Range
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.Config.OptionPriority
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType

import com.tickaroo.tikxml.XmlReader

import java.util.Objects

import kotlin.jvm.internal.Intrinsics

import parsing.ParsedValue

import androidx.camera.core.ZoomState

object AppHelpers {
    /**
     * Resolves one axis. The layout-param size wins once padding is subtracted, then the measured
     * size, and otherwise null. Example: size 200 with padding 16 gives PixelDimension(184). Size
     * -1 (MATCH_PARENT) with measured 300 and padding 16 gives 284. Size 0 with measured 0 gives
     * null. The WRAP_CONTENT check runs before padding, so padding never matters for it.
     */
    @JvmStatic
    fun resolveDimension(size: Int, measured: Int, padding: Int): coil.size.Dimension? {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT: the dimension stays undefined
        if (size == -2) {
            return UndefinedDimension.INSTANCE
        }
        // Any non-positive result, including MATCH_PARENT (-1) minus padding, falls through to the
        // measured size.
        val fromParams = size - padding
        if (fromParams > 0) {
            return PixelDimension(fromParams)
        }
        val fromMeasured = measured - padding
        if (fromMeasured > 0) {
            return PixelDimension(fromMeasured)
        }
        // measureView turns this null into a null ImageSize, so a view with no usable size on an
        // axis yields no size at all.
        return null
    }

    /**
     * Width is resolved before height. If either axis resolves to null the whole result is null,
     * so both axes need positive params or a positive laid-out size. Padding is subtracted only
     * when sizer.subtractPadding is set.
     */
    @JvmStatic
    fun measureView(sizer: ViewSizer): ImageSize? {
        val layoutParams: ViewGroup.LayoutParams? = sizer.view.layoutParams
        // With no layout params, -1 is passed. That is not WRAP_CONTENT and is never positive
        // after padding, so the measured width decides.
        val widthParam = layoutParams?.width ?: -1
        val view: View = sizer.view
        val measuredWidth = view.width
        val subtractPadding = sizer.subtractPadding
        val horizontalPadding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        val width = resolveDimension(widthParam, measuredWidth, horizontalPadding) ?: return null
        // Height uses the same -1 default as width when the view has no layout params.
        val heightParam = view.layoutParams?.height ?: -1
        val measuredHeight = view.height
        val verticalPadding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        val height = resolveDimension(heightParam, measuredHeight, verticalPadding) ?: return null
        return ImageSize(width, height)
    }

    /**
     * Wraps the definition in a FactoryInstanceFactory and indexes it in the module under its
     * primary type. registerSingle does the same with a SingleInstanceFactory.
     */
    @JvmStatic
    fun registerFactory(
        definition: BeanDefinition<*>,
        module: Module
    ): FactoryInstanceFactory<*> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    /**
     * Example: prefixLong(42, "id=") gives "id=42". In this and the string helpers below,
     * StringBuilder.append writes a null String argument as the text "null".
     */
    @JvmStatic
    fun prefixLong(value: Long, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun appendPath(reader: XmlReader, builder: StringBuilder, suffix: String?): String {
        builder.append(reader.path)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Example: formatTwoInts("(", 3, 4, ", ", ")") gives "(3, 4)". buildTwoInts builds the same
     * text but returns the builder for further appending.
     */
    @JvmStatic
    fun formatTwoInts(prefix: String, first: Int, second: Int, separator: String?, suffix: String?): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()
    }

    /**
     * Kotlin's + on a nullable String renders null as "null", so concatTwo(null, "x") gives
     * "nullx". concatThree behaves the same way.
     */
    @JvmStatic
    fun concatTwo(first: String?, second: String?): String {
        return first + second
    }

    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String {
        return first + second + third
    }

    @JvmStatic
    fun prefixBuilder(prefix: String, builder: StringBuilder?): String {
        // builder is appended as Any?, so a null builder gives prefix followed by "null".
        return StringBuilder(prefix).append(builder as Any?).toString()
    }

    @JvmStatic
    fun finishWithIntAndStrings(
        builder: StringBuilder,
        number: Int,
        first: String?,
        second: String?,
        third: String?
    ): String {
        // Appends in a fixed order: number, first, second, third. appendIntAndStrings does the
        // same but returns nothing.
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    fun finishWithChar(builder: StringBuilder, text: String?, suffix: Char): String {
        builder.append(text)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun finishWithStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String?, second: String?): String = finishWithStrings(builder, first, second)

    @JvmStatic
    fun finishWithList(builder: StringBuilder, list: List<*>?, suffix: String?): String {
        // The list is appended through its toString, for example "[a, b]".
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun buildTwoInts(prefix: String, first: Int, second: Int, separator: String?, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    /**
     * Fails with a null-check error naming message if value is null. Otherwise it returns a new
     * empty builder that does not contain value.
     */
    @JvmStatic
    fun checkedBuilder(value: String?, message: String): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(value, message)
        return StringBuilder()
    }

    @JvmStatic
    fun kotlinClassChecked(
        scope: org.koin.core.scope.Scope?,
        scopeMessage: String,
        parameters: ParameterSet?,
        parametersMessage: String,
        type: Class<*>
    ): kotlin.reflect.KClass<*> {
        // Both null checks run before the conversion, so a null scope or parameters stops the
        // call. Neither value is otherwise used.
        Intrinsics.checkNotNullParameter(scope, scopeMessage)
        Intrinsics.checkNotNullParameter(parameters, parametersMessage)
        return type.kotlin
    }

    @JvmStatic
    fun registerSingle(
        definition: BeanDefinition<*>,
        module: Module
    ): SingleInstanceFactory<*> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    @JvmStatic
    fun parseNormalized(text: String): ParsedValue {
        return ParsedValue(text).normalized()
    }

    /**
     * first is written before second is dereferenced. A null second throws from !! after one int
     * is already in the parcel.
     */
    @JvmStatic
    fun writeTwoInts(parcel: Parcel, first: Int, second: Int?) {
        parcel.writeInt(first)
        parcel.writeInt(second!!)
    }

    @JvmStatic
    fun appendIntAndStrings(
        builder: StringBuilder,
        number: Int,
        first: String?,
        second: String?,
        third: String?
    ) {
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * Frames of this helper, and of any wrapper below that called it, sit above the caller's
     * frame. An index counted from the top therefore depends on which entry point was used.
     */
    @JvmStatic
    fun currentStackTrace(message: String): Array<StackTraceElement> {
        val stackTrace = Thread.currentThread().stackTrace
        Intrinsics.checkNotNullExpressionValue(stackTrace, message)
        return stackTrace
    }

    /** The same as [currentStackTrace], under the names its callers use. */
    @JvmStatic
    fun stackTrace(message: String): Array<StackTraceElement> = currentStackTrace(message)

    @JvmStatic
    fun captureStackTrace(message: String): Array<StackTraceElement> = currentStackTrace(message)

    @JvmStatic
    fun getStackTrace(message: String): Array<StackTraceElement> = currentStackTrace(message)

    @JvmStatic
    fun getStackTraceChecked(message: String): Array<StackTraceElement> = currentStackTrace(message)

    @JvmStatic
    fun mergeConfigs(config: AgencyListItem?, defaultConfig: AgencyListItem?): Options {
        if (config == null && defaultConfig == null) {
            return Options.EMPTY
        } else {
            // Starts from a mutable copy of the defaults, or an empty bundle. Options present only
            // in defaultConfig are therefore kept as they are.
            val mutableOptionsBundle = if (defaultConfig != null) MutableOptions.from(defaultConfig) else MutableOptions.create()
            if (config != null) {
                // Only options listed by config are visited, and each one overrides the default
                // through mergeOption.
                for (option in config.listOptions() as Set<OperatorListAction>) {
                    mergeOption(mutableOptionsBundle, defaultConfig, config, option)
                }
            }
            return Options.from(mutableOptionsBundle)
        }
    }

    /**
     * For the resolution selector option, a null defaultConfig leaves config's selector to be used
     * as is.
     */
    @JvmStatic
    fun mergeOption(
        currBundle: MutableOptions,
        defaultConfig: AgencyListItem?,
        config: AgencyListItem,
        option: OperatorListAction
    ) {
        // Any option other than the resolution selector is copied from config with config's
        // priority, replacing whatever the default held.
        if (Objects.equals(option, OutputConfig.OPTION_RESOLUTION_SELECTOR)) {
            // Resolution selectors are merged part by part; the config's own parts win
            val value = config.retrieveOption(option, null) as ResolutionChoice?
            val actualConfigValue = defaultConfig?.retrieveOption(option, null) as ResolutionChoice?
            val priority = config.priorityOf(option)
            // Example: a default of {aspect A, resolution R, mode 1} merged with a config of
            // {aspect null, resolution S, mode 0} gives {A, S, 1}. A null rule and a mode of 0
            // count as unset and keep the default's part.
            var newValue: ResolutionChoice?
            if (value == null) {
                // A config without a selector falls back to the default's selector, which may
                // itself be null.
                newValue = actualConfigValue
            } else {
                newValue = if (actualConfigValue == null) {
                    value
                } else {
                    // Seeded with the default's three parts, so each config part below replaces
                    // one only when that part is set.
                    val fracPair = SlotHolder(6, false)
                    fracPair.first = actualConfigValue.aspectRatioRule
                    fracPair.second = actualConfigValue.resolutionRule
                    fracPair.number = actualConfigValue.allowedMode
                    val aspectRatioRule = value.aspectRatioRule
                    if (aspectRatioRule != null) {
                        fracPair.first = aspectRatioRule
                    }
                    val resolutionRule = value.resolutionRule
                    if (resolutionRule != null) {
                        fracPair.second = resolutionRule
                    }
                    val allowedMode = value.allowedMode
                    if (allowedMode != 0) {
                        fracPair.number = allowedMode
                    }
                    // The third argument is always null, so the merged selector carries nothing
                    // there from either side.
                    ResolutionChoice(
                        fracPair.first as AspectRatioRule?,
                        fracPair.second as ResolutionRule?,
                        null,
                        fracPair.number
                    )
                }
            }
            // The merged selector is stored with the config's priority, not the default's.
            currBundle.insertOption(option, priority, newValue)
        } else {
            // requireOption fits the calls made from mergeConfigs, where option comes from
            // config.listOptions.
            currBundle.insertOption(option, config.priorityOf(option), config.requireOption(option))
        }
    }

    @JvmStatic
    fun containsOption(
        holder: ConfigHolder,
        option: OperatorListAction
    ): Boolean {
        return holder.config.containsOption(option)
    }

    @JvmStatic
    fun applyCallback(holder: ConfigHolder, callback: RoomQuery) {
        holder.config.runCallback(callback)
    }

    /**
     * Each getter below reads one option from a StreamConfig and casts the result. Where a second
     * argument is passed, it is the fallback: null, 0, false or CodecFeature.DEFAULT.
     */
    @JvmStatic
    fun getDefaultCaptureConfig(config: StreamConfig): CaptureConfig? {
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, null) as CaptureConfig?
    }

    @JvmStatic
    fun getCaptureResult(): CaptureResult? {
        return getCaptureResult()
    }

    @JvmStatic
    fun getCaptureType(config: StreamConfig): CaptureType? {
        return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE) as CaptureType?
    }

    @JvmStatic
    fun getCaptureSource(config: StreamConfig): OperatorNameFilter? {
        return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, null) as OperatorNameFilter?
    }

    @JvmStatic
    fun getDefaultSession(config: StreamConfig): SessionConfig? {
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, null) as SessionConfig?
    }

    @JvmStatic
    fun getTemplateOptions(config: StreamConfig): CodecFeature {
        return config.retrieveOption(PanelState.OPTION_TEMPLATE as Config.Option<Any>, CodecFeature.DEFAULT) as CodecFeature
    }

    @JvmStatic
    fun getOptionPriority(
        holder: ConfigHolder,
        option: OperatorListAction
    ): OptionPriority {
        return holder.config.priorityOf(option)
    }

    @JvmStatic
    fun getOptionValues(
        holder: ConfigHolder,
        option: OperatorListAction
    ): Set<*> {
        return holder.config.prioritiesOf(option)
    }

    @JvmStatic
    fun getZoomState(config: StreamConfig): ZoomState? {
        return config.retrieveOption(PanelState.OPTION_ZOOM_STATE, null) as ZoomState?
    }

    @JvmStatic
    fun getTargetRotation(config: StreamConfig): Int {
        // Casting to a non-null Int throws if retrieveOption yields null.
        // getTargetRotationOrDefault passes 0 instead.
        return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION) as Int
    }

    @JvmStatic
    fun getTargetRotationOrDefault(config: StreamConfig): Int {
        return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, 0) as Int
    }

    @JvmStatic
    fun getExposureRange(config: StreamConfig): Range<*>? {
        // Reads the target frame rate option as an untyped Range.
        return config.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, null) as Range<*>?
    }

    @JvmStatic
    fun isStabilizationEnabled(config: StreamConfig): Boolean {
        // The boxed false fallback keeps the cast to a non-null Boolean from failing.
        return config.retrieveOption(
            PanelState.OPTION_STABILIZATION,
            java.lang.Boolean.valueOf(false)
        ) as Boolean
    }

    @JvmStatic
    fun isPreviewStabilizationEnabled(config: StreamConfig): Boolean {
        return config.retrieveOption(
            PanelState.OPTION_PREVIEW_STABILIZATION,
            java.lang.Boolean.valueOf(false)
        ) as Boolean
    }

    /**
     * This and the accessors below all go through holder.config, so they see whatever config the
     * holder currently exposes.
     */
    @JvmStatic
    fun getOptionKeys(holder: ConfigHolder): Set<*> {
        return holder.config.listOptions()
    }

    @JvmStatic
    fun getOptionValue(holder: ConfigHolder, option: OperatorListAction): Any? {
        return holder.config.requireOption(option) as Any?
    }

    @JvmStatic
    fun setOptionValue(
        holder: ConfigHolder,
        option: OperatorListAction,
        value: Any?
    ): Any? {
        // value is passed as the second argument to retrieveOption. The config is read here, not
        // written.
        return holder.config.retrieveOption(option, value)
    }

    @JvmStatic
    fun getOptionValueWithPriority(
        holder: ConfigHolder,
        option: OperatorListAction,
        priority: OptionPriority
    ): Any? {
        return holder.config.retrieveOptionWithPriority(option, priority) as Any?
    }

    /**
     * Any infinite result, positive or negative, clamps to Int.MAX_VALUE. Every other value, NaN
     * included, goes to Rounding.roundToInt.
     */
    @JvmStatic
    fun ScreenDensity.toPixelsInt(sp: Float): Int {
        val px = this.dpToPx(sp)
        return if (px.isInfinite()) Integer.MAX_VALUE else Rounding.roundToInt(px)
    }

    /**
     * Checks the unit, then multiplies the value by fontScale. At a scale of 1.03 or above with
     * scaling not disabled, a converter for that scale, if one exists, maps the value instead.
     * Example: a value of 10 at fontScale 1.0 gives 10.0, and at 2.0 with no converter gives 20.0.
     */
    @JvmStatic
    fun toSpFloat(fontSize: Long, density: ScreenDensity): Float {
        // 4294967296L is the packed unit type of Sp
        check(TextUnitKind.sameType(PackedTextUnit.unitType(fontSize), 4294967296L)) { "Only Sp can convert to Px" }
        val fontScale = density.fontScale()
        // From this font scale on, fonts are scaled non-linearly unless that is switched off
        if (fontScale >= 1.03f && !(FontScalingSwitch.disabled.value as Boolean)) {
            val converter = FontScaleConverters.forScale(fontScale)
            val spValue = PackedTextUnit.unitValue(fontSize)
            return if (converter != null) converter.convertSpToDp(spValue) else fontScale * spValue
        } else {
            val spValue = PackedTextUnit.unitValue(fontSize)
            return fontScale * spValue
        }
    }

    /**
     * Converts a packed pixel size to dp one axis at a time. The UNSPECIFIED sentinel maps to the
     * dp sentinel rather than being converted as numbers.
     */
    @JvmStatic
    fun toDpSize(packedValue: Long, density: ScreenDensity): Long {
        return if (packedValue != PackedSize.UNSPECIFIED) {
            DpSizePacking.pack(
                density.pxToDp(PackedSize.widthOf(packedValue)),
                density.pxToDp(PackedSize.heightOf(packedValue))
            )
        } else {
            PackedDpSize.UNSPECIFIED
        }
    }

    @JvmStatic
    fun toSpFloatOrDefault(originalValue: Long, density: ScreenDensity): Float {
        // Applies the same unit check as toSpFloat. It then converts the text unit to dp and that
        // dp value to pixels, so the result is in pixels.
        check(TextUnitKind.sameType(PackedTextUnit.unitType(originalValue), 4294967296L)) { "Only Sp can convert to Px" }
        return density.dpToPx(density.textUnitToDp(originalValue))
    }

    /**
     * Reverses toDpSize: each dp axis becomes pixels. The dp UNSPECIFIED sentinel maps back to the
     * pixel one.
     */
    @JvmStatic
    fun toDpSizeOrDefault(sp2ValueW: Long, density: ScreenDensity): Long {
        return if (sp2ValueW != PackedDpSize.UNSPECIFIED) {
            SizePacking.pack(
                density.dpToPx(PackedDpSize.widthOf(sp2ValueW)),
                density.dpToPx(PackedDpSize.heightOf(sp2ValueW))
            )
        } else {
            PackedSize.UNSPECIFIED
        }
    }

    /**
     * Reverses toSpFloat: a dp value becomes sp, either by the scale's converter or by dividing by
     * fontScale. The result is packed with the same unit type that toSpFloat checks for. Example:
     * 20 at fontScale 2.0 with no converter gives 10. A fontScale of 0 would make the division
     * infinite.
     */
    @JvmStatic
    fun ScreenDensity.toDpSize_Plus(packedSp: Float): Long {
        val fontScale = this.fontScale()
        if (fontScale >= 1.03f && !(FontScalingSwitch.disabled.value as Boolean)) {
            val special = FontScaleConverters.forScale(fontScale)
            val spVal = if (special != null) {
                special.convertDpToSp(packedSp)
            } else {
                packedSp / fontScale
            }
            return TextUnitPacking.pack(4294967296L, spVal)
        } else {
            val spVal = packedSp / fontScale
            return TextUnitPacking.pack(4294967296L, spVal)
        }
    }
}
