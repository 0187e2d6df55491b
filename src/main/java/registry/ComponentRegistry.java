/*
 * Holds a string-keyed map of components, which starts empty, together with the connector provider
 * passed in.
 */
package registry;

import android.content.Context;

import component.Component;

import connector.Connector;

import inject.Provider;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
  /**
   * A plain HashMap, so it keeps no order and has no synchronization of its own.
   */
  public final Map<String, Component> entries;
  public final Provider<Connector> provider;

  public ComponentRegistry(Context context, Provider<Connector> provider) {
    entries = new HashMap<>();
    this.provider = provider;
  }

}
