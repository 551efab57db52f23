/* Stand-in for the Evtetro map SDK's "logo failed" step (the SDK can't be had), under its callers' short
 * name: the logo view it is posted to hides itself (see e). */
package com.evtetro.sdk.maps.widgets;

public class c implements Runnable {
    public final Object owner;

    public c(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // the logo view that this is posted to hides itself (see e.post)
    }
}
