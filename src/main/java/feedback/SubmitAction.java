/*
 * Singleton marker value that prints as "Submit". SendClickListener posts INSTANCE on the EventBus
 * when feedback is sent.
 */
package feedback;

public final class SubmitAction {
    public static final SubmitAction INSTANCE = new SubmitAction();

    /**
     * Any SubmitAction equals any other, so a second instance would still match INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2036065903;
    }

    @Override
    public final String toString() {
        return "Submit";
    }
}
