// Stand-in for the ads SDK's mediation load callback.
package com.google.android.gms.ads.mediation;

import errors.LoadError;

public interface b_2 {
    Object f(Object ad);

    void m(LoadError loadError);
}
