// Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central; no ads are loaded or shown.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
