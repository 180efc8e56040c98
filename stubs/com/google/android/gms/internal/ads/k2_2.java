// Stand-in for the ads SDK's event info table.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import core.EventInfo;

public class k2_2 {
    public final SparseArray<EventInfo> k = new SparseArray<>();
}
