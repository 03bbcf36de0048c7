package galois

/**
 * Arithmetic in GF(size), size a power of two, built from its primitive polynomial (as ZXing's
 * GenericGF; its own polynomial class is not public, so the Reed-Solomon encoder of
 * app.auth.TaskDispatcher kind 4 works on these). Elements are ints in 0 until size; addition is
 * XOR; [generatorBase] is the first power of alpha in the generator polynomial.
 */
class GaloisField(val primitive: Int, val size: Int, val generatorBase: Int) {
    val expTable = IntArray(size)
    val logTable = IntArray(size)
    val zero: GaloisPolynomial
    val one: GaloisPolynomial

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x *= 2
            if (x >= size) {
                x = x xor primitive
                x = x and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
        zero = GaloisPolynomial(this, intArrayOf(0))
        one = GaloisPolynomial(this, intArrayOf(1))
    }

    /** The polynomial coefficient * x^degree. */
    fun buildMonomial(degree: Int, coefficient: Int): GaloisPolynomial {
        require(degree >= 0)
        if (coefficient == 0) return zero
        val coefficients = IntArray(degree + 1)
        coefficients[0] = coefficient
        return GaloisPolynomial(this, coefficients)
    }

    fun exp(a: Int): Int = expTable[a]

    fun log(a: Int): Int {
        require(a != 0)
        return logTable[a]
    }

    fun inverse(a: Int): Int {
        if (a == 0) throw ArithmeticException()
        return expTable[size - logTable[a] - 1]
    }

    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) return 0
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }

    override fun toString(): String = "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')'

    companion object {
        /** Addition and subtraction are the same in GF(2^n). */
        fun addOrSubtract(a: Int, b: Int): Int = a xor b
    }
}
