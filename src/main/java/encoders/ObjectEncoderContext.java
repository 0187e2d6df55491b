package encoders;

import java.io.IOException;

/**
 * Receives the fields of the object being encoded, one call per field.
 */
public interface ObjectEncoderContext {
  /**
   * Each add returns a context, so an encoder can chain its field writes in one expression.
   */
  ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException;
}
