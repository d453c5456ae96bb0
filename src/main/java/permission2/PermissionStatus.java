package permission2;

/**
 * Status of one runtime permission: granted, or denied with its rationale flag.
 */
public interface PermissionStatus {
}
