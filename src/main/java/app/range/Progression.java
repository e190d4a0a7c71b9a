package app.range;

/**
 * Checks shared by the progression helpers.
 */
public abstract class Progression {
    /**
     * The caller computes the test; step is passed only for the message.
     */
    public static void checkStepIsPositive(boolean isPositive, Number step) {
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
    }
}
