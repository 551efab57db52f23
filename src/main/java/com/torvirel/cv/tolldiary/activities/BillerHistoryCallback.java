/*
 * Reacts to results of screens launched from CVTollRechargeHistoryActivity and labels that
 * activity's pager tabs from its tabTitles array. The type fixed at construction picks the result
 * branch. Type 0 reloads the balance of the activity's current biller. Any other value takes a
 * picked provider from the result and copies it into the activity's biller fields. Both branches
 * act only when the result code is -1, the platform's RESULT_OK, so a cancelled screen changes
 * nothing.
 */
package com.torvirel.cv.tolldiary.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.cv.tolldiary.model.Biller;

public final class BillerHistoryCallback implements androidx.activity.result.ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
   public final int type;
   public final CVTollRechargeHistoryActivity activity;

   public BillerHistoryCallback(CVTollRechargeHistoryActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void onActivityResult(Object o) {
      CVTollRechargeHistoryActivity activity = this.activity;
      int type = this.type;
      ActivityResult result = (ActivityResult)o;
      switch(type) {
      case 0:
         if (result.getResultCode() == -1) {
            activity.loadBalance(activity.billerId);
         }
         break;
      default:
         if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // The provider is read from the "selected_fas_tag_provider" extra; when that extra is
            // absent the activity's biller fields stay as they were.
            if (data.getParcelableExtra("selected_fas_tag_provider") != null) {
               Biller biller = (Biller)data.getParcelableExtra("selected_fas_tag_provider");
               activity.selectedBiller = biller;
               activity.billerId = biller.getId();
               activity.billerName = activity.selectedBiller.getName();
               activity.balanceSupported = activity.selectedBiller.isBalanceSupported();
               if (biller.isBalanceSupported()) {
                  activity.loadBalance(biller.getId());
               }

               activity.updateBalanceVisibility(biller.isBalanceSupported());
               AppConstants.demoMode = true;
            }
         }
      }

   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      // position indexes tabTitles directly, so the array needs an entry for every tab the
      // mediator creates.
      tab.setText(this.activity.tabTitles[position]);
   }
}
