package widget;

/** The keys of the home screen widget's keypad, sent with each key press. */
public enum WidgetKey {
    KEY_0,
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5,
    KEY_6,
    KEY_7,
    KEY_8,
    KEY_9,
    KEY_DOT,
    KEY_BACKSPACE,
    KEY_CLEAR,
    KEY_PERCENT,
    KEY_INVERT_SIGN,
    KEY_DIVIDE,
    KEY_MULTIPLY,
    KEY_SUBTRACT,
    KEY_ADD,
    KEY_EQUALS
}
