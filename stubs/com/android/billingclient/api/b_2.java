// Stand-in for Play Billing's BillingFlowParams under its shrunk name b_2, with its shrunk nested
// ProductDetailsParams (a_2), that class's Builder (a_2.a_3) and SubscriptionUpdateParams (b_3).
// Plain data filled in by the caller.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public boolean a;
    public String b;
    public String c;
    public b_3 d;
    public List<a_2> e;
    public ArrayList<Object> f;
    public boolean g;

    /** ProductDetailsParams: a the product details, b the offer token. */
    public static class a_2 {
        public final d_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_3 {
            public d_2 a;
            public String b;
        }
    }

    /** SubscriptionUpdateParams: a old purchase token, b external transaction id, c and d replacement modes. */
    public static class b_3 {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
