// Stand-in for co.ab180.airbridge.internal.json.MapTypeToken of Airbridge's SDK (not served
// here): the type of a JSON object read as a map.
package co.ab180.airbridge.internal.json;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

/** getType() gives Map<Object, Object>, for reading a JSON object into a map. */
public class MapTypeToken extends TypeToken<Map<Object, Object>> {
}
