package encoders;

import java.io.IOException;

/**
 * Receives the single value a ValueEncoder writes for the current field.
 */
public interface ValueEncoderContext {
  /**
   * A value encoder writes exactly one value; ProtobufContext throws EncodingException on a second
   * add.
   */
  ValueEncoderContext add(String value) throws IOException;

  ValueEncoderContext add(long value) throws IOException;

  ValueEncoderContext add(int value) throws IOException;

  ValueEncoderContext add(boolean value) throws IOException;

  ValueEncoderContext add(double value) throws IOException;

  ValueEncoderContext add(float value) throws IOException;

  ValueEncoderContext add(byte[] bytes) throws IOException;
}
