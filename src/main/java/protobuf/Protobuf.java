package protobuf;

import java.lang.annotation.Annotation;

/**
 * Protobuf settings of a field, stored in its FieldDescriptor under Protobuf.class; the tag and
 * int encoding are read from the ProtobufAnnotation instance.
 */
public interface Protobuf extends Annotation {

  /**
   * How integer fields are written: DEFAULT as a plain varint, SIGNED as a zigzag varint, FIXED
   * as 4 or 8 little-endian bytes.
   */
  enum IntEncoding {
    /**
     * A plain varint gives negative numbers its longest form; SIGNED zigzag keeps small negatives
     * short, e.g. -1 becomes 1.
     */
    DEFAULT,
    SIGNED,
    FIXED
  }
}
