package prompt;

/** Remembers when the user was last prompted. */
public interface PromptHistory {

    void setTimestamp(long timeMillis);
}
