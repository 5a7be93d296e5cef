/*
 * Binary operators, each with a short code and a sign string.
 */
package app.calculator3;

public enum Operator {
    None("a", ""),
    Add("b", "+"),
    Subtract("c", "-"),
    Multiply("d", "*"),
    Divide("e", "/");

    private final String obfuscatedName;
    private final String sign;
    Operator(String obfuscatedName, String sign) {
        this.obfuscatedName = obfuscatedName;
        this.sign = sign;
    }

    /**
     * Matches the short code first, then the constant name, so "b" and "Add" both give Add; a null
     * name gives None.
     */
    public static Operator painfulValueOf(String name) {
        for (Operator item : Operator.values()) {
            if (item.obfuscatedName.equals(name)) {
                return item;
            }
        }

        try { return Operator.valueOf(name); }
        catch (NullPointerException ran) { return Operator.None; }
    }

    public String getSign() {
        return this.sign;
    }
}
