/*
 * Shows the user's toll recharge orders grouped into one row per month. onCreateView inflates the
 * layout, builds the ContentViews binding and starts fetchTollEntries with the device token,
 * passing this fragment as the ActionListener. The reply arrives in onTransactionSelected. That
 * method gives each order a LocalDate, groups the orders by month key and sorts the groups. It
 * hands them to showMonthlyList, which attaches a fresh adapter. Each handled reply leaves either
 * the list or the tv_data_na text visible and the other gone, then hides the loader shown before
 * the fetch.
 */
package com.torvirel.cv.tolldiary.fragment;

import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.databinding.ContentViews;
import com.torvirel.adrenox.eassist.w601.activity.InitialKeyFunction;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.tolldiary.interfaces.ActionListener;
import com.torvirel.cv.tolldiary.model.MonthlyRechargeData;
import com.torvirel.cv.tolldiary.model.OrderHistoryItem;
import com.torvirel.cv.tolldiary.model.OrderHistoryResponse;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CVTollRechargeMonthlyFragment extends MahindraBaseFragment implements ActionListener {
   /**
    * binding is null between onDestroyView and the next onCreateView, and onTransactionSelected
    * checks it before touching any view.
    */
   public ContentViews binding;
   public MultiViewAdapter adapter;
   public TollDiaryViewModel viewModel;
   public final TreeMap monthlyOrders = new TreeMap<>();

   /**
    * Builds a new MultiViewAdapter on every call instead of updating the old one, pointing it at
    * the given month list and the host activity, then attaches it with a vertical, non-reversed
    * LinearLayoutManager.
    */
   public final void showMonthlyList(ArrayList monthlyData) {
      FragmentActivity activity = this.requireActivity();
      MultiViewAdapter monthlyAdapter = new MultiViewAdapter(25);
      this.adapter = monthlyAdapter;
      monthlyAdapter.host = activity;
      monthlyAdapter.items = monthlyData;
      this.requireActivity();
      LinearLayoutManager manager = new LinearLayoutManager(getActivity(), 1, false);
      this.binding.recyclerView.setLayoutManager(manager);
      com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(this.binding.recyclerView);
      this.binding.recyclerView.setHasFixedSize(true);
      this.binding.recyclerView.setAdapter(this.adapter);
   }

   @Override
   public final void onRetry() {
      // Only hides the loader; no new fetch is started.
      if (!this.getActivity().isFinishing()) {
         this.hideLoader();
      }

   }

   @Override
   public final void onTransactionSelected(OrderHistoryResponse response) {
      // A reply can arrive after the view is destroyed; then binding is null and only the loader
      // is hidden.
      if (this.binding == null) {
         if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.hideLoader();
         }
         return;
      }
      if (!this.getActivity().isFinishing()) {
         if (response != null && response.getData() != null && response.getData().getOrders() != null && response.getData().getOrders().size() > 0) {
            List orders = response.getData().getOrders();
            TreeMap monthlyOrders = this.monthlyOrders;
            // Any failure in this block skips showMonthlyList and shows the empty-state text
            // instead.
            try {
               if (monthlyOrders.size() > 0) {
                  monthlyOrders.clear();
               }

               // The pattern expects timestamps with milliseconds and a literal Z; LocalDate.parse
               // keeps only the date part, and text in any other form throws into the catch below.
               DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
               for (OrderHistoryItem item : (List<OrderHistoryItem>) orders) {
                  // txnDate is preferred; createdAt is used only when txnDate is null, and a null
                  // createdAt also throws into the catch.
                  if (item.getTxnDate() != null) {
                     item.setTransactionDate(LocalDate.parse(item.getTxnDate(), formatter));
                     continue;
                  }
                  item.setTransactionDate(LocalDate.parse(item.getCreatedAt(), formatter));
               }

               // Group the orders by month, sorted by month
               Map grouped = (Map) orders.stream().collect(Collectors.groupingBy(new InitialKeyFunction(2)));
               // Copying into a TreeMap orders the groups by the natural order of their keys,
               // which are cast to YearMonth below. Orders from two months therefore give two
               // rows, earlier month first, whatever order the server sent.
               TreeMap sortedGroups = new TreeMap<>(grouped);
               ArrayList monthlyData = new ArrayList<>();
               for (Map.Entry entry : (Set<Map.Entry>) sortedGroups.entrySet()) {
                  Objects.toString(entry.getKey());
                  Objects.toString(entry.getValue());
                  MonthlyRechargeData data = new MonthlyRechargeData();
                  data.setYearMonth((YearMonth) entry.getKey());
                  data.setOrderHistoryList((List) entry.getValue());
                  // Each month row starts collapsed.
                  data.setExpanded(false);
                  monthlyData.add(data);
               }

               this.showMonthlyList(monthlyData);
               this.binding.textView.setVisibility(View.GONE);
               this.binding.recyclerView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
               e.getMessage();
               this.binding.textView.setVisibility(View.VISIBLE);
               this.binding.recyclerView.setVisibility(View.GONE);
            }
         } else {
            this.binding.textView.setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.GONE);
         }

         // The loader is hidden for both a filled and an empty reply, but not when the activity is
         // finishing.
         this.hideLoader();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_cv_toll_recharge_monthly, container, false);
      int missingId = R.id.rv_recharge_month_list;
      // missingId tracks the lookup in progress, so the exception below names the first required
      // view that was not found.
      RecyclerView recyclerView = (RecyclerView) ScreenHelpers.findChildView(R.id.rv_recharge_month_list, view);
      if (recyclerView != null) {
         missingId = R.id.tv_data_na;
         TextView emptyView = (TextView) ScreenHelpers.findChildView(R.id.tv_data_na, view);
         if (emptyView != null) {
            this.binding = new ContentViews(emptyView, (ConstraintLayout)view, recyclerView);
            this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);
            if (!this.getActivity().isFinishing() && this.viewModel != null) {
               this.showLoader();
               String token = MahindraApplication.getInstance().deviceToken;
               // fetchTollEntries is called on the class, not on the viewModel instance; the check
               // above only decides whether it runs.
               TollDiaryViewModel.fetchTollEntries(token, this);
            }

            return this.binding.layout;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Cleared so a late reply sees null and skips all view updates.
      this.binding = null;
   }
}
