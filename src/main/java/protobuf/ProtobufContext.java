package protobuf;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * The context handed to value encoders: it writes the one value of the current field through the
 * writer. The writer sets field and skipDefault and clears nested before each value encoder call.
 */
public final class ProtobufContext implements ValueEncoderContext {

  /** Set once the current call has written its value; a second value is an error. */
  public boolean nested = false;
  /**
   * Target of every add; the writer must set it before the value encoder runs.
   */
  public FieldDescriptor field;
  /** Passed on as the writer's ignoreNullValue, so default values are skipped when set. */
  public boolean skipDefault = false;
  public final ProtobufWriter writer;

  /**
   * One context is reused across calls, which is why the writer resets the per-call fields each
   * time.
   */
  public ProtobufContext(ProtobufWriter writer) {
    this.writer = writer;
  }

  /**
   * Enforces one value per call: the first add sets nested, and any further add throws before
   * anything is written.
   */
  private void checkNotUsed() {
    if (nested) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    nested = true;
  }

  @Override
  public ValueEncoderContext add(String value) throws IOException {
    checkNotUsed();
    writer.encodeValue(field, value, skipDefault);
    return this;
  }

  @Override
  public ValueEncoderContext add(long value) throws IOException {
    checkNotUsed();
    // Longs and ints follow the field's int encoding; strings, floating point and bytes go through
    // encodeValue.
    writer.encodeLongField(field, value, skipDefault);
    return this;
  }

  @Override
  public ValueEncoderContext add(int value) throws IOException {
    checkNotUsed();
    writer.encodeIntField(field, value, skipDefault);
    return this;
  }

  @Override
  public ValueEncoderContext add(boolean value) throws IOException {
    checkNotUsed();
    // Booleans go as the ints 1 and 0, so false counts as a default value and is skipped when
    // skipDefault is set.
    writer.encodeIntField(field, value ? 1 : 0, skipDefault);
    return this;
  }

  @Override
  public ValueEncoderContext add(double value) throws IOException {
    checkNotUsed();
    writer.encodeValue(field, value, skipDefault);
    return this;
  }

  @Override
  public ValueEncoderContext add(float value) throws IOException {
    checkNotUsed();
    writer.encodeValue(field, value, skipDefault);
    return this;
  }

  @Override
  public ValueEncoderContext add(byte[] bytes) throws IOException {
    checkNotUsed();
    writer.encodeValue(field, bytes, skipDefault);
    return this;
  }
}
