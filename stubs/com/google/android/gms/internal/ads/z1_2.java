// Stand-in for the ads SDK's ad request service.
package com.google.android.gms.internal.ads;

import core.AdRequestCallback;
import core.AdRequestInfo;

public interface z1_2 {
    void E0(AdRequestInfo info, AdRequestCallback callback);
}
