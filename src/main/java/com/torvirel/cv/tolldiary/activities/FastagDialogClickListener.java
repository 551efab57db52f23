/*
 * Handles taps on a dialog shown by CVFastagRechargeActivity, with the action code fixed at
 * construction choosing the outcome. Code 0 opens the dialler, 1 opens a chat link, and 2 opens an
 * e-mail chooser. Any other value dismisses the dialog and resumes the recharge flow. The three
 * contact actions dismiss the dialog afterwards only while the activity is not finishing and the
 * dialog exists.
 */
package com.torvirel.cv.tolldiary.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.torvirel.bluesensepluscv.R;

public final class FastagDialogClickListener implements View.OnClickListener {
   public final int action;
   public final CVFastagRechargeActivity activity;
   public final Dialog dialog;

   public FastagDialogClickListener(CVFastagRechargeActivity activity, Dialog dialog, int action) {
      this.action = action;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      CVFastagRechargeActivity activity = this.activity;
      switch(this.action) {
      case 0:
         // Call the support line
         try {
            Intent dialIntent = new Intent("android.intent.action.DIAL");
            Uri phoneUri = Uri.parse("tel:9000000001");
            dialIntent.setData(phoneUri);
            // A device with no dialler raises ActivityNotFoundException, which is ignored; the
            // dialog is still dismissed below.
            activity.startActivity(dialIntent);
         } catch (ActivityNotFoundException e) {
         }

         if (!activity.isFinishing() && dialog != null) {
            dialog.dismiss();
         }
         break;
      case 1:
         // Open a WhatsApp chat, falling back to a plain VIEW intent when WhatsApp is not installed
         try {
            // The package lookup only decides which branch runs: it throws NameNotFoundException
            // when the package is absent, and both branches open the same link.
            activity.getPackageManager().getPackageInfo("com.whatsapp", 1);
            Intent chatIntent = new Intent("android.intent.action.VIEW");
            Uri chatUri = Uri.parse("https://api.whatsapp.com/send?phone=tel:9000000002");
            chatIntent.setData(chatUri);
            activity.startActivity(chatIntent);
         } catch (PackageManager.NameNotFoundException e) {
            Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://api.whatsapp.com/send?phone=tel:9000000002"));
            activity.startActivity(fallbackIntent);
         }

         if (!activity.isFinishing() && dialog != null) {
            dialog.dismiss();
         }
         break;
      case 2:
         // Compose an enquiry e-mail
         try {
            Intent mailIntent = new Intent("android.intent.action.SENDTO");
            mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
            mailIntent.putExtra("android.intent.extra.SUBJECT", String.format(activity.getResources().getString(R.string.cv_enquiry_mail)));
            Uri mailUri = Uri.parse("mailto:");
            // SENDTO with a bare mailto: URI limits the chooser to apps that handle e-mail, while
            // the recipient and subject travel as extras.
            mailIntent.setData(mailUri);
            activity.startActivity(Intent.createChooser(mailIntent, "Choose an Email client :"));
         } catch (ActivityNotFoundException e) {
         }

         if (!activity.isFinishing() && dialog != null) {
            dialog.dismiss();
         }
         break;
      default:
         // Here the recharge resumes only when a dialog was supplied; with a null dialog the tap
         // does nothing.
         if (dialog != null) {
            dialog.dismiss();
            activity.continueRecharge();
         }
      }

   }
}
