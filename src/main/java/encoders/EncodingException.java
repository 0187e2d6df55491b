package encoders;

/**
 * Thrown when a value cannot be encoded, such as a type without an encoder or a field without
 * its encoding properties.
 */
public final class EncodingException extends RuntimeException {
  /**
   * Only a message is kept; no cause is attached to the exception.
   */
  public EncodingException(String message) {
    super(message);
  }
}
