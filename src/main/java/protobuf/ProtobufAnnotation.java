/*
 * Runtime instance of the Protobuf annotation that holds a field tag and an integer encoding.
 * annotationType returns Protobuf.class, which is the key ProtobufWriter uses to find this object
 * in a FieldDescriptor's properties.
 */
package protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Protobuf {

  public final int tag;
  public final IntEncoding intEncoding;

  public ProtobufAnnotation(int tag, IntEncoding intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return Protobuf.class;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Protobuf)) {
      return false;
    }

    Protobuf other = (Protobuf) o;
    return (tag == ((ProtobufAnnotation) other).tag
            && intEncoding.equals(((ProtobufAnnotation) other).intEncoding)) ? true : false;
  }

  @Override
  public int hashCode() {
    // Follows the Annotation.hashCode rule: for each member, 127 times the hash of its name, XOR
    // the hash of its value, summed over members. An int's hash is the int itself.
    return (127 * "tag".hashCode() ^ tag) + (127 * "intEncoding".hashCode() ^ intEncoding.hashCode());
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf" +
            "(tag=" +
            tag +
            "intEncoding=" +
            intEncoding +
            ")";
  }
}
