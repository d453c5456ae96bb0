// Stand-in for co.ab180.airbridge.event.Event of Airbridge's SDK (not served here): one tracked
// event, with its category and optional fields.
package co.ab180.airbridge.event;

import java.util.Map;

/** A category and the action, label, value and attributes that go with it. */
public class Event {

  private final String category;
  private String action;
  private String label;
  private Number value;
  private Map<String, Object> customAttributes;
  private Map<String, Object> semanticAttributes;

  public Event(String category) {
    this.category = category;
  }

  public String getCategory() {
    return category;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public Number getValue() {
    return value;
  }

  public void setValue(Number value) {
    this.value = value;
  }

  public Map<String, Object> getCustomAttributes() {
    return customAttributes;
  }

  public void setCustomAttributes(Map<String, Object> customAttributes) {
    this.customAttributes = customAttributes;
  }

  public Map<String, Object> getSemanticAttributes() {
    return semanticAttributes;
  }

  public void setSemanticAttributes(Map<String, Object> semanticAttributes) {
    this.semanticAttributes = semanticAttributes;
  }
}
