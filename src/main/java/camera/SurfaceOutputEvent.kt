package camera

import processing.OutputSurface

/** A request from [output]'s consumer that the output surface be closed (sent to its event listener). */
class SurfaceOutputEvent(@JvmField val output: OutputSurface)
