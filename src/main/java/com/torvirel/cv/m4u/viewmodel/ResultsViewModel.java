package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.C;
import androidx.lifecycle.U;

public final class ResultsViewModel extends U
{
    /**
     * <i><b>PRIMARY USE</b> - Holds its own live data objects.
     * ------------------------------------------------------------------------------------</i>
     */

    public final C trackingResult = new C();
    /**
     * These are separate from the same-named fields in ApiLiveDataHolder, so setting one does not
     * change the other.
     */
    public final C bookingResult = new C();
    public final C cancelResult = new C();
    public final C paymentResult = new C();
}
