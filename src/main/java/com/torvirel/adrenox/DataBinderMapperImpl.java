/*
 * Maps this module's data-binding layouts to their generated binding classes, turning an inflated
 * root view into a typed ViewDataBinding. The static layoutIdLookup table converts an Android
 * layout resource id into a dense internal id from 1 to 118. getDataBinder reads the root view's
 * tag and picks one of three factory methods by blocks of 50 internal ids. That factory compares
 * the tag string before constructing the binding and throws when it does not match. Unknown layout
 * ids yield null, collectDependencies lists two further mappers, and the tag and BR-id lookups
 * return 0 and null for every input.
 */
package com.torvirel.adrenox;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ActivityAddExpenseManagementBinding;
import com.torvirel.adrenox.databinding.ActivityJourneyPlannerSummaryBinding;
import com.torvirel.adrenox.databinding.AddDocumentBindingImpl;
import com.torvirel.adrenox.databinding.AddManagerBinding;
import com.torvirel.adrenox.databinding.AddTimeFenceBinding;
import com.torvirel.adrenox.databinding.AdsSettingsBinding;
import com.torvirel.adrenox.databinding.AlarmBindingImpl;
import com.torvirel.adrenox.databinding.AlertsListBinding;
import com.torvirel.adrenox.databinding.AllVehiclesAlertsBindingImpl;
import com.torvirel.adrenox.databinding.AnnouncementDetailsBindingImpl;
import com.torvirel.adrenox.databinding.ApproveStatusBindingImpl;
import com.torvirel.adrenox.databinding.AttractionDetailsBindingImpl;
import com.torvirel.adrenox.databinding.CalendarBinding;
import com.torvirel.adrenox.databinding.CalendarScreenBinding;
import com.torvirel.adrenox.databinding.CalendarEventBinding;
import com.torvirel.adrenox.databinding.TodoOptionPickerBinding;
import com.torvirel.adrenox.databinding.CalendarEventItemBinding;
import com.torvirel.adrenox.databinding.CertificateBinding;
import com.torvirel.adrenox.databinding.ChecklistAlertBinding;
import com.torvirel.adrenox.databinding.ChecklistTabBinding;
import com.torvirel.adrenox.databinding.ChecklistVehicleItemBindingImpl;
import com.torvirel.adrenox.databinding.CommentDetailsBinding;
import com.torvirel.adrenox.databinding.CompletedRecordsBindingImpl;
import com.torvirel.adrenox.databinding.IgnoredRecordsBindingImpl;
import com.torvirel.adrenox.databinding.CreateAnnouncementBinding;
import com.torvirel.adrenox.databinding.CvServiceTrackBinding;
import com.torvirel.adrenox.databinding.DealerInfoBinding;
import com.torvirel.adrenox.databinding.DealerTypeBinding;
import com.torvirel.adrenox.databinding.DescriptionBindingImpl;
import com.torvirel.adrenox.databinding.DieselDailyBinding;
import com.torvirel.adrenox.databinding.DigiLockerDocumentUploadBinding;
import com.torvirel.adrenox.databinding.DislikedListBinding;
import com.torvirel.adrenox.databinding.DocumentPickerBindingImpl;
import com.torvirel.adrenox.databinding.EPaymentWebBinding;
import com.torvirel.adrenox.databinding.EditExpenseBindingImpl;
import com.torvirel.adrenox.databinding.ExpenseListBindingImpl;
import com.torvirel.adrenox.databinding.ExpenseManagementBinding;
import com.torvirel.adrenox.databinding.FindMyCarBinding;
import com.torvirel.adrenox.databinding.FleetFilterBinding;
import com.torvirel.adrenox.databinding.FleetListBinding;
import com.torvirel.adrenox.databinding.FleetManagerItemBinding;
import com.torvirel.adrenox.databinding.FleetManagerItemBindingImpl;
import com.torvirel.adrenox.databinding.FleetManagerListItemBindingImpl;
import com.torvirel.adrenox.databinding.FleetManagerSearchBinding;
import com.torvirel.adrenox.databinding.FleetUtilizationBindingImpl;
import com.torvirel.adrenox.databinding.ProgressStatusBindingImpl;
import com.torvirel.adrenox.databinding.FlightNumberBottomSheetBindingImpl;
import com.torvirel.adrenox.databinding.FragmentSelectVehiclesBinding;
import com.torvirel.adrenox.databinding.FragmentTimeFenceMainBinding;
import com.torvirel.adrenox.databinding.FragmentWyhBuyShieldStatusBinding;
import com.torvirel.adrenox.databinding.InvoiceApproveBinding;
import com.torvirel.adrenox.databinding.InvoiceListBinding;
import com.torvirel.adrenox.databinding.ItemServiceHistoryBinding;
import com.torvirel.adrenox.databinding.JourneyInfoBinding;
import com.torvirel.adrenox.databinding.JourneyPlanBinding;
import com.torvirel.adrenox.databinding.JourneyPlannerCreateBinding;
import com.torvirel.adrenox.databinding.JourneyPlannedListBindingImpl;
import com.torvirel.adrenox.databinding.JourneyPlannerSettingsBindingImpl;
import com.torvirel.adrenox.databinding.LdaFragmentBinding;
import com.torvirel.adrenox.databinding.LeaderboardBinding;
import com.torvirel.adrenox.databinding.LeadGenerationBindingImpl;
import com.torvirel.adrenox.databinding.LikedListBindingImpl;
import com.torvirel.adrenox.databinding.NavPlanBinding;
import com.torvirel.adrenox.databinding.OccurrenceSeriesBinding;
import com.torvirel.adrenox.databinding.PackageSummaryBindingImpl;
import com.torvirel.adrenox.databinding.PaymentHistoryBindingImpl;
import com.torvirel.adrenox.databinding.PickDurationBinding;
import com.torvirel.adrenox.databinding.PlaceDetailsBinding;
import com.torvirel.adrenox.databinding.PollOptionBindingImpl;
import com.torvirel.adrenox.databinding.PollVoteBinding;
import com.torvirel.adrenox.databinding.RecyclerListBinding;
import com.torvirel.adrenox.databinding.RewardsSignupBindingImpl;
import com.torvirel.adrenox.databinding.RewardsWelcomeBindingImpl;
import com.torvirel.adrenox.databinding.RouteMapBindingImpl;
import com.torvirel.adrenox.databinding.RsaWarrantyPlanBinding;
import com.torvirel.adrenox.databinding.SalaryEditBindingImpl;
import com.torvirel.adrenox.databinding.ServiceInvoiceBindingImpl;
import com.torvirel.adrenox.databinding.ServiceInvoiceItemBinding;
import com.torvirel.adrenox.databinding.ServiceInvoiceTrackFragmentBindingImpl;
import com.torvirel.adrenox.databinding.ServiceSummaryBindingImpl;
import com.torvirel.adrenox.databinding.ServiceTrackBindingImpl;
import com.torvirel.adrenox.databinding.ServiceTrackDetailsBinding;
import com.torvirel.adrenox.databinding.ServiceTypeButtonBinding;
import com.torvirel.adrenox.databinding.ShareBinding;
import com.torvirel.adrenox.databinding.ShareUserBinding;
import com.torvirel.adrenox.databinding.SlmFeatureListBindingImpl;
import com.torvirel.adrenox.databinding.SlmHomeBindingImpl;
import com.torvirel.adrenox.databinding.SosReasonItemBindingImpl;
import com.torvirel.adrenox.databinding.SubscriptionStatusBinding;
import com.torvirel.adrenox.databinding.TimeFenceItemBindingImpl;
import com.torvirel.adrenox.databinding.TimeFenceVehicleItemBinding;
import com.torvirel.adrenox.databinding.TimeFenceVehiclesBinding;
import com.torvirel.adrenox.databinding.TripSummaryBindingImpl;
import com.torvirel.adrenox.databinding.UpcomingEventBindingImpl;
import com.torvirel.adrenox.databinding.UserSelectItemBinding;
import com.torvirel.adrenox.databinding.VehicleCardBindingImpl;
import com.torvirel.adrenox.databinding.VehicleCardItemBinding;
import com.torvirel.adrenox.databinding.VehicleChecklistBindingImpl;
import com.torvirel.adrenox.databinding.VehicleExpenseBindingImpl;
import com.torvirel.adrenox.databinding.VehicleExpenseTypeDetailsBindingImpl;
import com.torvirel.adrenox.databinding.VehicleItemBindingImpl;
import com.torvirel.adrenox.databinding.VehicleListBinding;
import com.torvirel.adrenox.databinding.WyhRoOpenBinding;
import com.torvirel.adrenox.databinding.VehicleLoanInfoBindingImpl;
import com.torvirel.adrenox.databinding.VehicleStatusBinding;
import com.torvirel.adrenox.databinding.VisitedPlacesBindingImpl;
import com.torvirel.adrenox.databinding.WarrantyPlanItemBindingImpl;
import com.torvirel.adrenox.databinding.WeekDayBinding;
import com.torvirel.adrenox.databinding.WeekdayGuidelineBinding;
import com.torvirel.adrenox.databinding.BookServiceBindingImpl;
import com.torvirel.adrenox.databinding.WyhBreakDownHelpBinding;
import com.torvirel.adrenox.databinding.WyhBuyRsaStatusBinding;
import com.torvirel.adrenox.databinding.WyhEstimateApproveBindingImpl;
import com.torvirel.adrenox.databinding.WyhRsaServiceBinding;
import com.torvirel.adrenox.databinding.WyhShieldPurchaseConfirmBinding;
import com.torvirel.adrenox.databinding.WyhTrackServiceListBinding;
import com.torvirel.adrenox.databinding.WyhViewProgressBindingImpl;
import com.torvirel.adrenox.databinding.ElementNameBinding;
import com.torvirel.adrenox.routeandplace.util.CustomViewPager;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields. All of its state is the static table, which is filled once during
 * class initialization and is only read by the methods of this class. The overridden methods are
 * what the data binding runtime calls; the static factory methods below do the actual
 * construction.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Key is an R.layout resource id and value is the internal id that the factory switches use;
     * for example, R.layout.activity_alarm maps to 2. SparseIntArray.get returns 0 for an absent
     * key, and no layout here is numbered 0, so a result of 0 means the layout does not belong to
     * this mapper. An internal id and its case label must agree. A table entry without a matching
     * case makes the factory fall to its default and return null.
     */
    public static final SparseIntArray layoutIdLookup;

    /**
     * Builds the binding for internal ids 1 to 50. The caller passes the internal id from
     * layoutIdLookup, not the resource id, together with the root view and its tag. Each case
     * accepts exactly one tag string. Any other tag, including null or a non-String object, fails
     * the equals test and throws IllegalArgumentException naming the layout. Ids outside 1 to 50
     * reach default and return null without the tag being examined. Unlike the other two factories
     * this one is public, so a direct caller skips the null-tag check done in getDataBinder.
     */
    public static ViewDataBinding createBindingForLayout(int layoutId, View view, Object tag) {
        // Resource ids are large package-prefixed constants. Passing R.layout.activity_alarm here
        // instead of its internal id 2 would therefore fall to default and return null rather than
        // fail with an exception.
        switch (layoutId) {
            // Worked case: a view inflated from activity_add_expense_managment carries the tag
            // layout/activity_add_expense_managment_0. getDataBinder looks up internal id 1, and
            // block (1 - 1) / 50 = 0 routes it here. The strings match, and a new
            // ActivityAddExpenseManagementBinding wraps the view. The tag is written as layout/,
            // then the layout file name, then _0. Only that _0 form is accepted, so a tag with any
            // other suffix for the same layout throws.
            case 1:
                if ("layout/activity_add_expense_managment_0".equals(tag)) {
                    return new ActivityAddExpenseManagementBinding(view);
                }
                // The message drops the layout/ prefix and _0 suffix. String concatenation prints
                // the received tag through its toString, or as null, so the log shows exactly what
                // the view carried.
                throw new IllegalArgumentException("The tag for activity_add_expense_managment is invalid. Received: " + tag);
            case 2:
                // Calling equals on the literal rather than on tag lets a tag of any type be
                // compared without a cast. A non-String tag simply fails the match and leads to
                // the throw below.
                if ("layout/activity_alarm_0".equals(tag)) {
                    return new AlarmBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_all_vehicle_alerts_0".equals(tag)) {
                    return new AllVehiclesAlertsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_all_vehicle_alerts is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_announcement_comment_details_0".equals(tag)) {
                    // Binding class names do not follow layout names in every case:
                    // activity_announcement_comment_details is bound by CommentDetailsBinding.
                    // When tracing which binding a screen uses, search these cases by the layout
                    // name, not by the class name.
                    return new CommentDetailsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_announcement_comment_details is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_attraction_details_0".equals(tag)) {
                    return new AttractionDetailsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_attraction_details is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_calendar_0".equals(tag)) {
                    return new CalendarScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_checklist_history_vehicle_details_0".equals(tag)) {
                    return new VehicleChecklistBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_checklist_history_vehicle_details is invalid. Received: " + tag);
            case 8:
                // activity_common_settings is bound by AdsSettingsBinding. Renaming either side
                // means editing this case, since nothing else in this class ties the two together.
                if ("layout/activity_common_settings_0".equals(tag)) {
                    return new AdsSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_common_settings is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_create_edit_route_0".equals(tag)) {
                    return new RouteMapBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_create_edit_route is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_create_journey_planner_0".equals(tag)) {
                    return new JourneyPlannerCreateBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_create_journey_planner is invalid. Received: " + tag);
            case 11: {
                // This negated form behaves like the positive form used elsewhere: a wrong tag
                // throws before any binding is built, and a matching tag constructs the binding.
                // Either form can be used when adding a layout.
                if (!"layout/activity_cv_add_other_document_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_cv_add_other_document is invalid. Received: " + tag);
                }
                // Reached only after the tag check passes, so no AddDocumentBindingImpl is created
                // for a rejected tag.
                return new AddDocumentBindingImpl(view);
            }
            case 12:
                // activity_cv_fleet_manager_add_vehicle is bound by FleetFilterBinding. On the
                // next case, activity_cv_fleet_manager_list is bound by FleetManagerSearchBinding.
                if ("layout/activity_cv_fleet_manager_add_vehicle_0".equals(tag)) {
                    return new FleetFilterBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_cv_fleet_manager_add_vehicle is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_cv_fleet_manager_list_0".equals(tag)) {
                    return new FleetManagerSearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_cv_fleet_manager_list is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_cvadd_fleet_manager_0".equals(tag)) {
                    return new AddManagerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_cvadd_fleet_manager is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_cvcreate_announcement_0".equals(tag)) {
                    return new CreateAnnouncementBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_cvcreate_announcement is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_cvfleet_announcement_details_0".equals(tag)) {
                    return new AnnouncementDetailsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_cvfleet_announcement_details is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_edit_driver_manager_salary_0".equals(tag)) {
                    return new SalaryEditBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_driver_manager_salary is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_edit_expense_managment_0".equals(tag)) {
                    return new EditExpenseBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_expense_managment is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_expense_management_homescreen_0".equals(tag)) {
                    return new ExpenseManagementBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_expense_management_homescreen is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_journey_planned_list_0".equals(tag)) {
                    return new JourneyPlannedListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_journey_planned_list is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_journey_planner_get_started_0".equals(tag)) {
                    return new JourneyInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_journey_planner_get_started is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_journey_planner_summary_0".equals(tag)) {
                    return new ActivityJourneyPlannerSummaryBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_journey_planner_summary is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_lead_generation_0".equals(tag)) {
                    return new LeadGenerationBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_lead_generation is invalid. Received: " + tag);
            case 24: {
                if (!"layout/activity_leaderboard_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_leaderboard_share is invalid. Received: " + tag);
                }
                return new LeaderboardBinding(view);
            }
            case 25:
                if ("layout/activity_like_dislike_list_0".equals(tag)) {
                    return new LdaFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_like_dislike_list is invalid. Received: " + tag);
            case 26: {
                if (!"layout/activity_most_visited_places_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_most_visited_places_list is invalid. Received: " + tag);
                }
                return new VisitedPlacesBindingImpl(view);
            }
            case 27: {
                if (!"layout/activity_multi_waypoint_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_multi_waypoint is invalid. Received: " + tag);
                }
                return new NavPlanBinding(view);
            }
            case 28: {
                if (!"layout/activity_payment_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
                }
                return new PaymentHistoryBindingImpl(view);
            }
            case 29: {
                if (!"layout/activity_rewards_signup_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_rewards_signup is invalid. Received: " + tag);
                }
                return new RewardsSignupBindingImpl(view);
            }
            case 30: {
                if (!"layout/activity_rewards_welcome_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_rewards_welcome is invalid. Received: " + tag);
                }
                return new RewardsWelcomeBindingImpl(view);
            }
            case 31: {
                // activity_select_manager is bound by AlertsListBinding, and only this tag
                // comparison connects the two.
                if (!"layout/activity_select_manager_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_select_manager is invalid. Received: " + tag);
                }
                return new AlertsListBinding(view);
            }
            case 32:
                if ("layout/activity_slm_feature_list_0".equals(tag)) {
                    return new SlmFeatureListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_slm_feature_list is invalid. Received: " + tag);
            case 33: {
                if (!"layout/activity_slm_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_slm_home is invalid. Received: " + tag);
                }
                return new SlmHomeBindingImpl(view);
            }
            case 34: {
                // The literal must match the layout file name character for character, including
                // the spelling thirllophlia used here. Renaming the file without editing this
                // string makes every binding of that screen throw IllegalArgumentException.
                if (!"layout/activity_thirllophlia_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_thirllophlia_home is invalid. Received: " + tag);
                }
                return new PlaceDetailsBinding(view);
            }
            case 35: {
                // The same rule holds for activity_vc_add_vihicles: the tag literal and the
                // R.layout entry mapped to 35 must use the identical name.
                if (!"layout/activity_vc_add_vihicles_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_vc_add_vihicles is invalid. Received: " + tag);
                }
                return new VehicleListBinding(view);
            }
            case 36: {
                if (!"layout/activity_vc_checklist_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_vc_checklist_details is invalid. Received: " + tag);
                }
                return new DieselDailyBinding(view);
            }
            case 37: {
                if (!"layout/activity_vcowner_checklist_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_vcowner_checklist_history is invalid. Received: " + tag);
                }
                return new ChecklistTabBinding(view);
            }
            case 38: {
                if (!"layout/activity_vehicle_checklist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_vehicle_checklist is invalid. Received: " + tag);
                }
                return new ChecklistAlertBinding(view);
            }
            case 39:
                if ("layout/activity_vehicle_expense_0".equals(tag)) {
                    return new VehicleExpenseBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_vehicle_expense is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_vehicle_expense_type_details_0".equals(tag)) {
                    return new VehicleExpenseTypeDetailsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_vehicle_expense_type_details is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_vehicle_loan_information_0".equals(tag)) {
                    return new VehicleLoanInfoBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_vehicle_loan_information is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_view_journey_plan_0".equals(tag)) {
                    return new JourneyPlanBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_view_journey_plan is invalid. Received: " + tag);
            case 43: {
                // Internal ids 43 to 60 are the adapter_* list-item layouts. They are resolved
                // exactly like screen layouts, and each call constructs a fresh binding object for
                // the item view it is given.
                if (!"layout/adapter_buy_shield_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_buy_shield_item is invalid. Received: " + tag);
                }
                return new WarrantyPlanItemBindingImpl(view);
            }
            case 44: {
                if (!"layout/adapter_cv_select_manager_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_cv_select_manager_list is invalid. Received: " + tag);
                }
                return new FleetManagerItemBindingImpl(view);
            }
            case 45: {
                if (!"layout/adapter_dealer_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_dealer_item is invalid. Received: " + tag);
                }
                return new DealerInfoBinding(view);
            }
            case 46: {
                if (!"layout/adapter_dealer_type_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_dealer_type is invalid. Received: " + tag);
                }
                return new DealerTypeBinding(view);
            }
            case 47: {
                if (!"layout/adapter_fleet_manager_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_fleet_manager_list is invalid. Received: " + tag);
                }
                return new FleetManagerListItemBindingImpl(view);
            }
            case 48: {
                if (!"layout/adapter_fleet_manager_vehicle_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_fleet_manager_vehicle is invalid. Received: " + tag);
                }
                return new FleetManagerItemBinding(view);
            }
            case 49: {
                if (!"layout/adapter_reason_buy_shield_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_reason_buy_shield is invalid. Received: " + tag);
                }
                return new SosReasonItemBindingImpl(view);
            }
            case 50: {
                // Id 50 is the last one this method handles, because (50 - 1) / 50 = 0. Id 51
                // gives (51 - 1) / 50 = 1 and goes to createBindingForLayout2.
                if (!"layout/adapter_repair_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_repair_item is invalid. Received: " + tag);
                }
                return new DescriptionBindingImpl(view);
            }
            // Every internal id from 1 to 50 has a case above. Through getDataBinder, this default
            // is therefore reached only if a table entry in that range is added without a case.
            // Direct callers passing any other id also land here and get null.
            default:
                return null;
        }
    }

    static {
        // The initial capacity of 118 equals the number of entries put below, so the array holds
        // them all without growing during initialization. This block runs once, at class
        // initialization, before any static method of this class can read layoutIdLookup. Entries
        // appended beyond 118 only make the array grow.
        SparseIntArray sparseIntArray = new SparseIntArray(118);
        layoutIdLookup = sparseIntArray;
        // The first put goes through the local variable and the rest go through the field; both
        // refer to the same array, assigned on the line above. The numbering follows the
        // alphabetical order of the layout names, but no code relies on that order. Only each
        // value and its case label must agree.
        sparseIntArray.put(R.layout.activity_add_expense_managment, 1);
        layoutIdLookup.put(R.layout.activity_alarm, 2);
        layoutIdLookup.put(R.layout.activity_all_vehicle_alerts, 3);
        layoutIdLookup.put(R.layout.activity_announcement_comment_details, 4);
        layoutIdLookup.put(R.layout.activity_attraction_details, 5);
        layoutIdLookup.put(R.layout.activity_calendar, 6);
        layoutIdLookup.put(R.layout.activity_checklist_history_vehicle_details, 7);
        layoutIdLookup.put(R.layout.activity_common_settings, 8);
        layoutIdLookup.put(R.layout.activity_create_edit_route, 9);
        layoutIdLookup.put(R.layout.activity_create_journey_planner, 10);
        layoutIdLookup.put(R.layout.activity_cv_add_other_document, 11);
        layoutIdLookup.put(R.layout.activity_cv_fleet_manager_add_vehicle, 12);
        layoutIdLookup.put(R.layout.activity_cv_fleet_manager_list, 13);
        layoutIdLookup.put(R.layout.activity_cvadd_fleet_manager, 14);
        layoutIdLookup.put(R.layout.activity_cvcreate_announcement, 15);
        layoutIdLookup.put(R.layout.activity_cvfleet_announcement_details, 16);
        layoutIdLookup.put(R.layout.activity_edit_driver_manager_salary, 17);
        layoutIdLookup.put(R.layout.activity_edit_expense_managment, 18);
        layoutIdLookup.put(R.layout.activity_expense_management_homescreen, 19);
        layoutIdLookup.put(R.layout.activity_journey_planned_list, 20);
        layoutIdLookup.put(R.layout.activity_journey_planner_get_started, 21);
        layoutIdLookup.put(R.layout.activity_journey_planner_summary, 22);
        layoutIdLookup.put(R.layout.activity_lead_generation, 23);
        layoutIdLookup.put(R.layout.activity_leaderboard_share, 24);
        layoutIdLookup.put(R.layout.activity_like_dislike_list, 25);
        layoutIdLookup.put(R.layout.activity_most_visited_places_list, 26);
        layoutIdLookup.put(R.layout.activity_multi_waypoint, 27);
        layoutIdLookup.put(R.layout.activity_payment_history, 28);
        layoutIdLookup.put(R.layout.activity_rewards_signup, 29);
        layoutIdLookup.put(R.layout.activity_rewards_welcome, 30);
        layoutIdLookup.put(R.layout.activity_select_manager, 31);
        layoutIdLookup.put(R.layout.activity_slm_feature_list, 32);
        layoutIdLookup.put(R.layout.activity_slm_home, 33);
        layoutIdLookup.put(R.layout.activity_thirllophlia_home, 34);
        layoutIdLookup.put(R.layout.activity_vc_add_vihicles, 35);
        layoutIdLookup.put(R.layout.activity_vc_checklist_details, 36);
        layoutIdLookup.put(R.layout.activity_vcowner_checklist_history, 37);
        layoutIdLookup.put(R.layout.activity_vehicle_checklist, 38);
        layoutIdLookup.put(R.layout.activity_vehicle_expense, 39);
        layoutIdLookup.put(R.layout.activity_vehicle_expense_type_details, 40);
        layoutIdLookup.put(R.layout.activity_vehicle_loan_information, 41);
        layoutIdLookup.put(R.layout.activity_view_journey_plan, 42);
        // Ids 43 to 60 are adapter_* item layouts. Ids 61 and 62 are the day selector and event
        // child rows, and fragment_* layouts start at 63.
        layoutIdLookup.put(R.layout.adapter_buy_shield_item, 43);
        layoutIdLookup.put(R.layout.adapter_cv_select_manager_list, 44);
        layoutIdLookup.put(R.layout.adapter_dealer_item, 45);
        layoutIdLookup.put(R.layout.adapter_dealer_type, 46);
        layoutIdLookup.put(R.layout.adapter_fleet_manager_list, 47);
        layoutIdLookup.put(R.layout.adapter_fleet_manager_vehicle, 48);
        layoutIdLookup.put(R.layout.adapter_reason_buy_shield, 49);
        layoutIdLookup.put(R.layout.adapter_repair_item, 50);
        // Ids 51 to 100 are served by createBindingForLayout2, since (51 - 1) / 50 = 1 and (100 -
        // 1) / 50 = 1. Moving a layout across the 50/51 or 100/101 boundary means moving its case
        // to the matching factory as well.
        layoutIdLookup.put(R.layout.adapter_rsa_list_item_wyh, 51);
        layoutIdLookup.put(R.layout.adapter_service_history_invoice, 52);
        layoutIdLookup.put(R.layout.adapter_service_labour_item, 53);
        layoutIdLookup.put(R.layout.adapter_service_parts_item, 54);
        layoutIdLookup.put(R.layout.adapter_service_track_appointment_item, 55);
        layoutIdLookup.put(R.layout.adapter_service_track_item, 56);
        layoutIdLookup.put(R.layout.adapter_service_track_ro_item, 57);
        layoutIdLookup.put(R.layout.adapter_service_type, 58);
        layoutIdLookup.put(R.layout.adapter_timefence_add, 59);
        layoutIdLookup.put(R.layout.adapter_week_day_item, 60);
        layoutIdLookup.put(R.layout.day_select_layout, 61);
        layoutIdLookup.put(R.layout.events_list_child, 62);
        layoutIdLookup.put(R.layout.fragment_add_time_fence, 63);
        layoutIdLookup.put(R.layout.fragment_add_time_fence_vehicle, 64);
        layoutIdLookup.put(R.layout.fragment_dislike, 65);
        layoutIdLookup.put(R.layout.fragment_fleet_utilization, 66);
        layoutIdLookup.put(R.layout.fragment_flight_number_bottom_sheet, 67);
        layoutIdLookup.put(R.layout.fragment_journey_planner_settings, 68);
        layoutIdLookup.put(R.layout.fragment_like, 69);
        layoutIdLookup.put(R.layout.fragment_new_picker_cal, 70);
        layoutIdLookup.put(R.layout.fragment_occurrence_picker, 71);
        layoutIdLookup.put(R.layout.fragment_occurrence_picker_cal, 72);
        layoutIdLookup.put(R.layout.fragment_option_document_picker, 73);
        layoutIdLookup.put(R.layout.fragment_option_todo_picker, 74);
        layoutIdLookup.put(R.layout.fragment_others_document_picker, 75);
        layoutIdLookup.put(R.layout.fragment_select_vehicles, 76);
        layoutIdLookup.put(R.layout.fragment_share_picker, 77);
        layoutIdLookup.put(R.layout.fragment_share_picker_cal, 78);
        layoutIdLookup.put(R.layout.fragment_share_user_child, 79);
        layoutIdLookup.put(R.layout.fragment_time_fence_main, 80);
        layoutIdLookup.put(R.layout.fragment_time_fence_vehicle, 81);
        layoutIdLookup.put(R.layout.fragment_v_c_checklist_history_ignored, 82);
        layoutIdLookup.put(R.layout.fragment_v_c_cheklist_history_acknowledged, 83);
        layoutIdLookup.put(R.layout.fragment_vehicle_expense, 84);
        layoutIdLookup.put(R.layout.fragment_why_book_new_service, 85);
        layoutIdLookup.put(R.layout.fragment_wyh_appointment, 86);
        layoutIdLookup.put(R.layout.fragment_wyh_break_down_help, 87);
        layoutIdLookup.put(R.layout.fragment_wyh_buy_shield_status, 88);
        layoutIdLookup.put(R.layout.fragment_wyh_payment_gate_way, 89);
        layoutIdLookup.put(R.layout.fragment_wyh_ro_closed, 90);
        layoutIdLookup.put(R.layout.fragment_wyh_ro_open, 91);
        layoutIdLookup.put(R.layout.fragment_wyh_road_side_assistance, 92);
        layoutIdLookup.put(R.layout.fragment_wyh_rsa_status, 93);
        layoutIdLookup.put(R.layout.fragment_wyh_service_history_invoice, 94);
        layoutIdLookup.put(R.layout.fragment_wyh_service_history_view_invoice, 95);
        layoutIdLookup.put(R.layout.fragment_wyh_shield_purchase_confirm, 96);
        layoutIdLookup.put(R.layout.fragment_wyh_track_estimate_approve, 97);
        layoutIdLookup.put(R.layout.fragment_wyh_track_pre_invoice, 98);
        layoutIdLookup.put(R.layout.fragment_wyh_track_service, 99);
        layoutIdLookup.put(R.layout.fragment_wyh_track_service_details, 100);
        // Ids from 101 on go to createBindingForLayout3, since (101 - 1) / 50 = 2.
        layoutIdLookup.put(R.layout.fragment_wyh_view_certificate, 101);
        layoutIdLookup.put(R.layout.fragment_wyh_view_progress, 102);
        layoutIdLookup.put(R.layout.frgament_journey_planner_number_picker, 103);
        // layout_* entries occupy ids 104 to 116 and are handled in the third factory, like
        // everything from 101 on.
        layoutIdLookup.put(R.layout.layout_carousel_item, 104);
        layoutIdLookup.put(R.layout.layout_find_my_car, 105);
        layoutIdLookup.put(R.layout.layout_follower_view, 106);
        layoutIdLookup.put(R.layout.layout_home_trip_summary, 107);
        layoutIdLookup.put(R.layout.layout_home_upcoming_event, 108);
        layoutIdLookup.put(R.layout.layout_leader_view, 109);
        layoutIdLookup.put(R.layout.layout_poll_selection, 110);
        layoutIdLookup.put(R.layout.layout_select_vehicle_item, 111);
        layoutIdLookup.put(R.layout.layout_shipped_item, 112);
        layoutIdLookup.put(R.layout.layout_single_multi_selection, 113);
        layoutIdLookup.put(R.layout.layout_slm_addonlist_item, 114);
        layoutIdLookup.put(R.layout.layout_slm_feature_list_item, 115);
        layoutIdLookup.put(R.layout.layout_slm_payment_history_item, 116);
        layoutIdLookup.put(R.layout.service_track_approve_status_adapter, 117);
        // 118 is the highest id in use. A new layout can take 119 and a case in
        // createBindingForLayout3, up to 150. Id 151 gives block (151 - 1) / 50 = 3, which
        // getDataBinder has no case for, so such a layout would get null until a fourth factory
        // and case exist.
        layoutIdLookup.put(R.layout.vc_add_vehicle_list_item, 118);
    }

    @Override
    public final List collectDependencies() {
        // Returns a new list on each call, sized for the two mappers added below: one for the
        // androidx base-adapters module and one for the cropperlibrary module. Layouts those
        // modules own are not in layoutIdLookup, so this mapper returns null for them and leaves
        // them to those mappers.
        ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.torvirel.cropperlibrary.DataBinderMapperImpl());
        return list;
    }

    /**
     * Entry point for a layout with a single root view. The DataBindingComponent argument is not
     * passed to any constructor; each binding is built from the view alone. The result is null
     * when the layout is not in layoutIdLookup. When the layout is known, an exception is thrown
     * if the tag is absent or wrong.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id absent from the table reads back as 0. Internal ids start at 1, so the
        // check below separates this module's layouts from all others.
        int internalId = layoutIdLookup.get(layoutId);
        if (internalId > 0) {
            // The tag is read from the root view passed in. For a layout of this module it must
            // already be set, because the factories identify the layout variant only by this
            // value.
            Object tag = view.getTag();
            if (tag == null) {
                // A missing tag gives a plain RuntimeException here. A present but mismatched tag
                // gives an IllegalArgumentException from the factory. Both are unchecked, and
                // catching RuntimeException covers both.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 internal ids
            switch ((internalId - 1) / 50) {
                // Worked routing: id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0, so ids 1 to
                // 50 land here. Integer division truncates, which is why 1 is subtracted first.
                // Without it, id 50 would give 1 and be sent to the wrong factory.
                case 0:
                    return createBindingForLayout(internalId, view, tag);
                // Ids 51 to 100 land here: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
                case 1:
                    return createBindingForLayout2(internalId, view, tag);
                // Ids 101 to 150 land here: (101 - 1) / 50 = 2 and (118 - 1) / 50 = 2. There is no
                // case 3, so an id of 151 or more would skip every case and reach the null return
                // below.
                case 2:
                    return createBindingForLayout3(internalId, view, tag);
            }
        }
        // Reached for layouts not in the table, and for any block number that has no case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is touched, so zero-length input cannot cause an
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for layouts in layoutIdLookup. A layout
        // unknown here passes whatever tags its views carry.
        if (layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // No case builds a binding from several root views. Every path that gets past the check
        // returns null, including a known layout whose first view is tagged correctly.
        return null;
    }

    /**
     * Tags name layouts only for DataBindingUtil.bind without a layout id, which the app does not
     * use; no tag is looked up here.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, including strings that createBindingForLayout accepts, such as
        // layout/activity_alarm_0. A caller resolving a tag to a layout through this mapper
        // therefore gets no match.
        return 0;
    }

    /** The app's bindings take no variables by BR id. */
    @Override
    public String convertBrIdToString(int id) {
        // Returns null for every id, including 0.
        return null;
    }

    /**
     * Builds the binding for internal ids 51 to 100 under the same tag contract as
     * createBindingForLayout. It is private and called only from getDataBinder after the null-tag
     * check, so the tag it receives is never null.
     */
    private static ViewDataBinding createBindingForLayout2(int layoutId, View view, Object tag) {
        switch (layoutId) {
            // adapter_rsa_list_item_wyh is bound by RsaWarrantyPlanBinding. It is the first id of
            // this block, since (51 - 1) / 50 = 1.
            case 51:
                if ("layout/adapter_rsa_list_item_wyh_0".equals(tag)) {
                    return new RsaWarrantyPlanBinding(view);
                }
                throw new IllegalArgumentException("The tag for adapter_rsa_list_item_wyh is invalid. Received: " + tag);
            case 52: {
                // In the negated form a wrong tag throws before ItemServiceHistoryBinding is
                // constructed; the result matches the positive form.
                if (!"layout/adapter_service_history_invoice_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_service_history_invoice is invalid. Received: " + tag);
                }
                return new ItemServiceHistoryBinding(view);
            }
            case 53:
                if ("layout/adapter_service_labour_item_0".equals(tag)) {
                    return new ServiceInvoiceBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for adapter_service_labour_item is invalid. Received: " + tag);
            case 54:
                if ("layout/adapter_service_parts_item_0".equals(tag)) {
                    return new ServiceInvoiceItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for adapter_service_parts_item is invalid. Received: " + tag);
            case 55:
                if ("layout/adapter_service_track_appointment_item_0".equals(tag)) {
                    return new ServiceTrackBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for adapter_service_track_appointment_item is invalid. Received: " + tag);
            case 56: {
                if (!"layout/adapter_service_track_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_service_track_item is invalid. Received: " + tag);
                }
                return new CvServiceTrackBinding(view);
            }
            case 57: {
                if (!"layout/adapter_service_track_ro_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_service_track_ro_item is invalid. Received: " + tag);
                }
                return new ServiceSummaryBindingImpl(view);
            }
            case 58:
                if ("layout/adapter_service_type_0".equals(tag)) {
                    return new ServiceTypeButtonBinding(view);
                }
                throw new IllegalArgumentException("The tag for adapter_service_type is invalid. Received: " + tag);
            case 59: {
                if (!"layout/adapter_timefence_add_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_timefence_add is invalid. Received: " + tag);
                }
                return new TimeFenceItemBindingImpl(view);
            }
            case 60: {
                if (!"layout/adapter_week_day_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for adapter_week_day_item is invalid. Received: " + tag);
                }
                return new WeekDayBinding(view);
            }
            // day_select_layout is bound by WeekdayGuidelineBinding, while adapter_week_day_item
            // on the previous case uses WeekDayBinding. These are separate classes, each selected
            // by its own tag.
            case 61:
                if ("layout/day_select_layout_0".equals(tag)) {
                    return new WeekdayGuidelineBinding(view);
                }
                throw new IllegalArgumentException("The tag for day_select_layout is invalid. Received: " + tag);
            case 62:
                if ("layout/events_list_child_0".equals(tag)) {
                    return new CalendarEventBinding(view);
                }
                throw new IllegalArgumentException("The tag for events_list_child is invalid. Received: " + tag);
            case 63:
                if ("layout/fragment_add_time_fence_0".equals(tag)) {
                    return new AddTimeFenceBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_time_fence is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_add_time_fence_vehicle_0".equals(tag)) {
                    return new TimeFenceVehiclesBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_time_fence_vehicle is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_dislike_0".equals(tag)) {
                    return new DislikedListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_dislike is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_fleet_utilization_0".equals(tag)) {
                    return new FleetUtilizationBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_fleet_utilization is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_flight_number_bottom_sheet_0".equals(tag)) {
                    return new FlightNumberBottomSheetBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_flight_number_bottom_sheet is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_journey_planner_settings_0".equals(tag)) {
                    return new JourneyPlannerSettingsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_journey_planner_settings is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_like_0".equals(tag)) {
                    return new LikedListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
            case 70:
                if ("layout/fragment_new_picker_cal_0".equals(tag)) {
                    return new CalendarBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_picker_cal is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_occurrence_picker_0".equals(tag)) {
                    return new OccurrenceSeriesBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_occurrence_picker is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_occurrence_picker_cal_0".equals(tag)) {
                    return new CalendarEventItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_occurrence_picker_cal is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_option_document_picker_0".equals(tag)) {
                    return new DigiLockerDocumentUploadBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_document_picker is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_option_todo_picker_0".equals(tag)) {
                    return new TodoOptionPickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_todo_picker is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_others_document_picker_0".equals(tag)) {
                    return new DocumentPickerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_others_document_picker is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_select_vehicles_0".equals(tag)) {
                    return new FragmentSelectVehiclesBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_vehicles is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_share_picker_0".equals(tag)) {
                    return new ShareBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_picker is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_share_picker_cal_0".equals(tag)) {
                    return new ShareUserBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_picker_cal is invalid. Received: " + tag);
            case 79: {
                if (!"layout/fragment_share_user_child_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_share_user_child is invalid. Received: " + tag);
                }
                return new UserSelectItemBinding(view);
            }
            case 80:
                if ("layout/fragment_time_fence_main_0".equals(tag)) {
                    return new FragmentTimeFenceMainBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_fence_main is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_time_fence_vehicle_0".equals(tag)) {
                    return new TimeFenceVehicleItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_fence_vehicle is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_v_c_checklist_history_ignored_0".equals(tag)) {
                    return new IgnoredRecordsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_v_c_checklist_history_ignored is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_v_c_cheklist_history_acknowledged_0".equals(tag)) {
                    return new CompletedRecordsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_v_c_cheklist_history_acknowledged is invalid. Received: " + tag);
            case 84:
                if ("layout/fragment_vehicle_expense_0".equals(tag)) {
                    return new ExpenseListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_expense is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_why_book_new_service_0".equals(tag)) {
                    return new BookServiceBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_why_book_new_service is invalid. Received: " + tag);
            // fragment_wyh_appointment is bound by FleetListBinding. Further down,
            // fragment_wyh_ro_closed is bound by RecyclerListBinding.
            case 86:
                if ("layout/fragment_wyh_appointment_0".equals(tag)) {
                    return new FleetListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_appointment is invalid. Received: " + tag);
            case 87:
                if ("layout/fragment_wyh_break_down_help_0".equals(tag)) {
                    return new WyhBreakDownHelpBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_break_down_help is invalid. Received: " + tag);
            case 88:
                if ("layout/fragment_wyh_buy_shield_status_0".equals(tag)) {
                    return new FragmentWyhBuyShieldStatusBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_buy_shield_status is invalid. Received: " + tag);
            case 89: {
                // Negated form again: a wrong tag for fragment_wyh_payment_gate_way throws before
                // EPaymentWebBinding is constructed.
                if (!"layout/fragment_wyh_payment_gate_way_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_wyh_payment_gate_way is invalid. Received: " + tag);
                }
                return new EPaymentWebBinding(view);
            }
            case 90:
                if ("layout/fragment_wyh_ro_closed_0".equals(tag)) {
                    return new RecyclerListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_ro_closed is invalid. Received: " + tag);
            case 91:
                if ("layout/fragment_wyh_ro_open_0".equals(tag)) {
                    return new WyhRoOpenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_ro_open is invalid. Received: " + tag);
            case 92:
                if ("layout/fragment_wyh_road_side_assistance_0".equals(tag)) {
                    return new WyhRsaServiceBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_road_side_assistance is invalid. Received: " + tag);
            case 93:
                if ("layout/fragment_wyh_rsa_status_0".equals(tag)) {
                    return new WyhBuyRsaStatusBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_rsa_status is invalid. Received: " + tag);
            case 94:
                if ("layout/fragment_wyh_service_history_invoice_0".equals(tag)) {
                    return new InvoiceListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_service_history_invoice is invalid. Received: " + tag);
            case 95:
                if ("layout/fragment_wyh_service_history_view_invoice_0".equals(tag)) {
                    return new InvoiceApproveBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_service_history_view_invoice is invalid. Received: " + tag);
            case 96:
                if ("layout/fragment_wyh_shield_purchase_confirm_0".equals(tag)) {
                    return new WyhShieldPurchaseConfirmBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_shield_purchase_confirm is invalid. Received: " + tag);
            case 97:
                if ("layout/fragment_wyh_track_estimate_approve_0".equals(tag)) {
                    return new WyhEstimateApproveBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_track_estimate_approve is invalid. Received: " + tag);
            case 98:
                if ("layout/fragment_wyh_track_pre_invoice_0".equals(tag)) {
                    return new ServiceInvoiceTrackFragmentBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_track_pre_invoice is invalid. Received: " + tag);
            case 99:
                if ("layout/fragment_wyh_track_service_0".equals(tag)) {
                    return new WyhTrackServiceListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_track_service is invalid. Received: " + tag);
            // Id 100 is the last in this block because (100 - 1) / 50 = 1. Id 101 gives 2 and is
            // handled by createBindingForLayout3.
            case 100:
                if ("layout/fragment_wyh_track_service_details_0".equals(tag)) {
                    return new ServiceTrackDetailsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_track_service_details is invalid. Received: " + tag);
            // Every id from 51 to 100 has a case above. Through getDataBinder, this default
            // returns null only if a table entry in this range lacks its case.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for internal ids 101 to 150, of which 101 to 118 are in use, under the
     * same tag contract as the other factories. It is private and called only after the null-tag
     * check in getDataBinder.
     */
    private static ViewDataBinding createBindingForLayout3(int layoutId, View view, Object tag) {
        switch (layoutId) {
            case 101:
                if ("layout/fragment_wyh_view_certificate_0".equals(tag)) {
                    return new CertificateBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_view_certificate is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_wyh_view_progress_0".equals(tag)) {
                    return new WyhViewProgressBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wyh_view_progress is invalid. Received: " + tag);
            case 103:
                if ("layout/frgament_journey_planner_number_picker_0".equals(tag)) {
                    return new PickDurationBinding(view);
                }
                throw new IllegalArgumentException("The tag for frgament_journey_planner_number_picker is invalid. Received: " + tag);
            // layout_carousel_item is bound by FindMyCarBinding, while layout_find_my_car on the
            // next case is bound by VehicleCardBindingImpl. Go by the tag string, not the class
            // name, when tracing a layout to its binding.
            case 104:
                if ("layout/layout_carousel_item_0".equals(tag)) {
                    return new FindMyCarBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_carousel_item is invalid. Received: " + tag);
            case 105:
                if ("layout/layout_find_my_car_0".equals(tag)) {
                    return new VehicleCardBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_find_my_car is invalid. Received: " + tag);
            // layout_follower_view is bound by VehicleStatusBinding, and layout_leader_view below
            // by VehicleCardItemBinding.
            case 106: {
                if (!"layout/layout_follower_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_follower_view is invalid. Received: " + tag);
                }
                return new VehicleStatusBinding(view);
            }
            case 107:
                if ("layout/layout_home_trip_summary_0".equals(tag)) {
                    return new TripSummaryBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_home_trip_summary is invalid. Received: " + tag);
            case 108:
                if ("layout/layout_home_upcoming_event_0".equals(tag)) {
                    return new UpcomingEventBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_home_upcoming_event is invalid. Received: " + tag);
            case 109: {
                if (!"layout/layout_leader_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_leader_view is invalid. Received: " + tag);
                }
                return new VehicleCardItemBinding(view);
            }
            case 110: {
                if (!"layout/layout_poll_selection_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_poll_selection is invalid. Received: " + tag);
                }
                return new PollVoteBinding(view);
            }
            case 111: {
                if (!"layout/layout_select_vehicle_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_select_vehicle_item is invalid. Received: " + tag);
                }
                return new VehicleItemBindingImpl(view);
            }
            case 112: {
                if (!"layout/layout_shipped_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_shipped_item is invalid. Received: " + tag);
                }
                return new ProgressStatusBindingImpl(view);
            }
            case 113: {
                if (!"layout/layout_single_multi_selection_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_single_multi_selection is invalid. Received: " + tag);
                }
                return new PollOptionBindingImpl(view);
            }
            case 114:
                if ("layout/layout_slm_addonlist_item_0".equals(tag)) {
                    return new PackageSummaryBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_slm_addonlist_item is invalid. Received: " + tag);
            case 115:
                // layout_slm_feature_list_item is bound by ElementNameBinding, and the payment
                // history item two cases below by SubscriptionStatusBinding.
                if ("layout/layout_slm_feature_list_item_0".equals(tag)) {
                    return new ElementNameBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_slm_feature_list_item is invalid. Received: " + tag);
            case 116: {
                if (!"layout/layout_slm_payment_history_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_slm_payment_history_item is invalid. Received: " + tag);
                }
                return new SubscriptionStatusBinding(view);
            }
            case 117: {
                if (!"layout/service_track_approve_status_adapter_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for service_track_approve_status_adapter is invalid. Received: " + tag);
                }
                return new ApproveStatusBindingImpl(view);
            }
            // Id 118 is the last case and the highest value in layoutIdLookup. A layout added as
            // 119 needs its case in this method, alongside a new table entry.
            case 118: {
                if (!"layout/vc_add_vehicle_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for vc_add_vehicle_list_item is invalid. Received: " + tag);
                }
                return new ChecklistVehicleItemBindingImpl(view);
            }
            // Every id from 101 to 118 has a case, and ids 119 to 150 have none yet. A table entry
            // in that range added without a case makes getDataBinder return null for that layout.
            default:
                return null;
        }
    }
}
