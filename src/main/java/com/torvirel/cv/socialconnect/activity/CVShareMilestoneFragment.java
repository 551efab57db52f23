/*
 * Shows a bottom sheet of share targets and sends an image and subject, held in static fields,
 * through the target the user taps. onCreate applies the sheet theme; onCreateDialog inflates the
 * layout, sizes its outer area, captures the sheet behavior and makes this fragment the click
 * listener of four image buttons; onStart then expands the sheet. onClick builds an ACTION_SEND
 * intent for SMS, for one fixed package, for a fixed mail package, or for a chooser limited to a
 * few social apps found on the device. In most cases a missing target app ends in a toast.
 */
package com.torvirel.cv.socialconnect.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public class CVShareMilestoneFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Both static fields are shared by every instance and must be set before a share button is
     * tapped. If shareSubject is null, the text that is sent contains the word "null".
     */
    public static Uri shareImageUri;
    public static String shareSubject;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, so it is called here, ahead of
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.cv_bottomsheet_share_options_fragment, null);

        LinearLayout layoutOuter = view.findViewById(R.id.layout_outer);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutOuter.getLayoutParams();

        int bottomSheetInitialHeight = 70;

        // Integer math multiplies before it divides, which keeps precision. For a screen height of
        // 2000 px this gives 2000 * 70 / 100 = 1400.
        int bottomSheetInitialPercentage = Resources.getSystem().getDisplayMetrics().heightPixels * bottomSheetInitialHeight / 100;

        // The outer layout gets the remaining 30% of the screen, so in the 2000 px example its
        // height is 2000 - 1400 = 600 px. The metrics come from the system resources, not from the
        // activity's own resources.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels - bottomSheetInitialPercentage;

        layoutOuter.setLayoutParams(layoutParams);

        dialog.setContentView(view);


        // This line must come after setContentView, because before that call the inflated view has
        // no parent to attach the behavior to.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        ImageView shareUsingMessage = view.findViewById(R.id.ivShareUsingMessage);
        shareUsingMessage.setOnClickListener(this);


        ImageView shareUsingwhatapp = view.findViewById(R.id.ivShareUsingWhatsapp);

        shareUsingwhatapp.setOnClickListener(this);

        ImageView shareUsingMail = view.findViewById(R.id.ivShareUsingMail);

        shareUsingMail.setOnClickListener(this);


        ImageView shareUsingOtherOptions = view.findViewById(R.id.ivOtherShareOptions);

        shareUsingOtherOptions.setOnClickListener(this);

        return dialog;
    }


    @Override
    public final void onStart() {
        super.onStart();
        // onCreateDialog runs before onStart, so the behavior is already assigned here, and the
        // sheet opens fully expanded each time the fragment starts.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    @Override
    public final void onClick(View view) {

        // Only the four ids registered in onCreateDialog are handled; a click from any other view
        // does nothing.
        switch (view.getId()) {

            case R.id.ivShareUsingMessage:

                try {
                    Intent smsIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // The read grant lets the receiving app open shareImageUri, for example a
                    // content URI this app owns.
                    smsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    smsIntent.setData(Uri.parse("sms:"));
                    // The message body is the localized title followed by a space and
                    // shareSubject.
                    smsIntent.putExtra("sms_body",getString(R.string.title_activity_trip_summary_detail)+" "+ shareSubject);
                    smsIntent.setType("image/png");
                    smsIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                    smsIntent.putExtra("exit_on_sent", true);
                    startActivity(smsIntent);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "SMS not installed.", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.ivShareUsingWhatsapp:

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Pinning the package means startActivity throws ActivityNotFoundException when
                // that app is absent, which the catch below turns into a toast.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                // setType replaces the earlier text/plain, so the intent is sent as image/png.
                intent.setType("image/png");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivShareUsingMail:
                Intent intentGmail = new Intent(android.content.Intent.ACTION_SEND);
                // setFlags overwrites all existing flags, so it must run before addFlags or the
                // read grant would be lost.
                intentGmail.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intentGmail.setType("text/plain");

                intentGmail.setPackage("com.google.android.gm");
                intentGmail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_activity_trip_summary_detail) +" " +shareSubject);
                intentGmail.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                intentGmail.setType("image/png");
                intentGmail.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intentGmail);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Gmail have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivOtherShareOptions:


                try {
                    ArrayList<Intent> targetShareIntents = new ArrayList<>();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");
                    ArrayList<String> resolveActivities = new ArrayList<>();
                    PackageManager pm = getActivity().getPackageManager();
                    // With flags 0, this lists every activity that accepts ACTION_SEND for
                    // image/png. If the list is empty, the branch below is skipped and the user
                    // sees nothing.
                    List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);


                    if (!resInfo.isEmpty()) {
                        for (ResolveInfo resolveInfo : resInfo) {

                            String packageName = resolveInfo.activityInfo.packageName;

                            // Each match gets a fresh intent because each one is pinned to its own
                            // package.
                            Intent intent1 = new Intent(Intent.ACTION_SEND);
                            intent1.setType("image/png");
                            intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            intent1.putExtra(Intent.EXTRA_STREAM, shareImageUri);

                            // Only offer selected social apps, Instagram at most once
                            if (packageName.contains("com.facebook.katana") || packageName.contains("com.twitter.android") || packageName.contains("com.linkedin.android") || packageName.contains("org.telegram.messenger") || (packageName.contains("com.instagram.android") && !resolveActivities.contains(packageName))) {
                                resolveActivities.add(packageName);

                                intent1.setPackage(packageName);
                                targetShareIntents.add(intent1);
                            }
                        }
                        if (targetShareIntents.isEmpty()) {
                            Toast.makeText(getActivity(), "No apps to share!", Toast.LENGTH_SHORT).show();
                        } else {
                            targetShareIntents.stream().distinct();

                            // remove(0) takes the first intent as the chooser's main target.
                            // Because it runs before toArray, that intent is not repeated among
                            // the initial intents. For three matches, one becomes the target and
                            // two become extra options.
                            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Share with");
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[targetShareIntents.size()]));

                            startActivity(chooserIntent);
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    // Errors here, including a null activity, are caught and their message is
                    // discarded, so the tap ends with no visible result.
                    e.getMessage();
                } catch (Exception e) {
                    e.getMessage();
                }


        }
    }


}
