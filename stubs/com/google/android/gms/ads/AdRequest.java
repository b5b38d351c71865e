// Stand-in for the AdMob SDK's AdRequest.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    static public class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
