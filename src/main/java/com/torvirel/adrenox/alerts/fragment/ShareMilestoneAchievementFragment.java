/*
 * Shows a bottom sheet with four image buttons that share the image at the static shareImageUri.
 * onCreateDialog inflates the layout, sizes it, wires the buttons to onClick and keeps the sheet's
 * behavior, which onStart then expands. Three buttons target one app each through setPackage, the
 * default SMS app being one, and the fourth opens the system chooser. Each share sends ACTION_SEND
 * of type image/png with the URI as EXTRA_STREAM and a read-permission grant, so shareImageUri
 * must be set before any button is tapped.
 */
package com.torvirel.adrenox.alerts.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.bluesensepluscv.R;

public class ShareMilestoneAchievementFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateDialog, which a DialogFragment runs before onStart, where it is used.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Static, so one value is shared by every instance of this sheet.
     */
    public static Uri shareImageUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.bottomsheet_share_options_fragment, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_outer);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // height is 70% of the full display in whole pixels, and the layout receives the rest: on
        // a 2000 px display height is 1400, so the layout is 600 px; on 1999 px it is 1399 and
        // 600.
        int  height = Resources.getSystem().getDisplayMetrics().heightPixels * 70 / 100;
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels - height;
        layout.setLayoutParams(params);
        dialog.setContentView(view);

        // After setContentView, the view's parent is the sheet container that carries the
        // BottomSheetBehavior, which is what from() needs.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        ((ImageView)view.findViewById(R.id.ivShareUsingMessage)).setOnClickListener(this);
        ((ImageView)view.findViewById(R.id.ivShareUsingWhatsapp)).setOnClickListener(this);
        ((ImageView)view.findViewById(R.id.ivShareUsingMail)).setOnClickListener(this);
        ((ImageView)view.findViewById(R.id.ivOtherShareOptions)).setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding here opens the sheet fully rather than at its peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            // The second setType replaces text/plain, so the intent goes out as image/png;
            // setPackage limits it to one app, and if that app is missing the exception turns into
            // a toast.
            case R.id.ivShareUsingWhatsapp:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.STREAM", shareImageUri);
                intent.setType("image/png");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Same pattern, plus a subject extra; setFlags replaces any flags, and addFlags then
            // adds the read grant on top of REORDER_TO_FRONT.
            case R.id.ivShareUsingMail:
                intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.setType("text/plain");
                intent.setPackage("com.google.android.gm");
                intent.putExtra("android.intent.extra.SUBJECT", "MilestoneAchievement");
                intent.putExtra("android.intent.extra.STREAM", shareImageUri);
                intent.setType("image/png");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Gmail have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivShareUsingMessage:
                try {
                    intent = new Intent("android.intent.action.SEND");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// to access content uri
                    // The target is whichever app the device reports as its default SMS package.
                    intent.setPackage(android.provider.Telephony.Sms.getDefaultSmsPackage(getActivity()));
                    intent.putExtra("sms_body", "MilestoneAchievement");
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                    // sms_body and exit_on_sent are extras that messaging apps read; an
                    // activity-not-found here shows a long toast.
                    intent.putExtra("exit_on_sent", true);


                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "SMS not installed.", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ivOtherShareOptions:
                intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", shareImageUri);
                intent.setType("image/png");
                // The chooser wraps the intent, so the user picks the target app; this case has no
                // try block.
                startActivity(Intent.createChooser(intent, "Share with"));
        }
    }
}
