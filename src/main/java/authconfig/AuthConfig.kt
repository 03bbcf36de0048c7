/*
 * Makes app.auth.api.AuthConfig importable from the authconfig package.
 */
package authconfig

typealias AuthConfig = app.auth.api.AuthConfig
