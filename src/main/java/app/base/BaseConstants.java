package app.base;

/**
 * Common base of the constant holders.
 */
public class BaseConstants {
}
