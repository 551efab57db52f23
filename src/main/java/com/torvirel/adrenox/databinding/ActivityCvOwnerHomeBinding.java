package com.torvirel.adrenox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.torvirel.bluesensepluscv.R;

/**
 * The views of the fleet owner home (activity_cv_owner_home), looked up by id as view binding does.
 */
public final class ActivityCvOwnerHomeBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final androidx.appcompat.widget.Toolbar cvHomeToolbar;
    public final AppCompatImageView cvIvSearchIcon;
    public final AppCompatImageView cvIvNotificationIcon;
    public final SwipeRefreshLayout cvPulltorefresh;
    public final AppCompatTextView locationText;
    public final ConstraintLayout multiVehicleHeader;
    public final AppCompatImageView multiVehicleIcon;
    public final ConstraintLayout multiVehicleSummary;
    public final AppCompatTextView totalAmountText;
    public final AppCompatTextView totalEarningsText;
    public final ConstraintLayout multiVehicleDetails;
    public final RecyclerView viewPager;
    public final LinearLayout layoutDots;
    public final ConstraintLayout cvHomeVehicleExpenseLayout;
    public final ConstraintLayout homeVehicleDetailsLayout;
    public final AppCompatImageView cvVehicleImg;
    public final AppCompatTextView cvVehicleRegNo;
    public final AppCompatTextView cvVehicleVarientName;
    public final AppCompatTextView cvVehicleVarientType;
    public final AppCompatTextView cvVehicleChecklist;
    public final AppCompatButton cvVehicleLiveFindCarBtn;
    public final ConstraintLayout singleVehicleLayout;
    public final AppCompatImageView ivVehicle;
    public final AppCompatTextView tvRegistrationNumber;
    public final AppCompatTextView tvVehicleName;
    public final AppCompatTextView tvFuelType;
    public final AppCompatTextView tvDte;
    public final AppCompatTextView tvOdometer;
    public final AppCompatTextView tvTodayDistance;
    public final AppCompatTextView tvLastUpdated;
    public final View liveIndicator;
    public final AppCompatTextView tvTrackVehicle;
    public final RecyclerView cvExploreView;
    public final ConstraintLayout clBottomSection;
    public final AppCompatTextView homeNavi;
    public final AppCompatTextView homeSos;
    public final AppCompatTextView homeTrip;
    public final BottomNavigationView cvHomeNavigationbar;
    public final NavigationView cvHomeNavigationMenu;
    public final RecyclerView cvHomeMenuRecyclerview;

    private ActivityCvOwnerHomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.cvHomeToolbar = rootView.findViewById(R.id.cv_home_toolbar);
        this.cvIvSearchIcon = rootView.findViewById(R.id.cv_iv_search_icon);
        this.cvIvNotificationIcon = rootView.findViewById(R.id.cv_iv_notification_icon);
        this.cvPulltorefresh = rootView.findViewById(R.id.cv_pulltorefresh);
        this.locationText = rootView.findViewById(R.id.location_text);
        this.multiVehicleHeader = rootView.findViewById(R.id.multi_vehicle_header);
        this.multiVehicleIcon = rootView.findViewById(R.id.multi_vehicle_icon);
        this.multiVehicleSummary = rootView.findViewById(R.id.multi_vehicle_summary);
        this.totalAmountText = rootView.findViewById(R.id.total_amount_text);
        this.totalEarningsText = rootView.findViewById(R.id.total_earnings_text);
        this.multiVehicleDetails = rootView.findViewById(R.id.multi_vehicle_details);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.layoutDots = rootView.findViewById(R.id.layoutDots);
        this.cvHomeVehicleExpenseLayout = rootView.findViewById(R.id.cv_home_vehicle_expense_layout);
        this.homeVehicleDetailsLayout = rootView.findViewById(R.id.home_vehicle_details_layout);
        this.cvVehicleImg = rootView.findViewById(R.id.cv_vehicle_img);
        this.cvVehicleRegNo = rootView.findViewById(R.id.cv_vehicle_reg_no);
        this.cvVehicleVarientName = rootView.findViewById(R.id.cv_vehicle_varient_name);
        this.cvVehicleVarientType = rootView.findViewById(R.id.cv_vehicle_varient_type);
        this.cvVehicleChecklist = rootView.findViewById(R.id.cv_vehicle_checklist);
        this.cvVehicleLiveFindCarBtn = rootView.findViewById(R.id.cv_vehicle_live_find_car_btn);
        this.singleVehicleLayout = rootView.findViewById(R.id.single_vehicle_layout);
        this.ivVehicle = rootView.findViewById(R.id.iv_vehicle);
        this.tvRegistrationNumber = rootView.findViewById(R.id.tv_registration_number);
        this.tvVehicleName = rootView.findViewById(R.id.tv_vehicle_name);
        this.tvFuelType = rootView.findViewById(R.id.tv_fuel_type);
        this.tvDte = rootView.findViewById(R.id.tv_dte);
        this.tvOdometer = rootView.findViewById(R.id.tv_odometer);
        this.tvTodayDistance = rootView.findViewById(R.id.tv_today_distance);
        this.tvLastUpdated = rootView.findViewById(R.id.tv_last_updated);
        this.liveIndicator = rootView.findViewById(R.id.live_indicator);
        this.tvTrackVehicle = rootView.findViewById(R.id.tv_track_vehicle);
        this.cvExploreView = rootView.findViewById(R.id.cv_explore_view);
        this.clBottomSection = rootView.findViewById(R.id.cl_bottom_section);
        this.homeNavi = rootView.findViewById(R.id.home_navi);
        this.homeSos = rootView.findViewById(R.id.home_sos);
        this.homeTrip = rootView.findViewById(R.id.home_trip);
        this.cvHomeNavigationbar = rootView.findViewById(R.id.cv_home_navigationbar);
        this.cvHomeNavigationMenu = rootView.findViewById(R.id.cv_home_navigation_menu);
        this.cvHomeMenuRecyclerview = rootView.findViewById(R.id.cv_home_menu_recyclerview);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityCvOwnerHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCvOwnerHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cv_owner_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCvOwnerHomeBinding bind(View rootView) {
        return new ActivityCvOwnerHomeBinding((DrawerLayout) rootView);
    }
}
