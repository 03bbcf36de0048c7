package app.di3

/** Sign-up state: the server refused the password's format ("PasswordFormatInvalid"). */
object DayComparator : AppBarBinding() {
    override fun toString(): String = "PasswordFormatInvalid"
}
