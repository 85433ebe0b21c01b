package permission;

/**
 * Result of a PermissionHelper request.
 */
public interface PermissionCallback {

    /**
     * Every requested permission is granted.
     */
    void onGranted();

    /**
     * At least one requested permission was refused.
     *
     * @param permissions the requested permissions
     * @param granted     those of them that are granted
     * @param denied      those of them that were refused
     */
    void onDenied(String[] permissions, String[] granted, String[] denied);
}
