package actions;

/**
 * Actions on a charging order; screens that list orders implement the listener.
 */
public interface OrderActions {

    /**
     * Marks a screen that handles the actions on its orders itself.
     */
    interface OnOrderActionListener {
    }
}
