package encoders;

import java.util.Map;

/**
 * Names a field and carries its encoding properties, keyed by annotation type (for protobuf,
 * Protobuf.class maps to the field's tag and int encoding).
 */
public final class FieldDescriptor {
  public final String name;
  /**
   * The map is stored as given, not copied, so later changes to it show through here.
   */
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }
}
