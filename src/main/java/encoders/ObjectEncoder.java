package encoders;

/**
 * Encodes an object as a message: each of its fields goes to the context with its descriptor.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
