package app.navi;

/**
 * Single-method contract for supplying a text label.
 */
public interface LabelProvider {
    /**
     * Gets the text.
     * @return The text.
     */
    String getLabel();
}
