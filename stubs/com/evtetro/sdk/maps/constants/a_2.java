/* Stand-in for the Evtetro map SDK's constants (the SDK can't be had), under its callers' short name:
 * a is the locale the SDK's strings are written in. */
package com.evtetro.sdk.maps.constants;

import java.util.Locale;

public final class a_2 {
    public static final Locale a = Locale.US;
}
