package encoders;

/**
 * Encodes an object as one plain value of the field being written.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
