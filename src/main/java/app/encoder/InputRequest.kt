package app.encoder

/** A pending request for an encoder input buffer. */
class InputRequest
