package app.util2;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/**
 * A {@code @Protobuf(tag = n)} field annotation with the default int encoding: what
 * firebase-encoders-proto's {@code AtProtobuf().tag(n).build()} returns (its ProtobufImpl is
 * private). The ML Kit encoders' field descriptors carry one as their property.
 */
public final class Renderer implements Protobuf {

    private final int tag;

    public Renderer(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    /** As Annotation.equals: another Protobuf annotation with the same tag and encoding. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Protobuf)) {
            return false;
        }
        Protobuf that = (Protobuf) other;
        return tag == that.tag() && intEncoding().equals(that.intEncoding());
    }

    /** As Annotation.hashCode: the sum of (127 * name hash) ^ value hash over the members. */
    @Override
    public int hashCode() {
        return ((127 * "tag".hashCode()) ^ tag) + ((127 * "intEncoding".hashCode()) ^ intEncoding().hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + ", intEncoding=" + intEncoding() + ')';
    }
}
