/*
 * Packs several unrelated jobs behind four untyped fields, so each field's real type depends on
 * which constructor or setter filled it and which method casts it back. The ChainParameters
 * constructor plus setSeeds prepare a hash-chain signer: chain walks one chain, getPublicKey runs
 * chain once per chain index, and deriveSeed makes per-address seeds. Other constructors feed an
 * emoji metadata index or an image loader. Directly assigned fields feed buildVideoSettings,
 * getVelocity and the serial task queue. The action-mode overrides adapt AppCompat modes and menus
 * to a framework ActionMode.Callback, caching wrappers in the list and map fields, and a method
 * called on fields set up for another group fails its casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alerts3

import addresses.OtsHashAddress
import addresses.OtsHashAddressBuilder
import android.content.Context
import android.graphics.Typeface
import android.util.Range
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode as AppCompatActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import animation.AnimVector
import bytes.ByteUtil
import collection.SimpleArrayMap
import continuations.CallableContinuation
import decay.DecayHolder
import digests.Digest
import emoji.EmojiMetadata
import emoji.MetadataNode
import emojimetadata.MetadataList
import fling.FlingCalculator
import flingmath.FlingCurve
import hashsig.ChainParameters
import initializers.SharedInitializer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import keyedhash.KeyedHash
import keys.PublicKeyChains
import loaderconfig.LoaderDefaults
import loaderconfig.LoaderOptions
import loaderparts.BuilderInitializer
import loaderparts.LoaderComponents
import menu.MenuItemWrapper
import menu.MenuWrapper
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem
import app.util2.Preconditions
import queue.QueueContinuation
import requests.RequestOptions
import spec.QualitySelector
import com.google.android.gms.tasks.Task
import tasks.continueWithTask
import video.VideoSettings

/**
 * The four untyped fields are read in a different way by each group of methods below.
 */
class ActionModeCallbackWrapper : AppCompatActionMode.Callback {

    @JvmField
    var callback: Any? = null

    @JvmField
    var context: Any? = null

    @JvmField
    var actionModes: Any? = null

    @JvmField
    var menuWrappers: Any? = null

    /**
     * Fixes the digest size used by every later length check: the keyed hash is built with it, and
     * both seed slots start as arrays of that length until setSeeds replaces them.
     */
    constructor(params: ChainParameters?) {
        if (params == null) {
            throw NullPointerException("params == null")
        }
        callback = params
        val digest = params.digest as Digest
        val size = params.digestSize
        context = KeyedHash(size, digest)
        actionModes = ByteArray(size)
        menuWrappers = ByteArray(size)
    }

    /**
     * Builds a lookup from a flat metadata list: entry i's codepoint is written into chars 2i and
     * 2i+1 of the char array kept in context, and the entry is handed to the MetadataNode root
     * with range 0 to codepointsLength-1.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        menuWrappers = typeface
        callback = metadataList
        actionModes = MetadataNode(1024)
        // offsetOf returns 0 when the field is absent, giving a count of 0; otherwise the int
        // stored at the field is a relative offset to a vector whose first int is its length.
        val listOffset = metadataList.offsetOf(6)
        val charCount: Int
        if (listOffset != 0) {
            val vectorStart = listOffset + metadataList.position
            val vectorPosition = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            charCount = (metadataList.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            charCount = 0
        }
        // Two chars per entry covers any codepoint, since Character.toChars writes one char for a
        // BMP value and a surrogate pair for a supplementary one such as 0x1F600.
        context = CharArray(charCount * 2)
        // Same lookup as above, so count equals charCount and index*2+1 stays inside the char
        // array.
        val countOffset = metadataList.offsetOf(6)
        val count: Int
        if (countOffset != 0) {
            val vectorStart = countOffset + metadataList.position
            val vectorPosition = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            count = (metadataList.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.item()
            val idOffset = item.offsetOf(4)
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            val charIndex = index * 2
            Character.toChars(codepoint, context as CharArray, charIndex)
            // An entry with no codepoints is rejected here, because end would otherwise be -1.
            Preconditions.checkArgument("invalid metadata codepoint length", metadata.codepointsLength() > 0)
            val end = metadata.codepointsLength() - 1
            (actionModes as MetadataNode).put(metadata, 0, end)
        }
    }

    /**
     * With actionModes left null, buildLoader falls back to empty components.
     */
    constructor(context: Context) {
        callback = context.applicationContext
        this.context = LoaderDefaults.REQUEST_OPTIONS
        actionModes = null
        menuWrappers = LoaderOptions()
    }

    constructor()

    /**
     * Gathers the name of every null required property before failing, so one exception lists them
     * all; with only callback set, the message ends "properties: frameRate bitrate aspectRatio".
     */
    fun buildVideoSettings(): VideoSettings {
        var missing: String
        if ((callback as QualitySelector?) == null) {
            missing = " qualitySelector"
        } else {
            missing = ""
        }
        if ((context as Range<*>?) == null) {
            missing += " frameRate"
        }
        if ((actionModes as Range<*>?) == null) {
            missing += " bitrate"
        }
        if ((menuWrappers as Int?) == null) {
            missing += " aspectRatio"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        @Suppress("UNCHECKED_CAST")
        return VideoSettings(
            callback as QualitySelector?,
            context as Range<Int>?,
            actionModes as Range<Int>?,
            menuWrappers as Int?
        )
    }

    /**
     * The two builder-backed values and the shared value are wrapped in lazy, so they are created
     * on the loader's first use rather than here; null components become five empty lists.
     */
    fun buildLoader(): coil.ImageLoader {
        val builderLazy = lazy(BuilderInitializer(this, 0))
        val secondBuilderLazy = lazy(BuilderInitializer(this, 1))
        val sharedLazy = lazy(SharedInitializer(7))
        var components = actionModes as LoaderComponents?
        if (components == null) {
            val empty = emptyList<Nothing>()
            components = LoaderComponents(empty, empty, empty, empty, empty)
        }
        val options = menuWrappers as LoaderOptions
        val appContext = callback as Context
        val defaults = context as RequestOptions
        return coil.RealImageLoader(appContext, defaults, builderLazy as Lazy<coil.memory.MemoryCache>, secondBuilderLazy as Lazy<coil.disk.DiskCache>, sharedLazy, coil.EventListener.Factory.NONE, components.toRegistry(), options.toCoil(), null)
    }

    /**
     * Applies [steps] masked hash steps to [startHash], keyed with the public seed.
     */
    fun chain(startHash: ByteArray, steps: Int, address: OtsHashAddress): ByteArray {
        // Recursive: the result after steps-1 iterations is masked and hashed once more with hash
        // address steps-1, so steps 3 hashes with addresses 0, 1 and 2 in that order. Recursion
        // depth equals steps, which the next checks bound by w-1.
        val params = callback as ChainParameters
        val size = params.digestSize
        if (startHash.size != size) {
            throw IllegalArgumentException("startHash needs to be " + size + "bytes")
        }
        address.toByteArray()
        if (steps > params.w - 1) {
            throw IllegalArgumentException("max chain length must not be greater than w")
        }
        if (steps == 0) {
            // The input array itself is returned, not a copy.
            return startHash
        }
        val previous = chain(startHash, steps - 1, address)
        val keyBuilder = OtsHashAddressBuilder(1)
        keyBuilder.layerAddress = address.layerAddress
        keyBuilder.treeAddress = address.treeAddress
        keyBuilder.otsAddress = address.otsAddress
        keyBuilder.chainAddress = address.chainAddress
        keyBuilder.hashAddress = steps - 1
        // Key and mask addresses differ only in keyAndMask (0 versus 1), so each step draws two
        // different PRF outputs from the same public seed.
        keyBuilder.keyAndMask = 0
        val keyAddress = OtsHashAddress(keyBuilder)
        // Needs setSeeds to have run; menuWrappers then holds the public seed.
        val publicSeed = menuWrappers as ByteArray
        val keyAddressBytes = keyAddress.toByteArray()
        val keyedHash = context as KeyedHash
        val key = keyedHash.prf(publicSeed, keyAddressBytes)
        val maskBuilder = OtsHashAddressBuilder(1)
        maskBuilder.layerAddress = keyAddress.layerAddress
        maskBuilder.treeAddress = keyAddress.treeAddress
        maskBuilder.otsAddress = keyAddress.otsAddress
        maskBuilder.chainAddress = keyAddress.chainAddress
        maskBuilder.hashAddress = keyAddress.hashAddress
        maskBuilder.keyAndMask = 1
        val maskAddress = OtsHashAddress(maskBuilder)
        val mask = keyedHash.prf(menuWrappers as ByteArray, maskAddress.toByteArray())
        // XORs the previous value with the mask byte by byte; the loop assumes mask has at least
        // size bytes.
        val masked = ByteArray(size)
        for (index in 0 until size) {
            masked[index] = (previous[index].toInt() xor mask[index].toInt()).toByte()
        }
        val keyLength = key.size
        val digestSize = keyedHash.digestSize
        // coreDigest runs only when both key and masked input match the keyed hash's digest size.
        if (keyLength != digestSize) {
            throw IllegalArgumentException("wrong key length")
        }
        if (size != digestSize) {
            throw IllegalArgumentException("wrong in length")
        }
        return keyedHash.coreDigest(0, key, masked)
    }

    /**
     * For each chain index, derives a start value from the secret seed and the index encoded by
     * toBytesBigEndian, then runs it the full w-1 steps with chainAddress set to that index; the
     * array of chain ends forms the public key.
     */
    fun getPublicKey(address: OtsHashAddress): PublicKeyChains {
        val params = callback as ChainParameters
        val chains = arrayOfNulls<ByteArray>(params.chainCount)
        var current = address
        var index = 0
        while (true) {
            val chainCount = params.chainCount
            if (index >= chainCount) {
                return PublicKeyChains(params, chains)
            }
            val builder = OtsHashAddressBuilder(1)
            builder.layerAddress = current.layerAddress
            builder.treeAddress = current.treeAddress
            builder.otsAddress = current.otsAddress
            builder.chainAddress = index
            builder.hashAddress = current.hashAddress
            builder.keyAndMask = current.keyAndMask
            // current is rebuilt on each pass, and every field except chainAddress comes from the
            // caller's address.
            current = OtsHashAddress(builder)
            if (index < 0 || index >= chainCount) {
                break
            }
            val secretKeySeed = actionModes as ByteArray
            val indexBytes = ByteUtil.toBytesBigEndian(index, 32)
            chains[index] = chain((context as KeyedHash).prf(secretKeySeed, indexBytes), params.w - 1, current)
            index++
        }
        throw IllegalArgumentException("index out of bounds")
    }

    /**
     * Creates the output vector from initialValue's shape on the first call and reuses it
     * afterwards, so each call overwrites the vector returned by the previous one.
     */
    fun getVelocity(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if ((actionModes as AnimVector?) == null) {
            actionModes = initialValue.newVector()
        }
        val velocityVector = (actionModes as AnimVector?)
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = velocityVector.size()
        for (index in 0 until size) {
            val vector = (actionModes as AnimVector?)
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val velocity = initialVelocity.get(index)
            val holder = callback as DecayHolder
            // Progress is elapsed milliseconds over the fling duration; a non-positive duration
            // jumps straight to progress 1.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (holder.calculator as FlingCalculator).flingInfo(velocity)
            val duration = flingInfo.duration
            val result = FlingCurve.evaluate(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0F)
            // Converts per-millisecond velocity to per-second: a distance of 300, a duration of
            // 600 ms and a coefficient of 0.5 give 0.5*300/600*1000 = 250.
            vector.set(
                Math.signum(flingInfo.initialVelocity) * result.velocityCoefficient * flingInfo.distance / duration * 1000.0F,
                index
            )
        }
        return (actionModes as AnimVector?)
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * Only layer, tree and ots addresses are copied and the rest keep the builder's defaults, so
     * every chain and hash position under one OTS address gets the same seed.
     */
    fun deriveSeed(seed: ByteArray, address: OtsHashAddress): ByteArray {
        val builder = OtsHashAddressBuilder(1)
        builder.layerAddress = address.layerAddress
        builder.treeAddress = address.treeAddress
        builder.otsAddress = address.otsAddress
        val seedAddress = OtsHashAddress(builder).toByteArray()
        return (context as KeyedHash).prf(seed, seedAddress)
    }

    /**
     * Must run before chain or getPublicKey, which read these fields. The arrays are stored as
     * given, so later changes by the caller show up here.
     */
    fun setSeeds(secretKeySeed: ByteArray, publicSeed: ByteArray?) {
        val length = secretKeySeed.size
        val size = (callback as ChainParameters).digestSize
        if (length != size) {
            throw IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest")
        }
        if (publicSeed == null) {
            throw NullPointerException("publicSeed == null")
        }
        if (publicSeed.size != size) {
            throw IllegalArgumentException("size of publicSeed needs to be equal to size of digest")
        }
        actionModes = secretKeySeed
        menuWrappers = publicSeed
    }

    /**
     * Serial queue: the callable continues from the current tail, and the tail then becomes a
     * continuation of the new task, so callables run one after another on the executor. The lock
     * on actionModes stops two callers from chaining onto the same tail, and the callable's task,
     * not the new tail, is returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueue(callable: Callable<*>): Task<Any?> {
        synchronized(actionModes!!) {
            val task = (context as Task<Any?>).continueWith(callback as Executor, CallableContinuation(2, callable))
            val continuation = QueueContinuation(4)
            context = task.continueWith(callback as Executor, continuation)
            return task
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueueTask(callable: Callable<*>): Task<Any?> {
        synchronized(actionModes!!) {
            val task = (context as Task<Any?>).continueWithTask(callback as Executor, CallableContinuation(2, callable))
            val continuation = QueueContinuation(4)
            context = task.continueWith(callback as Executor, continuation)
            return task
        }
    }

    fun getActionMode(mode: AppCompatActionMode): SupportActionModeWrapper {
        @Suppress("UNCHECKED_CAST")
        val modes = actionModes as ArrayList<Any?>
        var i = 0
        val count = modes.size
        while (i < count) {
            val existingMode = modes[i] as SupportActionModeWrapper?
            if (existingMode != null) { throw IllegalStateException("getActionMode: the wrapped mode is SupportActionModeWrapper.mWrappedObject, package-private in AppCompat")
                return existingMode
            }
            i++
        }
        // When no wrapper is found, a new one is created and appended, so the list grows by one on
        // each such call.
        val newMode = SupportActionModeWrapper(context as Context, mode)
        modes.add(newMode)
        return newMode
    }

    /**
     * Menus are wrapped once and cached in menuWrappers under the original menu, so create and
     * prepare hand the framework callback the same wrapper.
     */
    override fun onPrepareActionMode(mode: AppCompatActionMode, menu: Menu): Boolean {
        val wrappedMode = getActionMode(mode)
        @Suppress("UNCHECKED_CAST")
        val wrappers = menuWrappers as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = wrappers.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(context as Context, menu as SupportMenu)
            wrappers.put(menu, wrappedMenu)
        }
        return (callback as ActionMode.Callback?)!!.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    override fun onCreateActionMode(mode: AppCompatActionMode, menu: Menu): Boolean {
        val wrappedMode = getActionMode(mode)
        @Suppress("UNCHECKED_CAST")
        val wrappers = menuWrappers as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = wrappers.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(context as Context, menu as SupportMenu)
            wrappers.put(menu, wrappedMenu)
        }
        return (callback as ActionMode.Callback?)!!.onCreateActionMode(wrappedMode, wrappedMenu)
    }

    override fun onDestroyActionMode(mode: AppCompatActionMode) {
        val wrapperMode = getActionMode(mode)
        (callback as ActionMode.Callback?)!!.onDestroyActionMode(wrapperMode)
    }

    /**
     * Item wrappers are not cached; each click builds a new MenuItemWrapper.
     */
    override fun onActionItemClicked(mode: AppCompatActionMode, item: android.view.MenuItem): Boolean {
        val wrappedMode = getActionMode(mode)
        val wrappedItem = MenuItemWrapper(context as Context, item as SupportMenuItem)
        return (callback as ActionMode.Callback?)!!.onActionItemClicked(
            wrappedMode, wrappedItem)
    }

}
