// Stand-in for the ads SDK's ad view configuration.
package com.google.android.gms.internal.ads;

public class y1_2 {
    public Object j;
    public Object w;
    public Object x;
}
