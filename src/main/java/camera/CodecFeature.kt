package camera

/** What a surface processor's input carries besides its session request. */
interface CodecFeature
