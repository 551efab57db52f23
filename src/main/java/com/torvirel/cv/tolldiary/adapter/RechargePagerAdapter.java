/*
 * Supplies the two pages of a ViewPager2: position 1 builds CVTollRechargeMonthlyFragment and
 * every other position builds CVTollRechargeRecentFragment, so page 0 is the recent list.
 */
package com.torvirel.cv.tolldiary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.torvirel.cv.tolldiary.fragment.CVTollRechargeMonthlyFragment;
import com.torvirel.cv.tolldiary.fragment.CVTollRechargeRecentFragment;

public final class RechargePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
   @Override
   public final int getItemCount() {
      // With two pages, a TabLayoutMediator asks for tab labels at positions 0 and 1 only.
      return 2;
   }

   @Override
   public final Fragment createFragment(int position) {
      Object fragment = position != 1 ? new CVTollRechargeRecentFragment() : new CVTollRechargeMonthlyFragment();
      return (Fragment)fragment;
   }

   public RechargePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
      super(fragmentManager, lifecycle);
   }
}
