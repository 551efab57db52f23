/*
 * Tests whether a Biller has the same id as the activity's current billerId; both type branches
 * make the same comparison, so type does not change the result.
 */
package com.torvirel.cv.tolldiary.activities;

import com.torvirel.cv.tolldiary.model.Biller;

import java.util.function.Predicate;

public final class BillerMatchPredicate implements Predicate {
   public final int type;
   public final CVTollRechargeHistoryActivity activity;

   public BillerMatchPredicate(CVTollRechargeHistoryActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final boolean test(Object o) {
      CVTollRechargeHistoryActivity activity = this.activity;
      int type = this.type;
      Biller biller = (Biller)o;
      switch(type) {
      case 0:
         // billerId is read at each call, so the test matches whatever biller the activity holds
         // at that moment.
         return biller.getId().equals(activity.billerId);
      default:
         return biller.getId().equals(activity.billerId);
      }
   }
}
