package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvirel.cv.m4u.rest.ApiLiveDataHolder;

public final class PaymentViewModel extends ViewModel
{
    /**
     * <i><b>PRIMARY USE</b> - To access the live data repository.
     * ------------------------------------------------------------------------------------</i>
     */

    // live data repository
    public final ApiLiveDataHolder repository;

    // payment details of the pre-invoice order, posted by preInvoice
    public final MutableLiveData<Object> isPreInvoiceSuccess = new MutableLiveData<>();

    /**
     * The holder is passed in, not created, so values set through it are seen by anything holding
     * the same instance.
     */
    public PaymentViewModel(ApiLiveDataHolder repository)
    {
        this.repository = repository;
    }
}
