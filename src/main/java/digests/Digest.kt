package digests

/** The project's name for Bouncy Castle's message digest. */
typealias Digest = org.bouncycastle.crypto.Digest
