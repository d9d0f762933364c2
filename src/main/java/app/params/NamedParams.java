/*
 * Pairs a fixed name with a parameter map that the caller supplies.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public final class NamedParams {
  public Map<String, Object> params;

  public final String name;

  public NamedParams(String name, HashMap params) {
    this.name = name;
    this.params = params;
  }
}
