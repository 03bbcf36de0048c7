package app.value

data class BooleanValue(@JvmField val value: Boolean) : Value() {
   /**
    * Hash is 1 for true and 0 for false, so equal values share a hash.
    */
   override fun hashCode() = if (value) 1 else 0
}
