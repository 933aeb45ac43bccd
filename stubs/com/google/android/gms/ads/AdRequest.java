// Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central; no ads are loaded or shown.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
