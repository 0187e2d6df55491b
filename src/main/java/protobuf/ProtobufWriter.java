/*
 * Writes protobuf wire format field by field as an ObjectEncoderContext. Object encoders call the
 * add methods. These dispatch on the value's type to varint, fixed-width or length-delimited
 * records, keyed by the tag and int encoding in each FieldDescriptor's Protobuf property. Nested
 * messages, map entries and fallback types go through encodeNested. It first encodes into a
 * CountingOutputStream to learn the length, then encodes again into the real stream, swapping the
 * out field meanwhile. When ignoreNullValue is set, fields holding default values (zero, empty
 * text or empty bytes) are dropped.
 */
package protobuf;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements ObjectEncoderContext {

  public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

  /**
   * The KEY and VALUE descriptors carry tags 1 and 2 with default int encoding, stored under the
   * Protobuf annotation type.
   */
  public static final FieldDescriptor KEY_DESCRIPTOR;
  public static final FieldDescriptor VALUE_DESCRIPTOR;

  static {
    Annotation keyProtobuf = new ProtobufAnnotation(1, Protobuf.IntEncoding.DEFAULT);
    HashMap keyProperties = new HashMap<>();
    keyProperties.put(keyProtobuf.annotationType(), keyProtobuf);
    KEY_DESCRIPTOR = new FieldDescriptor("key", Collections.unmodifiableMap(keyProperties));
    Annotation valueProtobuf = new ProtobufAnnotation(2, Protobuf.IntEncoding.DEFAULT);
    HashMap valueProperties = new HashMap<>();
    valueProperties.put(valueProtobuf.annotationType(), valueProtobuf);
    VALUE_DESCRIPTOR = new FieldDescriptor("value", Collections.unmodifiableMap(valueProperties));
  }

  public static final ObjectEncoder<Map.Entry<Object, Object>> MAP_ENTRY_ENCODER =
          MapEntryEncoder.INSTANCE;

  public OutputStream out;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final ProtobufContext context = new ProtobufContext(this);

  public ProtobufWriter(
          OutputStream out,
          Map<Class<?>, ObjectEncoder<?>> objectEncoders,
          Map<Class<?>, ValueEncoder<?>> valueEncoders,
          ObjectEncoder<Object> fallbackEncoder) {
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
    return encodeValue(field, value, true);
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
    return encodeLongField(field, value, true);
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
    return encodeIntField(field, value, true);
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
    return encodeIntField(field, value ? 1 : 0, true);
  }

  @SuppressWarnings("unchecked")
  public ObjectEncoderContext encodeValue(
          FieldDescriptor field, Object obj, boolean ignoreNullValue) throws IOException {
    // Null is never written, whatever ignoreNullValue says.
    if (obj == null) {
      // noop
      return this;
    }
    if (obj instanceof CharSequence) {
      // handle java.lang.String and other CharSequence
      CharSequence string = (CharSequence) obj;
      // Empty text is skipped only for plain fields. Inside a collection it is still written, as
      // an empty record.
      if (ignoreNullValue && string.length() == 0) {
        return this;
      }
      // write tag and text as utf-8 length delimited
      writeVarint32(((getTag(field) << 3) | 2));
      // The length is the UTF-8 byte count, not the char count: "é" has length 1 but encodes to 2
      // bytes.
      byte[] bytes = string.toString().getBytes(UTF8_CHARSET);
      writeVarint32(bytes.length);
      out.write(bytes);
      return this;
    }
    if (obj instanceof Collection) {
      Collection<?> collection = (Collection<?>) obj;
      for (Object element : collection) {
        // Each element is written as its own record under the same tag. Passing false keeps zero
        // and empty elements.
        encodeValue(field, element, false);
      }
      return this;
    }
    if (obj instanceof Map) {
      Map<Object, Object> map = (Map<Object, Object>) obj;
      for (Map.Entry<Object, Object> entry : map.entrySet()) {
        // Each entry becomes a nested message under this field's tag and is written even when it
        // encodes to nothing.
        encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
      }
      return this;
    }
    // double is written as 8 byte fixed
    if (obj instanceof Double) {
      // Double and Float are tested before Number, so they are not truncated by longValue.
      double number = (Double) obj;
      if (ignoreNullValue && number == 0) {
        return this;
      }
      writeVarint32((getTag(field) << 3) | 1);
      byte[] doubleAsLongBytes = allocateLittleEndian(Double.SIZE / Byte.SIZE)
              .putDouble(number)
              .array();
      out.write(doubleAsLongBytes);
      return this;
    }
    if (obj instanceof Float) {
      float number = (Float) obj;
      if (ignoreNullValue && number == 0) {
        return this;
      }
      writeVarint32(((getTag(field) << 3) | 5));
      byte[] floatAsInt = allocateLittleEndian(Float.SIZE / Byte.SIZE)
              .putFloat(number)
              .array();
      out.write(floatAsInt);
      return this;
    }
    if (obj instanceof Number) {
      // Integer, Long, Short, Byte and any other Number widen to long and follow the field's int
      // encoding.
      long number = ((Number) obj).longValue();
      return encodeLongField(field, number, ignoreNullValue);
    }
    if (obj instanceof Boolean) {
      boolean bool = (Boolean) obj;
      return encodeIntField(field, bool ? 1 : 0, ignoreNullValue);
    }
    if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (ignoreNullValue && bytes.length == 0) {
        return this;
      }
      writeVarint32(((getTag(field) << 3) | 2));
      writeVarint32(bytes.length);
      out.write(bytes);
      return this;
    }
    // The lookup is by exact runtime class, so a subclass of a registered type does not match
    // here.
    ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      return encodeNested(objectEncoder, field, obj, ignoreNullValue);
    }
    ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      // The shared context is given this field, a non-nested marker and the skip flag before each
      // call, overwriting the values from the previous call.
      this.context.nested = false;
      this.context.field = field;
      this.context.skipDefault = ignoreNullValue;
      valueEncoder.encode(obj, context);
      return this;
    }

    // Enums always pass true here, so number 0 or ordinal 0 is omitted even as a collection
    // element.
    if (obj instanceof ProtoEnum) {
      ProtoEnum protoEnum = (ProtoEnum) obj;
      return encodeIntField(field, protoEnum.number(), true);
    }
    if (obj instanceof Enum) {
      Enum<?> anEnum = (Enum<?>) obj;
      return encodeIntField(field, anEnum.ordinal(), true);
    }
    // no registered encoder: use the fallback encoder
    return encodeNested(fallbackEncoder, field, obj, ignoreNullValue);
  }

  /**
   * The zero check runs before the Protobuf lookup, so a skipped zero never needs a config.
   * Otherwise, a field without a config throws EncodingException.
   */
  public ProtobufWriter encodeIntField(FieldDescriptor field, int value, boolean ignoreNullValue)
          throws IOException {
    if (ignoreNullValue && value == 0) {
      return this;
    }

    ProtobufAnnotation protobuf = (ProtobufAnnotation) getProtobuf(field);

    switch (protobuf.intEncoding) {
      case DEFAULT:
        // The key uses wire type 0. A negative value goes out as five bytes, since writeVarint32
        // shifts unsigned: -1 becomes FF FF FF FF 0F.
        writeVarint32(protobuf.tag << 3);
        writeVarint32(value);
        break;
      case SIGNED:
        writeVarint32(protobuf.tag << 3);
        // zigzag encoding of signed int32
        writeVarint32((value << 1) ^ (value >> 31));
        break;
      case FIXED:
        writeVarint32(((protobuf.tag << 3) | 5));
        byte[] bytes = allocateLittleEndian(Integer.SIZE / Byte.SIZE).putInt(value).array();
        out.write(bytes);
        break;
    }
    return this;
  }

  public ProtobufWriter encodeLongField(FieldDescriptor field, long value, boolean ignoreNullValue)
          throws IOException {
    if (ignoreNullValue && value == 0) {
      return this;
    }

    ProtobufAnnotation protobuf = (ProtobufAnnotation) getProtobuf(field);
    switch (protobuf.intEncoding) {
      case DEFAULT:
        writeVarint32(protobuf.tag << 3);
        // All 64 bits are written, so -1 takes ten bytes.
        writeVarint64(value);
        break;
      case SIGNED:
        writeVarint32(protobuf.tag << 3);
        // zigzag encoding of signed int64
        writeVarint64((value << 1) ^ (value >> 63));
        break;
      case FIXED:
        writeVarint32(((protobuf.tag << 3) | 1));
        byte[] bytes = allocateLittleEndian(Long.SIZE / Byte.SIZE).putLong(value).array();
        out.write(bytes);
        break;
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  public final <T> ProtobufWriter encodeNested(
          ObjectEncoder<T> encoder, FieldDescriptor field, T value, boolean ignoreNullValue)
          throws IOException {
    final long size;

    // First pass: run the encoder against a counting stream to learn the message length without
    // writing anything out.
    try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
      // swap output stream
      OutputStream realOut = out;
      out = countingOutputStream;
      // The finally block restores the real stream even if the encoder throws, so later writes are
      // not swallowed by the counter.
      try {
        // Nested encodeNested calls in this pass measure and encode their own children too, so
        // each nesting level runs its child encoders twice. The encoder must produce the same
        // bytes on both passes.
        encoder.encode(value, this);
      } finally {
        // restore output stream
        out = realOut;
      }
      size = countingOutputStream.byteCount;
    }

    // An empty nested message is dropped only for plain fields. Map entries pass false and are
    // always written.
    if (ignoreNullValue && size == 0) {
      return this;
    }
    // Second pass: write the key with wire type 2 and the length, then the same encoder writes the
    // bytes for real.
    writeVarint32((getTag(field) << 3) | 2);
    writeVarint64(size);
    encoder.encode(value, this);
    return this;
  }

  public static ByteBuffer allocateLittleEndian(int size) {
    return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
  }

  public final void writeVarint32(int value) throws IOException {
    while (true) {
      // Emits 7 bits per byte, lowest group first, with the high bit marking that more bytes
      // follow: 300 becomes AC 02.
      if ((value & ~0x7f) == 0) {
        out.write(value & 0x7f);
        return;
      } else {
        out.write((value & 0x7f) | 0x80);
        value >>>= 7;
      }
    }
  }

  public final void writeVarint64(long value) throws IOException {
    while (true) {
      if ((value & ~0x7fL) == 0) {
        out.write(((int) value) & 0x7f);
        return;
      } else {
        out.write(((int) value & 0x7f) | 0x80);
        value >>>= 7;
      }
    }
  }

  public static Protobuf getProtobuf(FieldDescriptor field) {
    Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return protobuf;
  }

  public static int getTag(FieldDescriptor field) {
    Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((ProtobufAnnotation) protobuf).tag;
  }
}
