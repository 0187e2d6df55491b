package protobuf;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Writes one map entry as a message: the key as field 1 and the value as field 2.
 */
public enum MapEntryEncoder implements ObjectEncoder<Map.Entry<Object, Object>> {
  /**
   * A single stateless instance, held as the enum constant.
   */
  INSTANCE;

  @Override
  public void encode(Map.Entry<Object, Object> entry, ObjectEncoderContext context)
          throws IOException {
    // Key before value, matching protobuf's map entry layout of field 1 then field 2.
    context.add(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey());
    context.add(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
  }
}
