package encoders;

import java.io.IOException;

/**
 * Writes a value of type TValue through a context of type TContext; ObjectEncoder and ValueEncoder
 * fix the context type.
 */
public interface Encoder<TValue, TContext> {
  /**
   * May throw IOException, which is passed on to the caller.
   */
  void encode(TValue value, TContext context) throws IOException;
}
