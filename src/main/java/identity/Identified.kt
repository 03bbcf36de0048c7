package identity

/** Something that carries an identifier (the token, product or user a mapper works for). */
interface Identified {
    fun identifier(): String?
}
