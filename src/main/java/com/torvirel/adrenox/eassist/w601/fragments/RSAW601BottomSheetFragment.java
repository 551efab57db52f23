/*
 * Shows a bottom sheet with a call row, and places a phone call once an SOS request reports back.
 * onCreateDialog sizes the sheet at the screen height minus 45%, gets a view model scoped to this
 * fragment and the loading dialog, and wires the call row to a click handler holding this
 * fragment. onStart then expands the sheet using the behaviour captured there. As an
 * SosActionListener it gets onSosTriggered on success and onSosError on failure. Both dismiss the
 * loading dialog if it is showing and then dial the same number.
 */
package com.torvirel.adrenox.eassist.w601.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.eassist.interfaces.SosActionListener;
import com.torvirel.adrenox.eassist.viewmodels.EAssistRequestViewModel;
import com.torvirel.adrenox.requestaccess.activities.HomeActivity;
import com.torvirel.bluesensepluscv.R;

public class RSAW601BottomSheetFragment extends BottomSheetDialogFragment implements SosActionListener {

    public BottomSheetBehavior behavior;
    public EAssistRequestViewModel viewModel;
    public RSAW601BottomSheetFragment owner;
    public ProgressDialogCallback loadingDialog;
    public static String cachedText;
    public static Double cachedLatitude;
    public static Double cachedLongitude;

    public RSAW601BottomSheetFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Enter the style of your bottom sheet dialog
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.bottom_sheet_fragment_rsa, null);
        ConstraintLayout callLayout = view.findViewById(R.id.cons_layout_rsa_call);
        owner = this;
        // The loading dialog comes from getInstance rather than being built here; both callbacks
        // check its showing flag before dismissing it.
        loadingDialog = ProgressDialogCallback.getInstance();
        // The provider is given this fragment as owner, so the view model lasts across
        // configuration changes and is cleared when the fragment is finally destroyed.
        viewModel = (EAssistRequestViewModel) new androidx.lifecycle.ViewModelProvider(this).get(EAssistRequestViewModel.class);
        callLayout.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 17));

        LinearLayout root = view.findViewById(R.id.root);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();

        int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int percentage45 = 45;
        // For a 2000 px screen: 2000 * 45 / 100 = 900, leaving a 1100 px root, 55% of the screen.
        int fixHeight = deviceHeight * percentage45 / 100;
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels - fixHeight;
        root.setLayoutParams(layoutParams);

        dialog.setContentView(view);


        behavior = BottomSheetBehavior.from((View) view.getParent());


        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        //To expand the view on activity start
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onSosTriggered() {
        if (loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
        // The host must be a HomeActivity or the cast throws. finish only schedules the close, so
        // getContext still returns the activity for the toast and the call that follow.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        ((HomeActivity) getContext()).finish();
        Toast.makeText(getContext(), R.string.rsa_initiated, Toast.LENGTH_SHORT).show();
        dialRsaNumber();
    }

    @Override
    public final void onSosError(int code, String message) {
        // requireActivity throws IllegalStateException once the fragment is detached. While the
        // activity is finishing, for example after onSosTriggered has closed it, nothing is done;
        // otherwise the error path dials the same number as the success path.
        if (!requireActivity().isFinishing()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
            dialRsaNumber();
        }
    }

    public final void dialRsaNumber() {
        // Call directly when permitted, otherwise open the dialer
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:18005550100"));
            startActivity(callIntent);
        } else {
            // ACTION_DIAL needs no permission: it opens the dialer with the number filled in, and
            // the user must press call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:18005550100"));
            startActivity(intent);
        }
    }

}
