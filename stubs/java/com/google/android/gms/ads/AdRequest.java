package com.google.android.gms.ads;

/**
 * Stands in for the AdMob SDK's ad request, which carries no targeting here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
