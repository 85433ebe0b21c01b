/*
 * A plain holder of two path strings and a resource id, all unset until assigned.
 */
package storage;

/**
 * Where the app keeps its files, and the icon shown with its notifications.
 */
public class StorageConfig {
    public String rootPath;
    public String dataPath;
    public int iconResId;
}
