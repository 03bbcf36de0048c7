@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package verification

