package layout;

/** Whether the calculator shows its pro layout (the extra pro buttons). */
public interface ProLayoutSetting {
    boolean isProLayout();
}
