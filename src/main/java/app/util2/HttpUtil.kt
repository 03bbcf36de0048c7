package app.util2

object HttpUtil {
    
    /**
     * The match is case-sensitive, so "get" or "head" counts as permitting a body.
     */
    fun permitsRequestBody(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }
    
    fun intArrayEquals(a: IntArray, b: IntArray): Boolean {
        // Arrays of different sizes return at once. Only equal-sized arrays get the full pass.
        if (a.size != b.size) return false
        
        // Every element is compared, whatever the result so far.
        var equal = true
        for (i in a.size - 1 downTo 0) {
            equal = equal and (a[i] == b[i])
        }
        
        return equal
    }

}
