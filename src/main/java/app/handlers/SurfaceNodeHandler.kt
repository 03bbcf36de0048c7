package app.handlers

/** A surface processor node's hold on its processor. */
class SurfaceNodeHandler(val processor: Any)
