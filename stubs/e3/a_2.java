// Stand-in for Play Billing's AcknowledgePurchaseParams under its shrunk name e3.a_2: a is the purchase token.
package e3;

public class a_2 {
    public String a;
}
