// Stand-in for the ads SDK's flag holder.
package com.google.android.gms.internal.ads;

public class w1_2 {
    public static int D;
}
