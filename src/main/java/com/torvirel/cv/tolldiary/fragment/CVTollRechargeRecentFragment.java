/*
 * Shows the user's recent toll recharge orders as one flat list. onCreateView builds the binding
 * and a MultiViewTypeAdapter over the recentOrders list, then starts the first fetch through
 * loadRecentOrders. It also registers a MultiCallback with code 20 as the host activity's
 * refreshCallback. Replies arrive in onTransactionSelected. That method refills recentOrders and
 * refreshes the adapter, or shows the tv_data_na text when there are no orders.
 */
package com.torvirel.cv.tolldiary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.databinding.ContentViews;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.subscription.activities.ForEachConsumer;
import com.torvirel.cv.tolldiary.activities.CVTollRechargeHistoryActivity;
import com.torvirel.cv.tolldiary.interfaces.ActionListener;
import com.torvirel.cv.tolldiary.model.OrderHistoryResponse;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;

import java.util.ArrayList;
import java.util.Collection;

public class CVTollRechargeRecentFragment extends MahindraBaseFragment implements ActionListener {
   public ContentViews binding;
   public MultiViewTypeAdapter adapter;
   public TollDiaryViewModel viewModel;
   /**
    * This same list instance is given to the adapter, so it is cleared in place and, being final,
    * never reassigned.
    */
   public final ArrayList recentOrders = new ArrayList<>();

   /**
    * Fetches only while the activity is alive and the ViewModel exists; the loader shown here is
    * hidden by onTransactionSelected or onRetry.
    */
   public final void loadRecentOrders() {
      if (!this.getActivity().isFinishing() && this.viewModel != null) {
         this.showLoader();
         String token = MahindraApplication.getInstance().deviceToken;
         TollDiaryViewModel.fetchTollEntries(token, this);
      }

   }

   @Override
   public final void onRetry() {
      if (!this.getActivity().isFinishing()) {
         this.hideLoader();
      }

   }

   @Override
   public final void onTransactionSelected(OrderHistoryResponse response) {
      // The binding check inside guards replies that arrive after onDestroyView has cleared it.
      if (!this.getActivity().isFinishing()) {
         if (this.binding == null) {
            this.hideLoader();
            return;
         }

         if (response != null && response.getData() != null && response.getData().getOrders() != null && response.getData().getOrders().size() > 0) {
            Collection orders = response.getData().getOrders();
            ArrayList recentOrders = this.recentOrders;
            // Clearing before the refill keeps orders from an earlier reply out of the list.
            if (recentOrders.size() > 0) {
               recentOrders.clear();
            }

            // Each order goes through ForEachConsumer with code 2, and adapter.notifyDataSetChanged() runs once after
            // all of them.
            orders.stream().forEach(new ForEachConsumer(this, 2));
            this.adapter.notifyDataSetChanged();
            this.binding.textView.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
         } else {
            this.binding.textView.setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.GONE);
         }

         // Every reply handled here, with or without orders, hides the loader.
         this.hideLoader();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_cv_toll_recharge_recent, container, false);
      int missingId = R.id.rv_recharge_list;
      // missingId names the lookup in progress, so the thrown message identifies the first missing
      // view.
      RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.rv_recharge_list, view);
      if (recyclerView != null) {
         missingId = R.id.tv_data_na;
         TextView emptyView = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_data_na, view);
         if (emptyView != null) {
            ConstraintLayout layout = (ConstraintLayout)view;
            this.binding = new ContentViews(emptyView, layout, recyclerView);
            this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);
            FragmentActivity activity = this.requireActivity();
            ArrayList recentOrders = this.recentOrders;
            // The adapter must exist before loadRecentOrders below, because the response handler
            // calls adapter.notifyDataSetChanged().
            this.adapter = new MultiViewTypeAdapter(activity, recentOrders, 28, false);
            this.requireActivity();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), 1, false);
            this.binding.recyclerView.setLayoutManager(manager);
            this.binding.recyclerView.setHasFixedSize(true);
            this.binding.recyclerView.setAdapter(this.adapter);
            // The line after this casts the host to CVTollRechargeHistoryActivity, so any other
            // host throws ClassCastException there.
            this.loadRecentOrders();
            ((CVTollRechargeHistoryActivity)this.getActivity()).refreshCallback = new MultiCallback(this, 20);
            return this.binding.layout;
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Cleared so a reply after the view is gone only hides the loader and returns without
      // touching views.
      this.binding = null;
   }

   @Override
   public final void onResume() {
      // Only defers to the superclass; no fetch happens on resume.
      super.onResume();
   }
}
