package processing

/** A processor node's input edge and the outputs wanted from it (CameraX's SurfaceProcessorNode.In). */
class NodeInput(val surfaceEdge: SurfaceLink, val outConfigs: List<OutputConfig>)
