// Stand-in for co.ab180.airbridge.User of Airbridge's SDK (not served here): the user that tracked
// events are attributed to, with an id and attributes.
package co.ab180.airbridge;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The current user's id (null when anonymous) and attributes. */
public final class User {

  private volatile String id;
  private final Map<String, Object> attributes = Collections.synchronizedMap(new LinkedHashMap<>());

  User() {}

  public String getId() {
    return id;
  }

  /** Sets the user's id; null makes the user anonymous. */
  public void setId(String id) {
    this.id = id;
  }

  public Map<String, Object> getAttributes() {
    synchronized (attributes) {
      return new LinkedHashMap<>(attributes);
    }
  }

  /** Sets one attribute; a later value under the same key replaces it. */
  public void setAttribute(String key, Object value) {
    attributes.put(key, value);
  }

  /** Forgets the id and all attributes. */
  void clear() {
    id = null;
    attributes.clear();
  }
}
