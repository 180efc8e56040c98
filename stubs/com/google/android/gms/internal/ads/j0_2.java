// Stand-in for the ads SDK's remote load request.
package com.google.android.gms.internal.ads;

public class j0_2 {
}
