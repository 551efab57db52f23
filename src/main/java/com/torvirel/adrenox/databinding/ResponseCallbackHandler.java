/*
 * Delivers the results of many unrelated requests to whichever screen or listener each instance
 * was made for: Retrofit responses and failures, success and error results from a place-search
 * SDK, and one fragment result. Each instance holds a final integer type and a target object.
 * Every callback switches on that type and casts the target, and often the response body, to the
 * class that branch expects, so the pair chosen at construction must match. Most HTTP branches map
 * a status to one of a few shared messages (communication_error, server_not_reachable,
 * response_timeout, info_request_failed). Accepted bodies are written into views or adapters, or
 * start follow-up requests such as a weather lookup or a live-tracking event stream. A static
 * factory separately checks a send-to-car bottom-sheet layout and returns a type 0 handler that
 * wraps some of its views.
 */
package com.torvirel.adrenox.databinding;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.serversentevent.eventsourcewrapper.SseEventSourceWrapper;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.eassist.interfaces.SosActionListener;
import com.torvirel.adrenox.eassist.model.EAssistResponse;
import com.torvirel.adrenox.epayment.interfaces.PaymentListener;
import com.torvirel.adrenox.epayment.models.PaymentResponse;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.findmycar.activities.WeatherInfoCallback;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity;
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity;
import com.torvirel.adrenox.journeyplanner.adapter.PlacesSearchAdapter;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.response.LiveTrackResponse;
import com.torvirel.adrenox.poi.activities.PoiMarkerActivity;
import com.torvirel.adrenox.remote.fragments.ClimateSettingsFragment;
import com.torvirel.adrenox.remote.fragments.RemoteFragmentW601;
import com.torvirel.adrenox.remote.model.ClimateControlResponse;
import com.torvirel.adrenox.remote.model.TyrePressure;
import com.torvirel.adrenox.remotevehiclediagnostic.activity.ControllerStatusActivity;
import com.torvirel.adrenox.remotevehiclediagnostic.activity.SafetyActivity;
import com.torvirel.adrenox.remotevehiclediagnostic.activity.VehicleStatisticsActivity;
import com.torvirel.adrenox.remotevehiclediagnostic.model.ModuleHealthStatus;
import com.torvirel.adrenox.remotevehiclediagnostic.model.SafetySystemHealth;
import com.torvirel.adrenox.remotevehiclediagnostic.model.VehicleStatusReport;
import com.torvirel.adrenox.requestaccess.activities.HomeActivity;
import com.torvirel.adrenox.rewards.activity.RewardsHomeActivity;
import com.torvirel.adrenox.rewards.models.DataModel;
import com.torvirel.adrenox.rewards.models.RewardsResponse;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceNavigationActivity;
import com.torvirel.adrenox.routeandplace.activity.ViewRoutesActivity;
import com.torvirel.adrenox.routeandplace.callbacks.PlaceCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.response.ObjectResponse;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.adrenox.routeandplace.response.ViewRoutesResponse;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.adrenox.servicelistmanager.activities.SLMHomeActivity;
import com.torvirel.adrenox.servicelistmanager.models.PackageModel;
import com.torvirel.adrenox.servicelistmanager.models.SLMVehicleSubScriptionResponse;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;
import com.torvirel.adrenox.tbtnavigation.model.PitStopsSavedResponse;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.inapprating.activity.CVInAppRatingActivity;
import com.torvirel.cv.languagesetting.model.LanguagePreferences;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callback contracts at once: Retrofit's raw Callback (onResponse, onFailure),
 * the place SDK's OnResponseCallback (onSuccess, onError) and FragmentResultListener
 * (onFragmentResult). Because the Retrofit callback is raw, each response body arrives as Object
 * and is cast in each branch to the model that branch expects. A call whose body type differs from
 * that cast throws ClassCastException inside the callback, not at the call site.
 */
public final class ResponseCallbackHandler implements Callback, OnResponseCallback, androidx.fragment.app.FragmentResultListener {
    public static ResponseCallbackHandler cachedCallbackK;
    public static ResponseCallbackHandler cachedCallbackL;
    public static ResponseCallbackHandler cachedCallbackM;
    public static ResponseCallbackHandler cachedCallbackN;
    public static ResponseCallbackHandler cachedCallbackO;
    /**
     * Selects the branch in every switch below and, through it, the type that target and the body
     * are cast to. A value with no case in a given switch runs that switch's default branch. That
     * branch uses SLMHomeActivity in onResponse and onFailure, ViewRoutesActivity in onSuccess,
     * and does nothing in onError. The field is final, so one instance serves one kind of request
     * for its whole life.
     */
    public final int callbackType;
    /**
     * Receives every result and is cast on each callback to the type the current branch needs. It
     * is public and mutable, which the type-only constructor relies on. A null target makes most
     * branches throw NullPointerException. The exceptions are the non-cancelled failure paths of
     * types 23 to 27, which test for null first and then do nothing.
     */
    public Object target;

    /**
     * Leaves target null, so the caller must assign it before any callback reaches a branch that
     * uses it.
     */
    public ResponseCallbackHandler(int i) {
        this.callbackType = i;
    }

    /**
     * Usual constructor: nothing here checks that obj fits type i, so the pairing must match the
     * casts in every branch for i.
     */
    public ResponseCallbackHandler(Object obj, int i) {
        this.callbackType = i;
        this.target = obj;
    }

    /**
     * Fixes the type at 9 and takes the target from CallbackHandler.getAlarmHandler, so the caller
     * supplies only the Application.
     */
    public ResponseCallbackHandler(Application application) {
        this.callbackType = 9;
        this.target = CallbackHandler.getAlarmHandler(application);
    }

    // Binds the send-to-car bottom sheet; throws when a required child view is missing.
    public static ResponseCallbackHandler bindSendCarView(View view) {
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException before any
        // lookup runs. The cast value is used only for its Resources in the first error message.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        // Only the sheet is looked up under the root. Every later lookup is relative to the sheet
        // or to the plan-journey view inside it, so moving a child to another level of the layout
        // makes this binding fail.
        View sheetView = ScreenHelpers.findChildView(R.id.poi_bottom_sheet_jp_send_car, view);
        // The root's resources name the missing sheet, because there is no sheet view to ask.
        if (sheetView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(coordinatorLayout.getResources().getResourceName(R.id.poi_bottom_sheet_jp_send_car)));
        }
        // missingId is set to each id just before that id is looked up, so a failed lookup leaves
        // its own id here for the final throw. For example, if checkBox_city is found but
        // checkBox_highway is not, the message ends with the resource name of checkBox_highway.
        int missingId = R.id.checkBox_city;
        CheckBox cityCheckBox = (CheckBox) ScreenHelpers.findChildView(R.id.checkBox_city, sheetView);
        // Labelled block: failing any sheet-level check, or the explicit break further in, leaves
        // the block. Control then reaches the final throw with missingId still naming the view
        // that failed.
        checks: {
            if (cityCheckBox != null) {
                missingId = R.id.checkBox_highway;
                CheckBox highwayCheckBox = (CheckBox) ScreenHelpers.findChildView(R.id.checkBox_highway, sheetView);
                if (highwayCheckBox != null) {
                    missingId = R.id.linearLayout5;
                    // linearLayout5 is only checked for presence; the found view is not kept.
                    if (((ConstraintLayout) ScreenHelpers.findChildView(R.id.linearLayout5, sheetView)) != null) {
                        // The sheet itself must be a ConstraintLayout. This is the layout that
                        // goes into the returned binding.
                        ConstraintLayout constraintLayout = (ConstraintLayout) sheetView;
                        missingId = R.id.startNavigationPlanJourney;
                        // The plan-journey view is a nested layout whose own children are checked
                        // next, against a separate counter.
                        View planJourneyView = ScreenHelpers.findChildView(R.id.startNavigationPlanJourney, sheetView);
                        if (planJourneyView != null) {
                            // A second counter tracks the plan-journey children. Their failure
                            // message is resolved with that view's resources and thrown from a
                            // different place than sheet-level failures.
                            int missingChildId = R.id.guideline6;
                            if (((Guideline) ScreenHelpers.findChildView(R.id.guideline6, planJourneyView)) != null) {
                                missingChildId = R.id.iv_info;
                                if (((ImageView) ScreenHelpers.findChildView(R.id.iv_info, planJourneyView)) != null) {
                                    missingChildId = R.id.ivWeatherIndicator;
                                    if (((ImageView) ScreenHelpers.findChildView(R.id.ivWeatherIndicator, planJourneyView)) != null) {
                                        // The plan-journey root must be a ConstraintLayout. Any
                                        // other root type throws ClassCastException instead of the
                                        // missing-view message.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) planJourneyView;
                                        missingChildId = R.id.startNavigation;
                                        if (((Button) ScreenHelpers.findChildView(R.id.startNavigation, planJourneyView)) != null) {
                                            missingChildId = R.id.tvDistance;
                                            if (((TextView) ScreenHelpers.findChildView(R.id.tvDistance, planJourneyView)) != null) {
                                                missingChildId = R.id.tvDistanceUnit;
                                                if (((TextView) ScreenHelpers.findChildView(R.id.tvDistanceUnit, planJourneyView)) != null) {
                                                    missingChildId = R.id.tvEta;
                                                    if (((TextView) ScreenHelpers.findChildView(R.id.tvEta, planJourneyView)) != null) {
                                                        missingChildId = R.id.tvEtaLabel;
                                                        if (((TextView) ScreenHelpers.findChildView(R.id.tvEtaLabel, planJourneyView)) != null) {
                                                            missingChildId = R.id.tvHours;
                                                            if (((TextView) ScreenHelpers.findChildView(R.id.tvHours, planJourneyView)) != null) {
                                                                missingChildId = R.id.tvHourtxt;
                                                                if (((TextView) ScreenHelpers.findChildView(R.id.tvHourtxt, planJourneyView)) != null) {
                                                                    missingChildId = R.id.tvMinuteTxt;
                                                                    if (((TextView) ScreenHelpers.findChildView(R.id.tvMinuteTxt, planJourneyView)) != null) {
                                                                        missingChildId = R.id.tvMinutes;
                                                                        if (((TextView) ScreenHelpers.findChildView(R.id.tvMinutes, planJourneyView)) != null) {
                                                                            missingChildId = R.id.tvTemperature;
                                                                            if (((TextView) ScreenHelpers.findChildView(R.id.tvTemperature, planJourneyView)) != null) {
                                                                                missingChildId = R.id.tvWeatherMsg;
                                                                                if (((TextView) ScreenHelpers.findChildView(R.id.tvWeatherMsg, planJourneyView)) != null) {
                                                                                    // Once every plan-journey child is present, tracking
                                                                                    // switches back to the sheet-level counter for the
                                                                                    // remaining sheet children.
                                                                                    missingId = R.id.tbt_four_options;
                                                                                    View tbtOptionsView = ScreenHelpers.findChildView(R.id.tbt_four_options, sheetView);
                                                                                    if (tbtOptionsView != null) {
                                                                                        // bind is called on the included options layout. Its
                                                                                        // return value is not kept, and anything it throws
                                                                                        // propagates out of this method.
                                                                                        TbtButtonsBinding.bind(tbtOptionsView);
                                                                                        missingId = R.id.tv_nearby;
                                                                                        if (((TextView) ScreenHelpers.findChildView(R.id.tv_nearby, sheetView)) != null) {
                                                                                            missingId = R.id.view;
                                                                                            View dividerView = ScreenHelpers.findChildView(R.id.view, sheetView);
                                                                                            if (dividerView != null) {
                                                                                                missingId = R.id.view_poi;
                                                                                                View poiView = ScreenHelpers.findChildView(R.id.view_poi, sheetView);
                                                                                                if (poiView != null) {
                                                                                                    // Reached only when all 23 lookups succeed. Only the
                                                                                                    // two check boxes, the sheet layout, the divider and
                                                                                                    // the POI view are kept. They are wrapped together
                                                                                                    // with the value 10 in a FourViewBinding, and the
                                                                                                    // new handler gets type 0 with that binding as its
                                                                                                    // target.
                                                                                                    return new ResponseCallbackHandler(new androidx.core.provider.FourViewBinding(cityCheckBox, highwayCheckBox, constraintLayout, dividerView, poiView, 10), 0);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // Reached when tbt_four_options, tv_nearby, view or
                                                                                    // view_poi is missing. missingId holds that id, and
                                                                                    // the break skips the plan-journey throw below.
                                                                                    break checks;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a plan-journey child is missing: control falls out of
                            // the nested checks with missingChildId naming that child. The name is
                            // resolved with the plan-journey view's resources.
                            throw new NullPointerException("Missing required view with ID: ".concat(planJourneyView.getResources().getResourceName(missingChildId)));
                        }
                    }
                }
            }
        }
        // Reached for a missing sheet-level view. This includes the plan-journey view itself, in
        // which case missingId is startNavigationPlanJourney.
        throw new NullPointerException("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
    }

    private void onMessage(int i, String str) {
    }

    /**
     * Handles type 19 responses for the rewards screen. When the failure flag is set, the status
     * chooses the message in the same way as the subscription branch of onResponse. A 404 gives
     * info_request_failed through the first test, 500 gives communication_error, 502 or 503 gives
     * server_not_reachable and 504 gives response_timeout. A 401 or 403 passes every test and
     * shows nothing.
     */
    private void handleRewardsResponse(Call call, Response response) {
        boolean failed = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
        RewardsHomeActivity rewardsHomeActivity = (RewardsHomeActivity) this.target;
        if (failed) {
            if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                rewardsHomeActivity.showMessage2(MahindraApplication.appContext.getString(R.string.info_request_failed));
            } else if (response.code() == 500) {
                rewardsHomeActivity.showMessage2(MahindraApplication.appContext.getString(R.string.communication_error));
            } else if (response.code() != 503 && response.code() != 502) {
                if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                    if (response.code() == 504) {
                        rewardsHomeActivity.showMessage2(MahindraApplication.appContext.getString(R.string.response_timeout));
                    }
                } else {
                    rewardsHomeActivity.showMessage2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
            } else {
                rewardsHomeActivity.showMessage2(MahindraApplication.appContext.getString(R.string.server_not_reachable));
            }
        } else if (response.isSuccessful() && response.body() != null) {
            if (((RewardsResponse) response.body()).getDataModel() != null) {
                DataModel dataModel = ((RewardsResponse) response.body()).getDataModel();
                if (dataModel != null) {
                    if (dataModel.getBalance() != null) {
                        String balance = dataModel.getBalance();
                        // The balance is shown only when it is numeric.
                        try {
                            // The parsed value is thrown away; parsing only validates. The string
                            // is shown exactly as received, so 1250.50 stays 1250.50. A value such
                            // as N/A throws, is caught, and leaves the points text as it was.
                            Double.parseDouble(balance);
                            rewardsHomeActivity.pointsText.setText(dataModel.getBalance());
                        } catch (NumberFormatException unused) {
                        }
                    }
                    // The loyalty id is written whether or not the balance was accepted.
                    rewardsHomeActivity.loyaltyIdText.setText(dataModel.getLoyaltyId());
                }
            }
        } else {
            rewardsHomeActivity.showMessage2(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles type 22 results for a PlaceCallback. A 200 with a body goes to onViewRoutesLoaded,
     * and a 200 without one reports no_view_routes. Among other codes, 401 and 403 produce no
     * callback at all, and 500 gives communication_error. 502 and 503 give server_not_reachable,
     * 504 gives response_timeout, and anything else, such as 404, gives info_request_failed.
     * Several handlers below repeat this code-to-message ladder with their own callbacks.
     */
    private void handleViewRoutesResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        PlaceCallback placeCallback = (PlaceCallback) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code != 500) {
                    switch (code) {
                        case 502:
                        case 503:
                            placeCallback.onPlaceError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        case 504:
                            placeCallback.onPlaceError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        default:
                            placeCallback.onPlaceError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                    }
                } else {
                    placeCallback.onPlaceError(MahindraApplication.appContext.getString(R.string.communication_error));
                }
            }
        } else if (response.body() != null) {
            placeCallback.onViewRoutesLoaded((ViewRoutesResponse) response.body());
        } else {
            placeCallback.onPlaceError(MahindraApplication.appContext.getString(R.string.no_view_routes));
        }
    }

    /**
     * Handles type 23 results from saving a pit stop on the turn-by-turn screen. Failures use the
     * same ladder as the view-routes handler, reported through onFailure2, and a 200 with no body
     * changes nothing.
     */
    private void handleTurnByTurnSaveResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        TurnByTurnNavigationActivity turnByTurnNavigationActivity = (TurnByTurnNavigationActivity) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code != 500) {
                    switch (code) {
                        case 502:
                        case 503:
                            turnByTurnNavigationActivity.onFailure2(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        case 504:
                            turnByTurnNavigationActivity.onFailure2(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        default:
                            turnByTurnNavigationActivity.onFailure2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                    }
                } else {
                    turnByTurnNavigationActivity.onFailure2(MahindraApplication.appContext.getString(R.string.communication_error));
                }
            }
        } else if (response.body() != null) {
            // The returned id replaces favLocId even when it is null. A save answered without an
            // id therefore clears any earlier id.
            String dataModel = ((PitStopsSavedResponse) response.body()).getDataModel();
            turnByTurnNavigationActivity.favLocId = dataModel;
            // The save button label follows the id: an id shows tbt_btn_saved and no id shows
            // save. The button is reached through a chain of casts on the activity's binding, so a
            // change in that binding's structure breaks both branches.
            if (dataModel != null) {
                ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) turnByTurnNavigationActivity.binding.__preparedStmtOfUpdateCalendarEventState).target).l).getLiveData()).setText(turnByTurnNavigationActivity.getString(R.string.tbt_btn_saved));
            } else {
                ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) turnByTurnNavigationActivity.binding.__preparedStmtOfUpdateCalendarEventState).target).l).getLiveData()).setText(turnByTurnNavigationActivity.getString(R.string.save));
            }
        }
    }

    /**
     * Handles type 24 results for a RouteMessageCallback. Unlike the other route handlers, 401 and
     * 403 are both silent and a 400 is read for a server message. Each body check walks from the
     * body to the message list, the first message and its type. A malformed body therefore falls
     * back to info_request_failed instead of throwing.
     */
    private void handleRouteActionResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        RouteMessageCallback routeMessageCallback = (RouteMessageCallback) this.target;
        if (code != 200) {
            if (code != 403) {
                if (code != 500) {
                    if (code != 400) {
                        if (code != 401) {
                            switch (code) {
                                case 502:
                                case 503:
                                    routeMessageCallback.onMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                                    break;
                                case 504:
                                    routeMessageCallback.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                                    break;
                                default:
                                    routeMessageCallback.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                                    break;
                            }
                        }
                    } else if (response.body() != null && ((RouteDatumResponse) response.body()).getResponseMessage() != null && !((RouteDatumResponse) response.body()).getResponseMessage().isEmpty() && ((RouteDatumResponse) response.body()).getResponseMessage().get(0) != null && ((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType() != null) {
                        // On a 400, only a first message typed ERROR is shown. A readable message
                        // of any other type produces no callback, and an unreadable body gives
                        // info_request_failed.
                        if ("ERROR".equals(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType())) {
                            routeMessageCallback.onMessage(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getMessage());
                        }
                    } else {
                        routeMessageCallback.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else {
                    routeMessageCallback.onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                }
            }
        } else if (response.body() != null && ((RouteDatumResponse) response.body()).getResponseMessage() != null && !((RouteDatumResponse) response.body()).getResponseMessage().isEmpty() && ((RouteDatumResponse) response.body()).getResponseMessage().get(0) != null && ((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType() != null) {
            // On a 200, a first message typed SUCCESS calls onEmpty with no text. Any other type,
            // for example WARNING with the text Route exists, passes Route exists to onMessage.
            if ("SUCCESS".equals(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType())) {
                RouteDatumResponse routeDatumResponse = (RouteDatumResponse) response.body();
                routeMessageCallback.onEmpty();
            } else {
                routeMessageCallback.onMessage(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getMessage());
            }
        } else {
            routeMessageCallback.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles type 25 results for a RouteDetailCallback and uses the shared ladder for failures. A
     * 200 is accepted only when the first response message is typed SUCCESS, and the whole body
     * then goes to onRouteLoaded. An empty list, a different type or no body gives
     * info_request_failed.
     */
    private void handleRouteDetailsResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        RouteDetailCallback routeDetailCallback = (RouteDetailCallback) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code != 500) {
                    switch (code) {
                        case 502:
                        case 503:
                            routeDetailCallback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        case 504:
                            routeDetailCallback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        default:
                            routeDetailCallback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                    }
                } else {
                    routeDetailCallback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.communication_error));
                }
            }
        } else if (response.body() != null && ((RouteDatumResponse) response.body()).getResponseMessage() != null && !((RouteDatumResponse) response.body()).getResponseMessage().isEmpty() && "SUCCESS".equals(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType())) {
            routeDetailCallback.onRouteLoaded((RouteDatumResponse) response.body());
        } else {
            routeDetailCallback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles type 26 results for a RouteStatusCallback. A 200 counts as complete only when the
     * body's data model is typed SUCCESS, which calls onComplete without passing any data. Any
     * other type reports info_request_failed, and failures use the shared ladder through onError.
     */
    private void handleStatusResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        RouteStatusCallback routeStatusCallback = (RouteStatusCallback) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code != 500) {
                    switch (code) {
                        case 502:
                        case 503:
                            routeStatusCallback.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        case 504:
                            routeStatusCallback.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        default:
                            routeStatusCallback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                    }
                } else {
                    routeStatusCallback.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                }
            }
        } else if (((ObjectResponse) response.body()).getDataModel() != null && "SUCCESS".equals(((ObjectResponse) response.body()).getDataModel().getType())) {
            routeStatusCallback.onComplete();
        } else {
            routeStatusCallback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles type 27 results. A 200 hands the body to onResponseLoaded as a ValidationResponse
     * without any check, so an empty 200 delivers null and the callback must accept it. Failures
     * go through the shared ladder to onResponseError.
     */
    private void handleRouteStatisticsResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        RouteResponseCallback routeResponseCallback = (RouteResponseCallback) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code != 500) {
                    switch (code) {
                        case 502:
                        case 503:
                            routeResponseCallback.onResponseError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        case 504:
                            routeResponseCallback.onResponseError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        default:
                            routeResponseCallback.onResponseError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                    }
                } else {
                    routeResponseCallback.onResponseError(MahindraApplication.appContext.getString(R.string.communication_error));
                }
            }
        } else {
            routeResponseCallback.onResponseLoaded((ValidationResponse) response.body());
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        // The request key is ignored, so every result delivered to this listener is treated as a
        // remote command. Bundle.getInt returns 0 when remote_command is absent, and that 0 is
        // still forwarded. The target is cast to RemoteFragmentW601 whatever callbackType holds.
        int command = bundle.getInt("remote_command");
        ((RemoteFragmentW601) this.target).requestCommand(command);
    }

    @Override
    public void onError(int i, String str) {
        // Error callback from the place SDK, keyed by the same type as onSuccess. The integer code
        // is ignored, and the SDK's message is used only by the two toast branches. Types 4 and 6
        // write the same fallback text their success branch uses for an empty result, so a failed
        // lookup and one that found nothing look the same. Type 18 only stops the pull-to-refresh
        // spinner, and other types do nothing.
        switch (this.callbackType) {
            case 4:
                ((FuelInfoEditActivity) this.target).locationField.setText("");
                return;
            case 6:
                ((SaveAndEditGeoFenceActivity) this.target).searchAddressText.setText("Address not found");
                return;
            case 8:
                ((SearchPlaceAndPoiActivity) this.target).showToast(str);
                return;
            case 11: {
                int i2 = PoiMarkerActivity.DEFAULT_TYPE;
                return;
            }
            case 18: {
                SwipeRefreshLayout swipeRefreshLayout = ((HomeActivity) this.target).refreshLayout;
                // The spinner is stopped only while it is refreshing, so a repeated error leaves
                // it unchanged.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            case 20:
                ((RouteAndPlaceNavigationActivity) this.target).showToast(str);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        String str;
        // Network-level failure path. Unless a case notes otherwise, each type handles failures
        // the same way. On a cancelled call, only an InterruptedIOException is reported, as
        // info_request_failed, and other cancellations are silent. On a live call, any IOException
        // is reported as response_timeout and any other Throwable as info_request_failed. For
        // example, both a SocketTimeoutException and an UnknownHostException on a live call are
        // IOExceptions and show response_timeout.
        switch (this.callbackType) {
            case 1:
                com.bumptech.glide.d.logApiFailure(call, th);
                // Type 1 tests the message text instead of the exception class on a live call. A
                // Throwable whose message is Timeout, in any letter case, gives response_timeout,
                // while one with the message Connection reset gives info_request_failed. Every
                // reported SOS failure carries status 0.
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        ((SosActionListener) this.target).onSosError(0, MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if ("timeout".equalsIgnoreCase(th.getMessage())) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((SosActionListener) this.target).onSosError(0, str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((SosActionListener) this.target).onSosError(0, str);
                }
                return;
            // Types 2, 10, 15, 16, 17, 19 and 22 follow the general rule unchanged, each through
            // its own error method.
            case 2:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((PaymentListener) this.target).onPaymentError(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((PaymentListener) this.target).onPaymentError(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((PaymentListener) this.target).onPaymentError(str);
                }
                return;
            case 3: {
                com.bumptech.glide.d.logApiFailure(call, th);
                int i = FindMyCarActivity.initialValue;
                // Type 3 is the location-key request of the find-my-car screen. Its loader is
                // dismissed on every failure, but the weather error is shown only when the call
                // was not cancelled. A cancelled request therefore ends quietly whatever the
                // exception.
                FindMyCarActivity findMyCarActivity = (FindMyCarActivity) this.target;
                findMyCarActivity.dismissLoader();
                if (!call.isCanceled()) {
                    findMyCarActivity.showErrorMessage(findMyCarActivity.getResources().getString(R.string.unable_to_find_weather_info));
                }
                return;
            }
            case 10:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((LiveTrackingActivity) this.target).showTrackingError(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((LiveTrackingActivity) this.target).showTrackingError(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((LiveTrackingActivity) this.target).showTrackingError(str);
                }
                return;
            case 14:
                // Type 14 neither logs nor checks for cancellation, so a cancelled climate request
                // still shows a dialog: response_timeout for an IOException, info_request_failed
                // otherwise.
                if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((ClimateSettingsFragment) this.target).showMessageDialog(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((ClimateSettingsFragment) this.target).showMessageDialog(str);
                }
                return;
            case 15:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SafetyActivity) this.target).onError(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((SafetyActivity) this.target).onError(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((SafetyActivity) this.target).onError(str);
                }
                return;
            case 16:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((ControllerStatusActivity) this.target).protocol(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((ControllerStatusActivity) this.target).protocol(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((ControllerStatusActivity) this.target).protocol(str);
                }
                return;
            case 17:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((VehicleStatisticsActivity) this.target).onError(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((VehicleStatisticsActivity) this.target).onError(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((VehicleStatisticsActivity) this.target).onError(str);
                }
                return;
            case 19:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RewardsHomeActivity) this.target).showMessage2(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((RewardsHomeActivity) this.target).showMessage2(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((RewardsHomeActivity) this.target).showMessage2(str);
                }
                return;
            case 22:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((PlaceCallback) this.target).onPlaceError(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((PlaceCallback) this.target).onPlaceError(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((PlaceCallback) this.target).onPlaceError(str);
                }
                return;
            case 23:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((TurnByTurnNavigationActivity) this.target).onFailure2(str);
                    }
                } else if (((TurnByTurnNavigationActivity) this.target) != null) {
                    if (th instanceof IOException) {
                        str = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((TurnByTurnNavigationActivity) this.target).onFailure2(str);
                    } else {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((TurnByTurnNavigationActivity) this.target).onFailure2(str);
                    }
                }
                return;
            case 24:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteMessageCallback) this.target).onMessage(str);
                    }
                } else if (((RouteMessageCallback) this.target) != null) {
                    if (th instanceof IOException) {
                        str = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((RouteMessageCallback) this.target).onMessage(str);
                    } else {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteMessageCallback) this.target).onMessage(str);
                    }
                }
                return;
            case 25:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteDetailCallback) this.target).onRouteLoadError(str);
                    }
                } else if (((RouteDetailCallback) this.target) != null) {
                    if (th instanceof IOException) {
                        str = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((RouteDetailCallback) this.target).onRouteLoadError(str);
                    } else {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteDetailCallback) this.target).onRouteLoadError(str);
                    }
                }
                return;
            case 26:
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteStatusCallback) this.target).onError(str);
                    }
                } else if (((RouteStatusCallback) this.target) != null) {
                    if (th instanceof IOException) {
                        str = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((RouteStatusCallback) this.target).onError(str);
                    } else {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteStatusCallback) this.target).onError(str);
                    }
                }
                return;
            case 27:
                com.bumptech.glide.d.logApiFailure(call, th);
                // Type 27 reports a cancelled call for any Throwable, not only
                // InterruptedIOException, and always with info_request_failed.
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteResponseCallback) this.target).onResponseError(str);
                    } else {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteResponseCallback) this.target).onResponseError(str);
                    }
                } else if (((RouteResponseCallback) this.target) != null) {
                    if (th instanceof IOException) {
                        str = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((RouteResponseCallback) this.target).onResponseError(str);
                    } else {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RouteResponseCallback) this.target).onResponseError(str);
                    }
                }
                return;
            default:
                // Any type without its own case reports through SLMHomeActivity.showError, so its
                // target must be that activity.
                com.bumptech.glide.d.logApiFailure(call, th);
                if (call.isCanceled()) {
                    if (th instanceof InterruptedIOException) {
                        str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SLMHomeActivity) this.target).showError(str);
                    }
                } else if (th instanceof IOException) {
                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((SLMHomeActivity) this.target).showError(str);
                } else {
                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((SLMHomeActivity) this.target).showError(str);
                }
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String str;
        // Dispatches a completed HTTP exchange by type. Types 19 and 22 to 27 go to the private
        // handlers above, and the rest are handled inline. A response here can carry any status,
        // so each branch separates error codes from bodies itself.
        switch (this.callbackType) {
            case 1: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                SosActionListener sosActionListener = (SosActionListener) this.target;
                // For a 200, the SOS counts as triggered unless the body carries a response
                // message and a statusCode of 204 or 400. Only then is the body's message sent to
                // onSosError with that status. A body with statusCode 204 and a message is an
                // error; one with statusCode 200, no message or no body at all counts as
                // triggered.
                if (code == 200) {
                    if (response.body() == null || ((EAssistResponse) response.body()).getResponseMessage() == null || (((EAssistResponse) response.body()).getStatusCode().intValue() != 204 && ((EAssistResponse) response.body()).getStatusCode().intValue() != 400)) {
                        sosActionListener.onSosTriggered();
                        return;
                    }
                    String message = ((EAssistResponse) response.body()).getResponseMessage().getMessage();
                    sosActionListener.onSosError(((EAssistResponse) response.body()).getStatusCode(), message);
                } else if (code != 401 && code != 403) {
                    if (code != 500) {
                        switch (code) {
                            case 502:
                            case 503:
                                str = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                break;
                            case 504:
                                str = MahindraApplication.appContext.getString(R.string.response_timeout);
                                break;
                            default:
                                str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                break;
                        }
                    } else {
                        str = MahindraApplication.appContext.getString(R.string.communication_error);
                    }
                    sosActionListener.onSosError(response.code(), str);
                }
                return;
            }
            case 2: {
                // Payments use the same failure-flag ladder as the rewards handler. A successful
                // response with a body goes whole to onPaymentResponse.
                boolean failed = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                PaymentListener paymentListener = (PaymentListener) this.target;
                if (failed) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        paymentListener.onPaymentError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    } else if (response.code() == 500) {
                        paymentListener.onPaymentError(MahindraApplication.appContext.getString(R.string.communication_error));
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                            if (response.code() == 504) {
                                paymentListener.onPaymentError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            }
                        } else {
                            paymentListener.onPaymentError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    } else {
                        paymentListener.onPaymentError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    paymentListener.onPaymentResponse((PaymentResponse) response.body());
                } else {
                    paymentListener.onPaymentError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                return;
            }
            case 3: {
                com.bumptech.glide.d.logApiResponse(call, response);
                // Type 3 first resolves a location key for the weather lookup, read from the Key
                // member of a Gson JsonObject.
                JsonObject jsonObject = (JsonObject) response.body();
                FindMyCarActivity findMyCarActivity = (FindMyCarActivity) this.target;
                if (jsonObject != null) {
                    // toString on a JsonElement returns its JSON text, so a string value keeps its
                    // quotes; stripping every non-digit then leaves only the digits. For example,
                    // the quoted value 204842 becomes 204842, and the quoted value ab-12 becomes
                    // 12.
                    String key = jsonObject.get("Key").toString();
                    int i = FindMyCarActivity.initialValue;
                    String replaceAll = Pattern.compile("[^0-9]").matcher(key).replaceAll("");
                    try {
                        // The weather request is chained from here, and its result goes to a
                        // WeatherInfoCallback for the same activity. Any exception while building
                        // or enqueuing it is caught and dropped.
                        ServiceFactory.getInstance().apiService.getCurrentWeather(MahindraApplication.getInstance().getJwtToken(), replaceAll).enqueue(new WeatherInfoCallback(findMyCarActivity));
                    } catch (Exception unused) {
                        // Request setup errors are ignored.
                    }
                } else {
                    // No body, which Retrofit also gives for any non-2xx status, ends the flow:
                    // the loader is dismissed and the weather error is shown.
                    int i2 = FindMyCarActivity.initialValue;
                    findMyCarActivity.dismissLoader();
                    findMyCarActivity.showErrorMessage(findMyCarActivity.getResources().getString(R.string.unable_to_find_weather_info));
                }
                return;
            }
            case 10: {
                // Live tracking uses independent tests on the failure path, and at most one of
                // them matches a given code. 500 gives communication_error, 502 or 503
                // server_not_reachable, and 504 response_timeout. A code outside the six listed
                // gives info_request_failed, and 401 or 403 gives nothing.
                boolean failed = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                LiveTrackingActivity liveTrackingActivity = (LiveTrackingActivity) this.target;
                if (failed) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        liveTrackingActivity.showTrackingError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    } else {
                        if (response.code() == 500) {
                            liveTrackingActivity.showTrackingError(MahindraApplication.appContext.getString(R.string.communication_error));
                        }
                        if (response.code() == 503 || response.code() == 502) {
                            liveTrackingActivity.showTrackingError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        }
                        if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            liveTrackingActivity.showTrackingError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                        if (response.code() == 504) {
                            liveTrackingActivity.showTrackingError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Tracking starts only when the body's own statusCode is 200. Any other value
                    // shows info_request_failed, as does a response that is not successful or has
                    // no body.
                    if (((LiveTrackResponse) response.body()).getStatusCode().intValue() == 200) {
                        // The activity is set as both the callback and the event listener of the
                        // shared wrapper before the stream request is built and enqueued.
                        SseEventSourceWrapper.getInstance().callback = liveTrackingActivity;
                        SseEventSourceWrapper.getInstance().eventListener = liveTrackingActivity;
                        SseEventSourceWrapper instance = SseEventSourceWrapper.getInstance();
                        // The VIN is appended directly to registerUrl; no separator is added here.
                        String str2 = SseEventSourceWrapper.registerUrl + liveTrackingActivity.vin;
                        okhttp3.Request.Builder e = new okhttp3.Request.Builder();
                        // The token from getJwtToken goes into the Authorization header unchanged,
                        // with no scheme prefix added here.
                        e.addHeader("Authorization", MahindraApplication.getInstance().getJwtToken());
                        e.addHeader("User-Agent", "Android");
                        e.url(str2);
                        okhttp3.Request b2 = e.build();
                        com.google.android.play.core.splitcompat.ResultCallbackDispatcher dVar = instance.eventSource;
                        CalendarEventsDao calendarEventsDao = new CalendarEventsDao();
                        TimeUnit.SECONDS.toMillis(3L);
                        String str3 = b2.method();
                        // OkHttp's Request.Builder defaults to GET when no method is set, so the
                        // request just built passes this check. It throws only if the builder
                        // above is made to set another method.
                        if (!"GET".equals(str3)) {
                            throw new IllegalArgumentException("Request must be GET: " + str3);
                        }
                        // The request and the wrapper are stored on the CalendarEventsDao
                        // instance. That instance also receives the client and the call below, and
                        // so holds the whole connection.
                        calendarEventsDao.insertAdapter = b2;
                        calendarEventsDao.database = instance;
                        // The client comes from the target of the wrapper's eventSource. A null
                        // there throws AssertionError, an Error that nothing here catches, so it
                        // escapes onResponse.
                        if ((calendarEventsDao.upsertAdapter = (okhttp3.OkHttpClient) dVar.target) == null) {
                            throw new AssertionError("Client is null");
                        }
                        // header(), unlike addHeader(), replaces any existing value, so these
                        // settings override whatever the copied request carried. Any
                        // Accept-Encoding value, even an empty one, stops OkHttp from adding its
                        // own gzip header. Accept and Cache-Control ask for an uncached event
                        // stream.
                        okhttp3.Request.Builder b3 = ((okhttp3.Request) calendarEventsDao.insertAdapter).newBuilder();
                        b3.header("Accept-Encoding", "");
                        b3.header("Accept", "text/event-stream");
                        b3.header("Cache-Control", "no-cache");
                        // A stored event id is sent as Last-Event-Id so the server can resume from
                        // it. When queryAdapter is null, the header is left out.
                        String str4 = (String) calendarEventsDao.queryAdapter;
                        if (str4 != null) {
                            b3.header("Last-Event-Id", str4);
                        }
                        // newCall's result is cast to OkHttp's RealCall and kept in deleteAdapter,
                        // so the call stays reachable after this method returns.
                        okhttp3.internal.connection.RealCall call2 = (okhttp3.internal.connection.RealCall) ((okhttp3.OkHttpClient) calendarEventsDao.upsertAdapter).newCall(b3.build());
                        calendarEventsDao.deleteAdapter = call2;
                        // The call is enqueued asynchronously through the Firebase Performance
                        // wrapper. The wrapper reports to the CallbackDispatcher built with the
                        // CalendarEventsDao and the value 10, and onResponse returns without
                        // waiting for the stream.
                        FirebasePerfOkHttpClient.enqueue(call2, new com.google.android.material.snackbar.CallbackDispatcher(calendarEventsDao, 10));
                        // The connection holder is stored on the wrapper only after its call has
                        // been enqueued.
                        instance.scheduledLinkDao = calendarEventsDao;
                        // Between 18:00 and midnight, every sixth visit opens the in-app rating screen.
                        try {
                            // Calendar fields 11, 12, 13 and 5 are HOUR_OF_DAY, MINUTE, SECOND and
                            // DAY_OF_MONTH. The window therefore runs from today at 18:00:00 to
                            // the next midnight, with milliseconds left at their current value. At
                            // 21:30 the count advances; at 17:59 or 00:10 it does not. Any
                            // exception in this block is swallowed, so it cannot undo the stream
                            // start above.
                            Calendar instance2 = Calendar.getInstance();
                            Calendar instance3 = Calendar.getInstance();
                            instance3.set(11, 18);
                            instance3.set(12, 0);
                            instance3.set(13, 0);
                            Calendar instance4 = Calendar.getInstance();
                            instance4.set(11, 0);
                            instance4.set(12, 0);
                            instance4.set(13, 0);
                            instance4.add(5, 1);
                            if (instance2.after(instance3) && instance2.before(instance4)) {
                                // The counter is stored before it is compared. Starting from 0,
                                // five visits inside the window store 1 to 5. The sixth stores 6,
                                // which exceeds 5, so the counter is reset to 0 and the rating
                                // screen is considered.
                                LanguagePreferences.setLiveTrackingPageCount(liveTrackingActivity.getApplicationContext(), LanguagePreferences.getLiveTrackingPageCount(liveTrackingActivity.getApplicationContext()).intValue() + 1);
                                if (LanguagePreferences.getLiveTrackingPageCount(liveTrackingActivity.getApplicationContext()).intValue() > 5) {
                                    LanguagePreferences.setLiveTrackingPageCount(liveTrackingActivity.getApplicationContext(), 0);
                                    Intent intent = new Intent(liveTrackingActivity, CVInAppRatingActivity.class);
                                    // The counter is reset even when the application is not yet
                                    // initialized. In that case the sixth visit passes without
                                    // opening the screen.
                                    if (MahindraApplication.getInstance().initialized) {
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        liveTrackingActivity.startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception unused2) {
                        }
                    } else {
                        liveTrackingActivity.showTrackingError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else {
                    liveTrackingActivity.showTrackingError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                return;
            }
            case 14: {
                // Climate control results are not logged. Failures use the shared ladder through
                // showMessageDialog. On a 200, a body with a response message and a statusCode
                // other than 200 shows the server's text; for example statusCode 409 with the text
                // Vehicle busy shows Vehicle busy. That text falls back to server_not_reachable
                // when missing. With statusCode 200 the success dialog runs, and a body without a
                // message shows server_not_reachable.
                int code2 = response.code();
                ClimateSettingsFragment climateSettingsFragment = (ClimateSettingsFragment) this.target;
                if (code2 != 200) {
                    if (code2 != 401 && code2 != 403) {
                        if (code2 != 500) {
                            switch (code2) {
                                case 502:
                                case 503:
                                    str = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    break;
                                case 504:
                                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    break;
                                default:
                                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    break;
                            }
                        } else {
                            str = MahindraApplication.appContext.getString(R.string.communication_error);
                        }
                        climateSettingsFragment.showMessageDialog(str);
                    }
                } else if (response.body() != null && ((ClimateControlResponse) response.body()).getResponseMessage() != null && ((ClimateControlResponse) response.body()).getStatusCode().intValue() != 200) {
                    if (((ClimateControlResponse) response.body()).getResponseMessage() != null && ((ClimateControlResponse) response.body()).getResponseMessage().getMessage() != null) {
                        climateSettingsFragment.showMessageDialog(((ClimateControlResponse) response.body()).getResponseMessage().getMessage());
                    } else {
                        climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    }
                } else if (response.body() != null && ((ClimateControlResponse) response.body()).getResponseMessage() != null) {
                    ((ClimateControlResponse) response.body()).getResponseMessage();
                    // The loader is dismissed before the full-screen success dialog is built.
                    climateSettingsFragment.dismissLoading();
                    Context context = climateSettingsFragment.getContext();
                    Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                    // Window.FEATURE_NO_TITLE is 1 and Gravity.CENTER is 17. Clearing the bit with
                    // value 4 removes FLAG_BLUR_BEHIND, and -1 for both dimensions is
                    // MATCH_PARENT. Together they give a centred, full-screen overlay without
                    // blur.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_screen);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.gravity = 17;
                    attributes.flags &= -5;
                    window.setAttributes(attributes);
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.show();
                    // After 2000 ms, a DispatchRunnable built with 5 receives the fragment and the
                    // dialog. The no-argument Handler binds to the current thread's looper, which
                    // is the main thread when Retrofit uses its default Android callback executor.
                    new Handler().postDelayed(new DispatchRunnable(5, climateSettingsFragment, dialog), 2000L);
                    // The fragment's climate data is published application-wide only after a
                    // successful command, and before the delayed task runs.
                    MahindraApplication.getInstance().climateControlData = climateSettingsFragment.climateDataModel;
                } else {
                    climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                }
                return;
            }
            case 15: {
                // Safety status: failures use the shared ladder through onError, a 200 without a
                // body reports failed, and a body fills the screen.
                com.bumptech.glide.d.logApiResponse(call, response);
                int code3 = response.code();
                if (code3 != 200) {
                    if (code3 != 401 && code3 != 403) {
                        if (code3 != 500) {
                            switch (code3) {
                                case 502:
                                case 503:
                                    str = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    break;
                                case 504:
                                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    break;
                                default:
                                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    break;
                            }
                        } else {
                            str = MahindraApplication.appContext.getString(R.string.communication_error);
                        }
                        ((SafetyActivity) this.target).onError(str);
                    }
                } else if (response.body() != null) {
                    SafetySystemHealth safetySystemHealth = (SafetySystemHealth) response.body();
                    SafetyActivity safetyActivity = (SafetyActivity) this.target;
                    // hideLoader is skipped once the activity is finishing, but the icon and text
                    // updates below still run.
                    if (!safetyActivity.isFinishing()) {
                        safetyActivity.hideLoader();
                    }
                    if (safetySystemHealth != null) {
                        // Each system accepts only GREEN, shown as a tick, or RED, shown as an
                        // error icon. Any other value, such as AMBER, leaves that icon as it was.
                        // The comparison is case-sensitive, so green matches neither.
                        if (safetySystemHealth.getAbsOrEspHealth().equals("GREEN")) {
                            safetyActivity.absIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (safetySystemHealth.getAbsOrEspHealth().equals("RED")) {
                            safetyActivity.absIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (safetySystemHealth.getAirBagHealth().equals("GREEN")) {
                            safetyActivity.airbagIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (safetySystemHealth.getAirBagHealth().equals("RED")) {
                            safetyActivity.airbagIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (safetySystemHealth.getElectricPowerSteeringHealth().equals("GREEN")) {
                            safetyActivity.steeringIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (safetySystemHealth.getElectricPowerSteeringHealth().equals("RED")) {
                            safetyActivity.steeringIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (safetySystemHealth.getAdvancedDriverAssistSystem().equals("GREEN")) {
                            safetyActivity.assistIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (safetySystemHealth.getAdvancedDriverAssistSystem().equals("RED")) {
                            safetyActivity.assistIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        // PAB status is a boolean, so both its text and its colour are always set:
                        // rvd_enabled with color52BE96, or rvd_disabled with colorBC3434.
                        if (safetySystemHealth.getPabStatusEnabled()) {
                            safetyActivity.pabStatusIcon.setText(safetyActivity.getString(R.string.rvd_enabled));
                            safetyActivity.pabStatusIcon.setTextColor(ContextCompat.getColor(safetyActivity, R.color.color52BE96));
                        } else {
                            safetyActivity.pabStatusIcon.setText(safetyActivity.getString(R.string.rvd_disabled));
                            safetyActivity.pabStatusIcon.setTextColor(ContextCompat.getColor(safetyActivity, R.color.colorBC3434));
                        }
                        // The tyre values come from the activity's own tyrePressure field, not
                        // from this response, so they show whatever was stored there earlier. A
                        // null field leaves all eight tyre views untouched.
                        TyrePressure tyrePressure = safetyActivity.tyrePressure;
                        if (tyrePressure != null) {
                            // A null temperature shows -- ℃; any other value shows formatDecimal's
                            // text followed by a space and ℃.
                            safetyActivity.frontLeftAc.setText(tyrePressure.getFrLeTyTemp() != null ? android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(safetyActivity.tyrePressure.getFrLeTyTemp()), " ℃") : "-- ℃");
                            safetyActivity.frontRightAc.setText(safetyActivity.tyrePressure.getFrRiTyTemp() != null ? android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(safetyActivity.tyrePressure.getFrRiTyTemp()), " ℃") : "-- ℃");
                            safetyActivity.rearLeftAc.setText(safetyActivity.tyrePressure.getReLeTyTemp() != null ? android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(safetyActivity.tyrePressure.getReLeTyTemp()), " ℃") : "-- ℃");
                            safetyActivity.rearRightAc.setText(safetyActivity.tyrePressure.getReRiTyTemp() != null ? android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(safetyActivity.tyrePressure.getReRiTyTemp()), " ℃") : "-- ℃");
                            // 255 marks an unavailable pressure reading.
                            if (safetyActivity.tyrePressure.getFrLeTy().doubleValue() == 255.0d) {
                                // The check is an exact double comparison, so a boxed 255 matches
                                // while 254.9 is formatted. Other readings go through
                                // roundToTwoDecimals and get a space and the tyre_pressure_type
                                // text appended.
                                safetyActivity.frontLeftPressure.setText("--");
                            } else {
                                safetyActivity.frontLeftPressure.setText(CommonHelper.roundToTwoDecimals(safetyActivity.tyrePressure.getFrLeTy()) + " " + safetyActivity.getString(R.string.tyre_pressure_type));
                            }
                            if (safetyActivity.tyrePressure.getFrRiTy().doubleValue() == 255.0d) {
                                safetyActivity.frontRightPressure.setText("--");
                            } else {
                                safetyActivity.frontRightPressure.setText(CommonHelper.roundToTwoDecimals(safetyActivity.tyrePressure.getFrRiTy()) + " " + safetyActivity.getString(R.string.tyre_pressure_type));
                            }
                            if (safetyActivity.tyrePressure.getReLeTy().doubleValue() == 255.0d) {
                                safetyActivity.rearLeftPressure.setText("--");
                            } else {
                                safetyActivity.rearLeftPressure.setText(CommonHelper.roundToTwoDecimals(safetyActivity.tyrePressure.getReLeTy()) + " " + safetyActivity.getString(R.string.tyre_pressure_type));
                            }
                            if (safetyActivity.tyrePressure.getReRiTy().doubleValue() == 255.0d) {
                                safetyActivity.rearRightPressure.setText("--");
                            } else {
                                safetyActivity.rearRightPressure.setText(CommonHelper.roundToTwoDecimals(safetyActivity.tyrePressure.getReRiTy()) + " " + safetyActivity.getString(R.string.tyre_pressure_type));
                            }
                        }
                    }
                } else {
                    ((SafetyActivity) this.target).onError("failed");
                }
                return;
            }
            case 16: {
                // Controller status follows the safety branch. The shared ladder reports through
                // protocol, and a 200 without a body reports Scanning failed.
                com.bumptech.glide.d.logApiResponse(call, response);
                int code4 = response.code();
                if (code4 != 200) {
                    if (code4 != 401 && code4 != 403) {
                        if (code4 != 500) {
                            switch (code4) {
                                case 502:
                                case 503:
                                    str = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    break;
                                case 504:
                                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    break;
                                default:
                                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    break;
                            }
                        } else {
                            str = MahindraApplication.appContext.getString(R.string.communication_error);
                        }
                        ((ControllerStatusActivity) this.target).protocol(str);
                    }
                } else if (response.body() != null) {
                    ModuleHealthStatus moduleHealthStatus = (ModuleHealthStatus) response.body();
                    ControllerStatusActivity controllerStatusActivity = (ControllerStatusActivity) this.target;
                    if (!controllerStatusActivity.isFinishing()) {
                        controllerStatusActivity.hideLoader();
                    }
                    if (moduleHealthStatus != null) {
                        // Seven modules follow the same rule as the safety systems: GREEN sets a
                        // tick, RED an error icon, and any other value leaves the icon unchanged.
                        if (moduleHealthStatus.getEngineHealth().equals("GREEN")) {
                            controllerStatusActivity.engineIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (moduleHealthStatus.getEngineHealth().equals("RED")) {
                            controllerStatusActivity.engineIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (moduleHealthStatus.getBodyComputerHealth().equals("GREEN")) {
                            controllerStatusActivity.bodyComputerIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (moduleHealthStatus.getBodyComputerHealth().equals("RED")) {
                            controllerStatusActivity.bodyComputerIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (moduleHealthStatus.getTransmissionHealth().equals("GREEN")) {
                            controllerStatusActivity.transmissionIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (moduleHealthStatus.getTransmissionHealth().equals("RED")) {
                            controllerStatusActivity.transmissionIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (moduleHealthStatus.getDoorHandleModuleHealth().equals("GREEN")) {
                            controllerStatusActivity.doorHandleModuleIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (moduleHealthStatus.getDoorHandleModuleHealth().equals("RED")) {
                            controllerStatusActivity.doorHandleModuleIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (moduleHealthStatus.getSmartCoreHealth().equals("GREEN")) {
                            controllerStatusActivity.smartCoreIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (moduleHealthStatus.getSmartCoreHealth().equals("RED")) {
                            controllerStatusActivity.smartCoreIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (moduleHealthStatus.getSmartKeyHealth().equals("GREEN")) {
                            controllerStatusActivity.smartKeyIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (moduleHealthStatus.getSmartKeyHealth().equals("RED")) {
                            controllerStatusActivity.smartKeyIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                        if (moduleHealthStatus.getSurroundViewSystemHealth().equals("GREEN")) {
                            controllerStatusActivity.surroundViewSystemIcon.setImageResource(R.drawable.ic_rvd_tick_24);
                        } else if (moduleHealthStatus.getSurroundViewSystemHealth().equals("RED")) {
                            controllerStatusActivity.surroundViewSystemIcon.setImageResource(R.drawable.ic_rvd_error_24);
                        }
                    }
                } else {
                    ((ControllerStatusActivity) this.target).protocol("Scanning failed");
                }
                return;
            }
            case 17: {
                // Vehicle statistics: the shared ladder reports through onError, a 200 without a
                // body reports Scanning failed, and each statistic in a body is shown as sent.
                com.bumptech.glide.d.logApiResponse(call, response);
                int code5 = response.code();
                if (code5 != 200) {
                    if (code5 != 401 && code5 != 403) {
                        if (code5 != 500) {
                            switch (code5) {
                                case 502:
                                case 503:
                                    str = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    break;
                                case 504:
                                    str = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    break;
                                default:
                                    str = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    break;
                            }
                        } else {
                            str = MahindraApplication.appContext.getString(R.string.communication_error);
                        }
                        ((VehicleStatisticsActivity) this.target).onError(str);
                    }
                } else if (response.body() != null) {
                    VehicleStatusReport vehicleStatusReport = (VehicleStatusReport) response.body();
                    VehicleStatisticsActivity vehicleStatisticsActivity = (VehicleStatisticsActivity) this.target;
                    if (!vehicleStatisticsActivity.isFinishing()) {
                        vehicleStatisticsActivity.hideLoader();
                    }
                    if (vehicleStatusReport != null) {
                        // Each of the eleven fields is shown as received unless it is null, empty,
                        // or Not available in any letter case, which shows --. For example, not
                        // available and an empty string both show --, while 12345 km is shown
                        // unchanged.
                        if (!TextUtils.isEmpty(vehicleStatusReport.getRegistrationNumber()) && !vehicleStatusReport.getRegistrationNumber().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.regNoView.setText(vehicleStatusReport.getRegistrationNumber());
                        } else {
                            vehicleStatisticsActivity.regNoView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getCurrentOdometer()) && !vehicleStatusReport.getCurrentOdometer().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.odometerView.setText(vehicleStatusReport.getCurrentOdometer());
                        } else {
                            vehicleStatisticsActivity.odometerView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getTotalEngineTime()) && !vehicleStatusReport.getTotalEngineTime().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.totalEngineTimeView.setText(vehicleStatusReport.getTotalEngineTime());
                        } else {
                            vehicleStatisticsActivity.totalEngineTimeView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getEngineIdlingTime()) && !vehicleStatusReport.getEngineIdlingTime().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.idlingTimeView.setText(vehicleStatusReport.getEngineIdlingTime());
                        } else {
                            vehicleStatisticsActivity.idlingTimeView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getTotalDriverTime()) && !vehicleStatusReport.getTotalDriverTime().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.driveTimeView.setText(vehicleStatusReport.getTotalDriverTime());
                        } else {
                            vehicleStatisticsActivity.driveTimeView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getAcOnTime()) && !vehicleStatusReport.getAcOnTime().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.acOnTimeView.setText(vehicleStatusReport.getAcOnTime());
                        } else {
                            vehicleStatisticsActivity.acOnTimeView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getNumberOfEngineStarts()) && !vehicleStatusReport.getNumberOfEngineStarts().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.engineStartsView.setText(vehicleStatusReport.getNumberOfEngineStarts());
                        } else {
                            vehicleStatisticsActivity.engineStartsView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getFuelLevel()) && !vehicleStatusReport.getFuelLevel().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.fuelLevelView.setText(vehicleStatusReport.getFuelLevel());
                        } else {
                            vehicleStatisticsActivity.fuelLevelView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getDefLevel()) && !vehicleStatusReport.getDefLevel().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.defLevelView.setText(vehicleStatusReport.getDefLevel());
                        } else {
                            vehicleStatisticsActivity.defLevelView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getDpfLampStatus()) && !vehicleStatusReport.getDpfLampStatus().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.dpfStatusView.setText(vehicleStatusReport.getDpfLampStatus());
                        } else {
                            vehicleStatisticsActivity.dpfStatusView.setText("--");
                        }
                        if (!TextUtils.isEmpty(vehicleStatusReport.getBatteryVoltage()) && !vehicleStatusReport.getBatteryVoltage().equalsIgnoreCase("Not available")) {
                            vehicleStatisticsActivity.batteryVoltageView.setText(vehicleStatusReport.getBatteryVoltage());
                        } else {
                            vehicleStatisticsActivity.batteryVoltageView.setText("--");
                        }
                    }
                } else {
                    ((VehicleStatisticsActivity) this.target).onError("Scanning failed");
                }
                return;
            }
            case 19:
                handleRewardsResponse(call, response);
                return;
            case 22:
                handleViewRoutesResponse(call, response);
                return;
            case 23:
                handleTurnByTurnSaveResponse(call, response);
                return;
            case 24:
                handleRouteActionResponse(call, response);
                return;
            case 25:
                handleRouteDetailsResponse(call, response);
                return;
            case 26:
                handleStatusResponse(call, response);
                return;
            case 27:
                handleRouteStatisticsResponse(call, response);
                return;
            default: {
                // When the flag from ViewHelpers.isFailedResponse is true, the status decides the message. 500 shows
                // communication_error, 502/503 show server_not_reachable, 504 shows
                // response_timeout, 401/403 show nothing, and any other code shows
                // info_request_failed.
                boolean failed = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                SLMHomeActivity slmHomeActivity = (SLMHomeActivity) this.target;
                if (failed) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        slmHomeActivity.showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    } else if (response.code() == 500) {
                        slmHomeActivity.showError(MahindraApplication.appContext.getString(R.string.communication_error));
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                            if (response.code() == 504) {
                                slmHomeActivity.showError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            }
                        } else {
                            slmHomeActivity.showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    } else {
                        slmHomeActivity.showError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    if (((SLMVehicleSubScriptionResponse) response.body()).getDataModel() != null) {
                        SLMVehicleSubScriptionResponse sLMVehicleSubScriptionResponse = (SLMVehicleSubScriptionResponse) response.body();
                        // The progress indicator is dismissed before the list and the texts are
                        // refreshed.
                        slmHomeActivity.loader8.dismissCircularProgress();
                        if (sLMVehicleSubScriptionResponse != null && sLMVehicleSubScriptionResponse.getDataModel() != null) {
                            MultiViewAdapter packageAdapter = slmHomeActivity.adapter;
                            List<PackageModel> packageModel = sLMVehicleSubScriptionResponse.getDataModel().getPackageModel();
                            // The adapter's list is cleared and refilled in place, so anything
                            // else holding that list sees the new packages. notifyDataSetChanged()
                            // must follow the change.
                            ArrayList items = (ArrayList) packageAdapter.extra;
                            items.clear();
                            items.addAll(packageModel);
                            packageAdapter.notifyDataSetChanged();
                            sLMVehicleSubScriptionResponse.getDataModel();
                            // endDate is in epoch milliseconds. It is turned into a Date and
                            // formatted with the activity's dateFormat after the Valid till
                            // prefix, and a null endDate throws when unboxed.
                            slmHomeActivity.binding.validTillText.setText("Valid till " + slmHomeActivity.dateFormat.format(new Date(sLMVehicleSubScriptionResponse.getDataModel().getEndDate().longValue())));
                            // The price's toString text gets /year appended, so a price that
                            // prints as 999 shows 999/year.
                            slmHomeActivity.binding.priceText.setText(sLMVehicleSubScriptionResponse.getDataModel().getPrice().toString() + "/year");
                            // The loop scans every package, so when several are typed BASE in any
                            // letter case, the last one sets basePackageFeatureCount. With none,
                            // the earlier count stays.
                            for (PackageModel model : sLMVehicleSubScriptionResponse.getDataModel().getPackageModel()) {
                                if ("BASE".equalsIgnoreCase(model.getPackageType())) {
                                    slmHomeActivity.basePackageFeatureCount = model.getFeaturesCount();
                                }
                            }
                        } else {
                            // INVISIBLE hides these views but keeps the space they take in the
                            // layout.
                            slmHomeActivity.binding.validTillText.setVisibility(View.INVISIBLE);
                            slmHomeActivity.binding.priceText.setVisibility(View.INVISIBLE);
                            slmHomeActivity.binding.subscriptionInfoView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    slmHomeActivity.showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Fallback used for the city text when the place has no city.
        String str = "";
        // Success callback from the place SDK. Depending on the type, obj is cast to a
        // PlaceResponse or an AutoSuggestAtlasResponse. The place-response branches read only the
        // first place and treat a null response, a null list and an empty list alike.
        switch (this.callbackType) {
            case 4: {
                PlaceResponse placeResponse = (PlaceResponse) obj;
                FuelInfoEditActivity fuelInfoEditActivity = (FuelInfoEditActivity) this.target;
                // Only the first place's formatted address is used. A null response or an empty
                // list clears the field.
                if (placeResponse != null && placeResponse.getPlaces() != null && placeResponse.getPlaces().size() > 0) {
                    Place place = placeResponse.getPlaces().get(0);
                    fuelInfoEditActivity.locationField.setText(place.getFormattedAddress());
                } else {
                    fuelInfoEditActivity.locationField.setText("");
                }
                return;
            }
            case 6: {
                PlaceResponse placeResponse2 = (PlaceResponse) obj;
                SaveAndEditGeoFenceActivity saveAndEditGeoFenceActivity = (SaveAndEditGeoFenceActivity) this.target;
                // The first place goes through buildFullAddress. Otherwise the field shows Address
                // not found, the same text onError writes.
                if (placeResponse2 != null && placeResponse2.getPlaces() != null && placeResponse2.getPlaces().size() > 0) {
                    List<Place> places = placeResponse2.getPlaces();
                    saveAndEditGeoFenceActivity.searchAddressText.setText(CommonHelper.buildFullAddress(places.get(0)));
                } else {
                    saveAndEditGeoFenceActivity.searchAddressText.setText("Address not found");
                }
                return;
            }
            case 8: {
                AutoSuggestAtlasResponse autoSuggestAtlasResponse = (AutoSuggestAtlasResponse) obj;
                SearchPlaceAndPoiActivity searchPlaceAndPoiActivity = (SearchPlaceAndPoiActivity) this.target;
                if (autoSuggestAtlasResponse != null) {
                    ArrayList<ELocation> suggestedLocations = autoSuggestAtlasResponse.getSuggestedLocations();
                    // A non-empty suggestion list replaces the results adapter with a new one. An
                    // empty or null list leaves the earlier results on screen, and only a null
                    // response shows the retry toast.
                    if (suggestedLocations != null && suggestedLocations.size() > 0) {
                        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(searchPlaceAndPoiActivity.binding.searchList, 1);
                        searchPlaceAndPoiActivity.binding.searchList.setVisibility(View.VISIBLE);
                        PlacesSearchAdapter placesSearchAdapter = new PlacesSearchAdapter(suggestedLocations, searchPlaceAndPoiActivity);
                        searchPlaceAndPoiActivity.binding.searchList.setAdapter(placesSearchAdapter);
                    }
                } else {
                    searchPlaceAndPoiActivity.showToast("Not able to get value, Try again.");
                }
                return;
            }
            case 11: {
                PlaceResponse placeResponse3 = (PlaceResponse) obj;
                if (placeResponse3 != null && placeResponse3.getPlaces() != null && placeResponse3.getPlaces().size() > 0) {
                    Place place = placeResponse3.getPlaces().get(0);
                    CommonHelper.buildFullAddress(place);
                    int i = PoiMarkerActivity.DEFAULT_TYPE;
                    CommonHelper.getBestAddressLine(place);
                }
                return;
            }
            case 18: {
                PlaceResponse placeResponse4 = (PlaceResponse) obj;
                HomeActivity homeActivity = (HomeActivity) this.target;
                SwipeRefreshLayout swipeRefreshLayout = homeActivity.refreshLayout;
                // The refresh spinner is stopped before the address is read, whatever the response
                // holds.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (placeResponse4 != null) {
                    if (placeResponse4.getPlaces() != null && placeResponse4.getPlaces().size() > 0) {
                        Place place2 = placeResponse4.getPlaces().get(0);
                        String buildFullAddress = CommonHelper.buildFullAddress(place2);
                        // With a known city and a locality found in the address, the address is
                        // cut after the locality.
                        String title = !TextUtils.isEmpty(place2.getCity()) && place2.getLocality() != null && buildFullAddress.indexOf(place2.getLocality()) >= 0 ? buildFullAddress.substring(0, buildFullAddress.indexOf(place2.getLocality())).concat(place2.getLocality()) : buildFullAddress;
                        // Worked example: with the address 12 Main Rd, Northside, Rivertown
                        // 400001, the city Rivertown and the locality Northside, the title becomes
                        // 12 Main Rd, Northside. indexOf finds the first occurrence, so a locality
                        // whose text also appears earlier in the address cuts there. An empty city
                        // or a missing locality keeps the full address.
                        homeActivity.vehicleTitleView.setText(title);
                        homeActivity.vehicleCityView.setText(!TextUtils.isEmpty(place2.getCity()) ? place2.getCity() : str);
                        // updateLocality gets the first place here, and null on both not-found
                        // paths below.
                        homeActivity.updateLocality(place2);
                    } else {
                        Pattern pattern = CommonHelper.notAllSameDigitPattern;
                        homeActivity.vehicleTitleView.setText(homeActivity.getResources().getString(R.string.address_not_found));
                        homeActivity.vehicleCityView.setText("");
                        homeActivity.updateLocality(null);
                    }
                } else {
                    homeActivity.vehicleTitleView.setText(homeActivity.getResources().getString(R.string.address_not_found));
                    homeActivity.vehicleCityView.setText("");
                    homeActivity.updateLocality(null);
                }
                return;
            }
            case 20: {
                AutoSuggestAtlasResponse autoSuggestAtlasResponse2 = (AutoSuggestAtlasResponse) obj;
                RouteAndPlaceNavigationActivity routeAndPlaceNavigationActivity = (RouteAndPlaceNavigationActivity) this.target;
                // A null response or a null suggestion list opens the request_failed dialog. A
                // non-null but empty list changes nothing.
                if (autoSuggestAtlasResponse2 != null && autoSuggestAtlasResponse2.getSuggestedLocations() != null) {
                    ArrayList<ELocation> suggestedLocations2 = autoSuggestAtlasResponse2.getSuggestedLocations();
                    if (suggestedLocations2 != null && suggestedLocations2.size() > 0) {
                        ((RecyclerView) routeAndPlaceNavigationActivity.binding.g).setVisibility(View.VISIBLE);
                        ((RecyclerView) routeAndPlaceNavigationActivity.binding.g).setVisibility(View.VISIBLE);
                        // A new MultiViewTypeAdapter built with 12 is created on every success and
                        // replaces the previous adapter.
                        MultiViewTypeAdapter placeListAdapter = new MultiViewTypeAdapter(12, suggestedLocations2, routeAndPlaceNavigationActivity);
                        ((RecyclerView) routeAndPlaceNavigationActivity.binding.g).setAdapter(placeListAdapter);
                    }
                } else {
                    String message = routeAndPlaceNavigationActivity.getResources().getString(R.string.request_failed);
                    int i2 = RouteAndPlaceNavigationActivity.DEFAULT_TAB;
                    routeAndPlaceNavigationActivity.showErrorDialog(message);
                }
                return;
            }
            default: {
                // The default covers every type without its own case in this switch. The target is
                // cast to ViewRoutesActivity only after a non-empty place list is found.
                PlaceResponse placeResponse5 = (PlaceResponse) obj;
                if (placeResponse5 != null && placeResponse5.getPlaces() != null && placeResponse5.getPlaces().size() > 0) {
                    List<Place> places = placeResponse5.getPlaces();
                    String buildFullAddress2 = CommonHelper.buildFullAddress(places.get(0));
                    ViewRoutesActivity viewRoutesActivity = (ViewRoutesActivity) this.target;
                    // sourceName is always replaced. originText changes only when a
                    // non-empty best line exists, so an earlier value survives otherwise. With no
                    // places, nothing changes.
                    viewRoutesActivity.sourceName = buildFullAddress2;
                    // The best line is taken from the same first place that set sourceName.
                    String bestAddressLine = CommonHelper.getBestAddressLine(places.get(0));
                    if (!TextUtils.isEmpty(bestAddressLine)) {
                        viewRoutesActivity.originText = bestAddressLine;
                    }
                }
                return;
            }
        }
    }
}
