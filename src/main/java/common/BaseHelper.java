package common;

/**
 * The superclass of app.util.ConfigPrefs, which holds the "config" preference accessors.
 */
public class BaseHelper {
}
