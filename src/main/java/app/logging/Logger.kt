package app.logging

/**
 * Error handler handed to a connectivity check; the check itself writes its errors to logcat.
 */
interface Logger
