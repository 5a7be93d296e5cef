package calculator;

/**
 * The commands of the keypad keys.
 */
public interface KeypadCommands extends NumberSource {
}
