/*
 * Immutable wrapper that keeps one Configuration reference.
 */
package mlkit;

import config.Configuration;

public final class ConfigHolder {
  public final Configuration config;

  public ConfigHolder(Configuration config) {
    this.config = config;
  }
}
