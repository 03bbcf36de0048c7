package navargs

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** The generated args classes' fromBundle methods, found once per class (Navigation's NavArgsLazy). */
object NavArgsSupport {
    @JvmField
    val methodSignature: Array<Class<Bundle>> = arrayOf(Bundle::class.java)

    @JvmField
    val methodMap: MutableMap<KClass<*>, Method> = HashMap()
}
