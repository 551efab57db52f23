/*
 * Handles a click in a contact dialog by launching one of three outside actions picked by the
 * action code given at construction: 0 opens the phone dialer, 1 opens a messaging web link, and
 * any other value opens an email chooser. After launching, each branch dismisses the dialog if one
 * was supplied.
 */
package com.torvirel.cv.tolldiary.viewmodel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.torvirel.bluesensepluscv.R;

public final class ContactDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    /**
     * Selects the branch in onClick; only 0 and 1 are special, and every other value, including
     * negatives, takes the email path.
     */
    public final int action;


    public ContactDialogClickListener(Context context, Dialog dialog, int action) {
        this.action = action;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // user clicks on contact num intent
                try {
                    // ACTION_DIAL only fills the number into the dialer, so no call permission is
                    // needed; if no dialer exists the exception is swallowed and the dialog is
                    // still dismissed.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:5550100001"));
                    context.startActivity(callIntent);
                } catch (ActivityNotFoundException ignored) {

                }

                // Null is allowed for dialog, in which case only the intent is launched.
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            case 1:

                try {
                    // Checks whether the messaging app package is installed; getPackageInfo throws
                    // NameNotFoundException when it is not, and the catch block then starts the
                    // same VIEW intent, so the link is opened either way.
                    context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                    String smsNumber = "5550100002";
                    whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone="+"tel:"+smsNumber));
                    context.startActivity(whatsappIntent);

                } catch (PackageManager.NameNotFoundException e) {
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                    String smsNumber = "5550100002";
                    whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone="+"tel:"+smsNumber));
                    context.startActivity(whatsappIntent);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            default:

                try {
                    // user clicks on email intent
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    String[] to = {"support@helpdesk.example"};
                    intent.putExtra(Intent.EXTRA_EMAIL, to);
                    intent.putExtra(Intent.EXTRA_SUBJECT, String.format(context.getResources().getString(R.string.cv_enquiry_mail)));
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                } catch (ActivityNotFoundException ignored) {

                }

                if (dialog != null) {
                    dialog.dismiss();
                }



                break;
        }
    }
}
