/*
 * Shows a bottom sheet that asks whether a driver is added from contacts or entered by hand, and
 * reports the choice through PairResultListener. The caller passes the listener and header title
 * to the constructor and the page type as the "page" argument. onCreate reads that argument,
 * setupDialog builds the sheet and wires both option rows to onClick, and onClick passes the
 * choice and the page type to the listener and closes the dialog. The title is kept across
 * recreation in the saved state, and onAttach takes the listener back from the host.
 */
package com.torvirel.cv.drivermanagement.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cashfree.pg.ui.hidden.seamless.dialog.HiddenSheetDismissCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;

public class AddDriverDeetailsBottomSheetFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {
    public View sheetView;
    public String pageType;
    public Dialog dialog;
    public CoordinatorLayout.Behavior behavior;
    public PairResultListener listener;
    public String title;

    /**
     * A sheet that the framework recreates has no listener yet: the host activity, which showed it
     * as its listener, takes that part again.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.listener == null) {
            // If the host activity does not implement PairResultListener, this cast throws
            // ClassCastException.
            this.listener = (PairResultListener) context;
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the two option rows send clicks here. The contacts row reports "contact", the
        // manual row reports "manual", and any other id does nothing. Both branches use the dialog
        // field, which setupDialog sets before any row can be clicked.
        int id = v.getId();
        if (id != R.id.tvContacts) {
            if (id == R.id.tvManually) {
                this.listener.onPairResult("manual", this.pageType);
                this.dialog.dismiss();
            }
        } else {
            this.listener.onPairResult("contact", this.pageType);
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, so that the sheet is built
        // with the custom bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            // When no arguments were passed, pageType stays null, and onClick then reports a null
            // page type.
            this.pageType = getArguments().getString("page");
        }
        if (savedInstanceState != null) {
            // The no-arg constructor leaves title null on recreation, so it is read back from the
            // key that onSaveInstanceState writes.
            this.title = savedInstanceState.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This must use the same "title" key that onCreate reads.
        outState.putString("title", this.title);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated without a parent because setContentView gives it one.
        this.sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout_add_driver_fragment, null);
        dialog.setContentView(this.sheetView);
        dialog.setCanceledOnTouchOutside(true);
        this.dialog = dialog;
        // The parent exists only after setContentView. Its layout params must be CoordinatorLayout
        // params or the cast throws, because the sheet's behavior is read from them.
        View parent = (View) this.sheetView.getParent();
        this.behavior = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
        TextView cvSaveRouteHeader = this.sheetView.findViewById(R.id.tv_save_route_header);
        TextView tvManually = this.sheetView.findViewById(R.id.tvManually);
        TextView tvContacts = this.sheetView.findViewById(R.id.tvContacts);
        tvContacts.setOnClickListener(this);
        tvManually.setOnClickListener(this);
        // A null title leaves the header empty.
        cvSaveRouteHeader.setText(this.title);
        CoordinatorLayout.Behavior behavior = this.behavior;
        // The callback is added only when the behavior is a BottomSheetBehavior. It is built with
        // this fragment and the code 6.
        if (behavior instanceof BottomSheetBehavior<?>) {
            ((BottomSheetBehavior<?>) behavior).addBottomSheetCallback(new HiddenSheetDismissCallback(this, 6));
        }
    }

    /**
     * The framework recreates the sheet through this one; onAttach and onCreate give it back its
     * listener and title.
     */
    public AddDriverDeetailsBottomSheetFragment() {
        this(null, null);
    }

    /**
     * The listener and title are set here. The title fills the header in setupDialog.
     */
    public AddDriverDeetailsBottomSheetFragment(
            PairResultListener listener,
            String title
    ) {
        this.listener = listener;
        this.title = title;
    }
}
