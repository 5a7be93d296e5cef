package adcontrol;

/**
 * Checks what the user is entitled to.
 */
public interface EntitlementChecker {
}
