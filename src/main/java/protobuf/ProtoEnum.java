package protobuf;

/**
 * An enum with its own protobuf number, written in place of its ordinal.
 */
public interface ProtoEnum {
  /**
   * Must stay stable once data is written, since readers decode by this number.
   */
  int number();
}
