// Stand-in for Google Mobile Ads: the standard 320x50 dp banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public int getHeightInPixels(Context context) {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }
}
