/*
 * Declares no methods, so implementing it adds only the type.
 */
package app.event;

public interface Marker {

}
