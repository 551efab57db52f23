/*
 * Builds a form screen from a data-binding layout, titled with cv_refer_a_friend. onCreate
 * inflates the binding, links it back to the activity, fills the source spinner with a prompt
 * followed by Indian state and territory names, and attaches a selection listener to each spinner.
 * It then shows the loader and requests lead details with the app's JWT token. showMessage and
 * showReferralFailure show results to the user, and each hides the loader first. The four code
 * constants are the only strings that showReferralFailure recognises.
 */
package com.torvirel.cv.leadgeneration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.LeadGenerationBinding;
import com.torvirel.adrenox.databinding.LeadGenerationBindingImpl;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.RequestCallbackHandler;
import com.torvirel.cv.leadgeneration.listeners.LeadGenerationResultListener;
import com.torvirel.cv.leadgeneration.listeners.LeadGenerationStateListener;
import com.torvirel.cv.leadgeneration.viewmodel.LeadGenerationViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LeadGenerationActivity extends BaseActivity implements ProgressHost, LeadGenerationResultListener, LeadGenerationStateListener {
    public LeadGenerationViewModel viewModel;
    public LeadGenerationBinding binding;
    public String selectedModel;
    public String selectedCity;
    public LinkedHashMap addressMap;
    public final ArrayList stateList = new ArrayList();
    /**
     * showReferralFailure matches these exact strings with equals, so the match is case-sensitive.
     * A code that differs in case or spelling produces no message.
     */
    public final String selfReferralNotAllowedCode = "LEADGENERATION_FAILED_SELF_REFFARAL_NOTALLOWED";
    public final String modelMismatchCode = "LEADGENERATION_FAILED_MODEL_MISMATCH";
    public final String alreadyReferredCode = "LEADGENERATION_FAILED_ALREADY_REFFERED";
    public final String alreadyImaxxUserCode = "LEADGENERATION_FAILED_ALREADY_IMAXX_USER";
    public static final int INITIAL_POSITION = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK and a non-null intent is handled; other results
        // fall through with no effect.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            intent.getStringExtra("AddressType");
            intent.getDoubleExtra("latitude", 0.0d);
            intent.getDoubleExtra("longitude", 0.0d);
            intent.getStringExtra("state");
            intent.getStringExtra("place");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with no parent, so the root is attached by setContentView on the
        // next line.
        LeadGenerationBinding inflatedBinding = (LeadGenerationBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_lead_generation, null, false, null);
        this.binding = inflatedBinding;
        setContentView(inflatedBinding != null ? inflatedBinding.getRoot() : null);
        LeadGenerationBinding currentBinding = this.binding;
        if (currentBinding != null) {
            TitleBarView titleBarView = currentBinding.titleBar;
            if (titleBarView != null) {
                titleBarView.setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.cv_refer_a_friend), false);
            }
        }
        currentBinding = this.binding;
        if (currentBinding != null) {
            // Casting to the Impl class lets the activity variable and the dirty flag be set
            // directly on the binding.
            LeadGenerationBindingImpl leadGenerationBindingImpl = (LeadGenerationBindingImpl) currentBinding;
            leadGenerationBindingImpl.activity = this;
            // The lowest dirty bit is set while holding the binding's own lock. notifyChange then
            // alerts observers, and invalidateAll marks every expression for rebinding.
            synchronized (leadGenerationBindingImpl) {
                leadGenerationBindingImpl.mDirtyFlags |= 1L;
            }
            leadGenerationBindingImpl.notifyChange();
            leadGenerationBindingImpl.invalidateAll();
        }
        ViewDataBinding baseBinding = this.binding;
        if (baseBinding != null) {
            // With the activity as lifecycle owner, LiveData used in layout expressions is
            // observed only while the activity is active.
            baseBinding.setLifecycleOwner(this);
        }
        baseBinding = this.binding;
        if (baseBinding != null) {
            // Runs the pending rebind now, so the views reflect the activity variable before the
            // spinners are set up.
            baseBinding.executePendingBindings();
        }
        // A provider scoped to this activity returns the same ViewModel instance across
        // configuration changes.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(LeadGenerationViewModel.class);
        ArrayList list = this.stateList;
        if (list != null) {
            // Clearing first stops the entries from doubling if onCreate runs again on this
            // instance. The prompt string is added first so that it sits at index 0.
            list.clear();
        }
        if (list != null) {
            list.add(getResources().getString(R.string.ra_my_vehicle_select));
        }
        if (list != null) {
            list.add("Andaman and Nicobar Islands");
        }
        if (list != null) {
            list.add("Andhra Pradesh");
        }
        if (list != null) {
            list.add("Arunachal Pradesh");
        }
        if (list != null) {
            list.add("Assam");
        }
        if (list != null) {
            list.add("Bihar");
        }
        if (list != null) {
            list.add("Chandigarh");
        }
        if (list != null) {
            list.add("Chhattisgarh");
        }
        if (list != null) {
            list.add("Dadra and Nagar Haveli and Daman & Diu");
        }
        if (list != null) {
            list.add("Goa");
        }
        if (list != null) {
            list.add("Gujarat");
        }
        if (list != null) {
            list.add("Haryana");
        }
        if (list != null) {
            list.add("Himachal Pradesh");
        }
        if (list != null) {
            list.add("Jammu & Kashmir");
        }
        if (list != null) {
            list.add("Jharkhand");
        }
        if (list != null) {
            list.add("Karnataka");
        }
        if (list != null) {
            list.add("Kerala");
        }
        if (list != null) {
            list.add("Ladakh");
        }
        if (list != null) {
            list.add("Lakshadwee");
        }
        if (list != null) {
            list.add("Madhya Pradesh");
        }
        if (list != null) {
            list.add("Maharashtra");
        }
        if (list != null) {
            list.add("Manipur");
        }
        if (list != null) {
            list.add("Meghalaya");
        }
        if (list != null) {
            list.add("Mizoram");
        }
        if (list != null) {
            list.add("Nagaland");
        }
        if (list != null) {
            list.add("Odisha");
        }
        if (list != null) {
            list.add("Puducherry");
        }
        if (list != null) {
            list.add("Punjab");
        }
        if (list != null) {
            list.add("Rajasthan");
        }
        if (list != null) {
            list.add("Sikkim");
        }
        if (list != null) {
            list.add("Tamil Nadu");
        }
        if (list != null) {
            list.add("Telangana");
        }
        if (list != null) {
            list.add("The Government of NCT of Delhi");
        }
        if (list != null) {
            list.add("Tripura");
        }
        if (list != null) {
            list.add("Uttarakhand");
        }
        if (list != null) {
            list.add("Uttar Pradesh");
        }
        if (list != null) {
            list.add("West Bengal");
        }
        // The adapter gets a copy of stateList, so later changes to the field do not reach the
        // spinner. Only sourceSpinner receives this adapter.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, com.cashfree.pg.core.R.layout.support_simple_spinner_dropdown_item, new ArrayList(list));
        currentBinding = this.binding;
        Spinner sourceSpinner;
        if (currentBinding != null) {
            sourceSpinner = currentBinding.sourceSpinner;
        } else {
            sourceSpinner = null;
        }
        if (sourceSpinner != null) {
            sourceSpinner.setAdapter(arrayAdapter);
        }
        currentBinding = this.binding;
        if (currentBinding != null) {
            AdapterView spinnerView = currentBinding.sourceSpinner;
            if (spinnerView != null) {
                // Position 0 holds the prompt, so the source spinner opens on the prompt rather
                // than on a state name.
                spinnerView.setSelection(0);
            }
        }
        currentBinding = this.binding;
        AdapterView destinationSpinner;
        if (currentBinding != null) {
            destinationSpinner = currentBinding.destinationSpinner;
        } else {
            destinationSpinner = null;
        }
        if (destinationSpinner != null) {
            // Both spinners use the same listener class with the same activity. The second
            // argument, 0 here and 1 for the source spinner, is the only thing that tells the two
            // instances apart.
            destinationSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        }
        currentBinding = this.binding;
        AdapterView sourceView = null;
        if (currentBinding != null) {
            sourceView = currentBinding.sourceSpinner;
        }
        if (sourceView != null) {
            sourceView.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        }
        // The loader shown here is hidden in showMessage and showReferralFailure.
        showLoader();
        LeadGenerationViewModel leadGenerationViewModel = this.viewModel;
        if (leadGenerationViewModel != null && leadGenerationViewModel.leadData != null) {
            // enqueue hands the outcome to a RequestCallbackHandler that holds this activity,
            // which lets the handler reach the activity's message methods.
            ServiceFactory.getInstance().apiService.fetchLeadGenerationDetails(MahindraApplication.getInstance().getJwtToken()).enqueue(new RequestCallbackHandler(this, 8));
        }
    }

    /**
     * Hides the loader, then passes str unchanged to ScreenHelpers for display.
     */
    public final void showMessage(String str) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, str, true, 6);
    }

    /**
     * Hides the loader, then maps a failure code to a message. A model mismatch shows str itself,
     * the other three known codes show their string resources, and any other value shows nothing.
     * str must be non-null because equals is called on it. For example,
     * LEADGENERATION_FAILED_ALREADY_IMAXX_USER shows cv_already_imaxx_user.
     */
    public final void showReferralFailure(String str) {
        hideLoader();
        Object obj = this.modelMismatchCode;
        if (str.equals(obj)) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, str, true, 6);
        } else if (str.equals(this.alreadyReferredCode)) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.cv_already_referred), true, 6);
        } else if (str.equals(this.alreadyImaxxUserCode)) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.cv_already_imaxx_user), true, 6);
        } else if (str.equals(this.selfReferralNotAllowedCode)) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.cv_self_referral_not_allowed), true, 6);
        }
    }
}
