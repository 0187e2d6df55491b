package protobuf;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Fallback encoder that fails for every type without a registered encoder.
 */
public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {
  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public void encode(Object value, ObjectEncoderContext context) {
    // Inside encodeNested this throws during the sizing pass, before this field's key is written;
    // earlier fields stay in the output.
    throw new EncodingException(
            "Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
