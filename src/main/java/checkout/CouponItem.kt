/*
 * Coupon row model with type code 8, holding the applied code (null when none) and whether the
 * user is signed in.
 */
package checkout

class CouponItem : TypedBase {
    val code: String?
    val signedIn: Boolean

    constructor(code: String?, signedIn: Boolean) : super(8) {
        this.code = code
        this.signedIn = signedIn
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CouponItem) {
            return false
        }
        if (code != other.code) {
            return false
        }
        return signedIn == other.signedIn
    }

    override fun hashCode(): Int {
        // The Boolean adds 1231 or 1237, the values Boolean.hashCode uses; for example, a null
        // code and signed-in true gives 0*31+1231 = 1231.
        return (code?.hashCode() ?: 0) * 31 + (if (signedIn) 1231 else 1237)
    }

    override fun toString(): String {
        return "Coupon(code=" + code + ", signedIn=" + signedIn + ")"
    }
}
