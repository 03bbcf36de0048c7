/*
 * Gives icons.IconSpec a name in the util package for its importers.
 */
package util

typealias IconSpec = icons.IconSpec
