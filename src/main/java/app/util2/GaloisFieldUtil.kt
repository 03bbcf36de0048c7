package app.util2

import org.koin.ext.getFullName
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import app.util6.ClassNameCache

/**
 * GF(2) polynomial arithmetic on ints whose bits are coefficients, with floorLog2 giving a
 * polynomial's degree, plus a string key builder for Koin instances.
 */
object GaloisFieldUtil {
    
    /**
     * Index of the highest set bit, or -1 for zero: floorLog2(11) is 3.
     */
    fun floorLog2(bitNum: Int): Int {
        var n = bitNum
        var log = -1
        
        while (n != 0) {
            log++
            n = n ushr 1
        }
        
        return log
    }
    
    fun gfMultiply(a: Int, b: Int, poly: Int): Int {
        var a = polyMod(a, poly)
        var b = polyMod(b, poly)
        var result = 0
        
        if (b != 0) {
            // c is the leading term of poly; once b reaches it, xor with poly brings b back below
            // that degree. With poly 7, a 2 and b 3 the result is 1.
            val c = 1 shl floorLog2(poly)
            while (a != 0) {
                if ((a and 1) == 1) result = result xor b
                a = a ushr 1
                b = b shl 1
                if (b >= c) b = b xor poly
            }
        }
        
        return result
    }
    
    fun instanceKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
        val id = qualifier?.value ?: ""
        return "${clazz.getFullName()}:$id:$scopeQualifier"
    }

    /**
     * Reduces [dividend] modulo [d], both taken as GF(2) polynomials.
     */
    fun polyMod(dividend: Int, d: Int): Int {
        val divisor = d
        var dividend2 = dividend
        if (divisor == 0) {
            System.err.println("Error: to be divided by 0")
            return 0
        }
        // polyMod(11, 3) xors in 12, then 6, and returns 1.
        while (floorLog2(dividend2) >= floorLog2(divisor)) {
            dividend2 = dividend2 xor (divisor shl (floorLog2(dividend2) - floorLog2(divisor)))
        }
        return dividend2
    }
}
