// Stand-in for the ad service's AdListener (not served here): only what EditorActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
