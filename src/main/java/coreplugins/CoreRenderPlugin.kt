/*
 * Markwon's CorePlugin under the name its importers use.
 */
package coreplugins

typealias CoreRenderPlugin = io.noties.markwon.core.CorePlugin
