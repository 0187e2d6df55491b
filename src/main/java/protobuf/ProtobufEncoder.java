/*
 * Top-level entry point. Each encode call builds a fresh ProtobufWriter over the stream and runs
 * the encoder registered for the object's exact class. That encoder writes the root message's
 * fields directly, with no tag or length prefix.
 */
package protobuf;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Encodes an object with its registered object encoder into protobuf wire format.
 */
public class ProtobufEncoder {

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;

  public ProtobufEncoder(
          Map<Class<?>, ObjectEncoder<?>> objectEncoders,
          Map<Class<?>, ValueEncoder<?>> valueEncoders,
          ObjectEncoder<Object> fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @SuppressWarnings("unchecked")
  public void encode(Object obj, OutputStream output) throws IOException {
    ProtobufWriter protobufWriter =
            new ProtobufWriter(output, objectEncoders, valueEncoders, fallbackEncoder);
    // A null object writes nothing.
    if (obj != null) {
      ObjectEncoder<Object> objectEncoder =
              (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        objectEncoder.encode(obj, protobufWriter);
      } else {
        throw new EncodingException("No encoder for " + obj.getClass());
      }
    }
  }
}
