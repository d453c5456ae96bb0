/*
 * Granted permission status; the single shared INSTANCE stands for every grant.
 */
package permission2;

public final class PermissionGranted implements PermissionStatus {
    public static final PermissionGranted INSTANCE = new PermissionGranted();
}
