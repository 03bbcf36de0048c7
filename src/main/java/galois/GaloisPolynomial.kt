/*
 * Holds a polynomial over a GaloisField as an array whose first entry is the highest-degree
 * coefficient. The constructor strips leading zeros, so degree() is the size minus one and isZero
 * needs only the first entry. Results come from that constructor or are one of the operands
 * unchanged. Coefficient arithmetic goes through the field, where addition is XOR, and both
 * operands of a binary operation must share one field.
 */
package galois

/**
 * A polynomial over a [GaloisField]: coefficients from the highest degree down to the constant,
 * leading zeros stripped (the zero polynomial is the single coefficient 0).
 */
class GaloisPolynomial(val field: GaloisField, coefficients: IntArray) {
    val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        val length = coefficients.size
        // An all-zero array becomes [0]; otherwise, for example, [0,0,5,2] becomes [5,2], a
        // degree-1 polynomial.
        if (length > 1 && coefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && coefficients[firstNonZero] == 0) firstNonZero++
            this.coefficients = if (firstNonZero == length) intArrayOf(0) else coefficients.copyOfRange(firstNonZero, length)
        } else {
            this.coefficients = coefficients
        }
    }

    fun degree(): Int = coefficients.size - 1

    fun isZero(): Boolean = coefficients[0] == 0

    /** The coefficient of x^degree. */
    fun getCoefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    fun addOrSubtract(other: GaloisPolynomial): GaloisPolynomial {
        require(field == other.field) { "GenericGFPolys do not have same GenericGF field" }
        if (isZero()) return other
        if (other.isZero()) return this
        var smaller = coefficients
        var larger = other.coefficients
        // The swap puts the longer array in larger, so its high-order terms, which have no
        // partner, are copied unchanged.
        if (smaller.size > larger.size) {
            val temp = smaller; smaller = larger; larger = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i])
        }
        return GaloisPolynomial(field, sum)
    }

    fun multiply(other: GaloisPolynomial): GaloisPolynomial {
        require(field == other.field) { "GenericGFPolys do not have same GenericGF field" }
        if (isZero() || other.isZero()) return field.zero
        val a = coefficients
        val b = other.coefficients
        // Degrees add, so arrays of m and n coefficients give m+n-1; each term product is XORed
        // into its slot.
        val product = IntArray(a.size + b.size - 1)
        for (i in a.indices) {
            for (j in b.indices) {
                product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(a[i], b[j]))
            }
        }
        return GaloisPolynomial(field, product)
    }

    /** The polynomial's value at [a]. */
    fun evaluateAt(a: Int): Int {
        if (a == 0) return getCoefficient(0)
        // At 1 every power is 1, so the value is the XOR of all coefficients.
        if (a == 1) return coefficients.fold(0) { result, coefficient -> GaloisField.addOrSubtract(result, coefficient) }
        // Horner's rule from the highest coefficient: result becomes result times a, plus the next
        // coefficient.
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = GaloisField.addOrSubtract(field.multiply(a, result), coefficients[i])
        }
        return result
    }

    /** This polynomial times [scalar]. */
    fun multiply(scalar: Int): GaloisPolynomial {
        if (scalar == 0) return field.zero
        if (scalar == 1) return this
        return GaloisPolynomial(field, IntArray(coefficients.size) { field.multiply(coefficients[it], scalar) })
    }

    /** This polynomial times coefficient * x^degree. */
    fun multiplyByMonomial(degree: Int, coefficient: Int): GaloisPolynomial {
        require(degree >= 0)
        if (coefficient == 0) return field.zero
        // The extra trailing zero slots shift every term up by degree, for example [3,1] with
        // degree 2 gives [3c, c, 0, 0].
        val product = IntArray(coefficients.size + degree)
        for (i in coefficients.indices) {
            product[i] = field.multiply(coefficients[i], coefficient)
        }
        return GaloisPolynomial(field, product)
    }
}
