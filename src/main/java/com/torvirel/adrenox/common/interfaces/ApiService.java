package com.torvirel.adrenox.common.interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.alerts.request.DndRequest;
import com.torvirel.adrenox.alerts.request.RemindMeRequest;
import com.torvirel.adrenox.alerts.response.DndResponse;
import com.torvirel.adrenox.alerts.response.NotificationDetails;
import com.torvirel.adrenox.alerts.response.PucInsuranceRemindMEResponse;
import com.torvirel.adrenox.alerts.response.AlertsResponse;
import com.torvirel.adrenox.alerts.response.AlertsResponseRaw;
import com.torvirel.adrenox.common.models.AppPreferenceRequest;
import com.torvirel.adrenox.common.models.FetchState;
import com.torvirel.adrenox.common.models.PushGpsData;
import com.torvirel.adrenox.common.personalization.model.PersonalizationPrefDatamodel;
import com.torvirel.adrenox.common.personalization.model.PersonalizationPreferencesResponse;
import com.torvirel.adrenox.common.thrillophilia.models.Attractions;
import com.torvirel.adrenox.emanual.model.VideoData;
import com.torvirel.adrenox.epayment.models.SubScriptionPriceResponse;
import com.torvirel.adrenox.fueldiary.responses.FuelLogUrlImageResponse;
import com.torvirel.adrenox.geofence.model.GeofenceRequest;
import com.torvirel.adrenox.journeyplanner.models.AlarmApiResponse;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.JourneyPlannedListResponse;
import com.torvirel.adrenox.journeyplanner.models.JourneyResponse;
import com.torvirel.adrenox.journeyplanner.models.ReassessmentApiResponse;
import com.torvirel.adrenox.journeyplanner.models.SaveJourneyResponse;
import com.torvirel.adrenox.journeyplanner.models.UpdateAlarmData;
import com.torvirel.adrenox.pickupreminder.response.SaveReminderResponse;
import com.torvirel.adrenox.poi.model.FuelNavigationResponse;
import com.torvirel.adrenox.poi.requests.PoiRequest;
import com.torvirel.adrenox.poi.responses.DealerData;
import com.torvirel.adrenox.poi.responses.PoiData;
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts;
import com.torvirel.adrenox.pushtocar.response.RouteOrPlaceToUserSharedResponse;
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel;
import com.torvirel.adrenox.remote.model.ClimateControlResponse;
import com.torvirel.adrenox.requestaccess.requests.UserAccessRequest;
import com.torvirel.adrenox.rewards.models.PurpleClubMemberCheckResponse;
import com.torvirel.adrenox.rewards.models.RewardsHistoryResponse;
import com.torvirel.adrenox.rewards.models.RewardsResponse;
import com.torvirel.adrenox.routeandplace.request.RenamePlaceRequest;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationResponse;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.SaveEvent;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.response.DeleteEventResponse;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.response.SaveEventResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMCustomExpiryAlertResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMFeatureListResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMPaymentHistoryResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMVehicleSubScriptionResponse;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.tbtnavigation.model.PitStopsSavedResponse;
import com.torvirel.adrenox.tbtnavigation.model.ShareRouteResponse;
import com.torvirel.adrenox.tripsummary.modelw601.TripHistoryInput;
import com.torvirel.adrenox.tripsummary.modelw601.UpdateTripTag;
import com.torvirel.adrenox.vehicleusagereport.models.VehicleAutoEmailStatusResponse;
import com.torvirel.adrenox.vehicleusagereport.models.VehicleReportData;
import com.torvirel.cv.alerts.responses.AlertConfigOwnerResponse;
import com.torvirel.cv.alerttrends.responses.AlertTrendsResponse;
import com.torvirel.cv.common.responses.CVFleetDetailsResponse;
import com.torvirel.cv.common.responses.EnableResponse;
import com.torvirel.cv.common.responses.FleetDriverResponse;
import com.torvirel.cv.common.responses.VehicleListModel;
import com.torvirel.cv.common.responses.AuthTokenResponse;
import com.torvirel.cv.consignmentmanagement.driver.requests.StartPickupDropRequest;
import com.torvirel.cv.consignmentmanagement.driver.responses.PickDropImgUploadResponse;
import com.torvirel.cv.consignmentmanagement.owner.models.ConsignmentDataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.AddTripListResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.CalendarViewResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.ConsignmentEditListResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.ConsignmentListResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripSummaryResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripSummaryUserDetailsResponse;
import com.torvirel.cv.epayment.models.PaymentResponse;
import com.torvirel.cv.fleetmanagerprofile.model.MyFleetDataList;
import com.torvirel.cv.leadgeneration.responses.LeadGenerationSaveResponse;
import com.torvirel.cv.subscription.response.VehicleSubscriptionResponse;
import com.torvirel.cv.timefence.model.TimeFenceList;
import com.torvirel.cv.timefence.model.TimeFenceStatusChangeResponse;
import com.torvirel.cv.timefence.response.TimeFenceCreateResponse;
import com.torvirel.cv.timefence.response.TimeFenceVehicleListResponse;
import com.torvirel.cv.tolldiary.model.SaveConfigResponse;
import com.torvirel.cv.tolldiary.model.VehicleBankDetails;
import com.torvirel.cv.tolldiary.model.BoschTollsResponse;
import com.torvirel.cv.tolldiary.model.BillerInput;
import com.torvirel.cv.tolldiary.model.DataResponse;
import com.torvirel.cv.tolldiary.model.TollPlazaResponse;
import com.torvirel.cv.tolldiary.model.BillRequest2;
import com.torvirel.cv.tolldiary.model.DeviceBillRequest;
import com.torvirel.cv.tolldiary.model.ResultResponse;
import com.torvirel.cv.tolldiary.model.OrderHistoryResponse;
import com.torvirel.cv.tolldiary.model.StatusResponse;
import com.torvirel.cv.vehiclechecklist.models.VehicleChecklistItemDataModel;
import com.torvirel.cv.vehicledocuments.responses.ConsolidateDLResponse;
import com.torvirel.cv.vehicledocuments.responses.ConsolidateDetailResponse;
import com.torvirel.cv.vehicledocuments.responses.ConsolidateListResponse;
import com.torvirel.cv.vehicledocuments.responses.VehicleDocumentListResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Nothing is sent when one of these methods is called. Each returns a Call that runs only on
 * execute() or enqueue(), and only once, so a retry needs call.clone(). Paths have no leading
 * slash, so they resolve under the base URL's path; a leading slash would replace that path. For a
 * non-2xx reply body() is null and the payload is in errorBody(). Authorization values go out
 * exactly as passed, with no scheme prefix added.
 */
public interface ApiService {
    @GET("auth/login")
    @Headers({"Content-Type: application/json","Source: MMCApp", "Cleartoken: clearToken"})
    Call<ResponseBody> login(@Header("X-Auth-Username") String username, @Header("X-Auth-Password") String password);

    /**
     * Builds exactly the same request as login. A change to this endpoint or its fixed headers has
     * to be made in both. The name is also overloaded by the finance method taking (String,
     * FinanceAuthRequest), so passing a bare null as the second argument is ambiguous and does not
     * compile.
     */
    @GET("auth/login")
    @Headers({"Content-Type: application/json", "Source: MMCApp", "Cleartoken: clearToken"})
    Call<ResponseBody> authenticate(@Header("X-Auth-Username") String authUserName, @Header("X-Auth-Password") String authPassword);

    @GET("rvdservices/healthcard/controllerstatus/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.ControllerStatusResponse> getControllerStatus(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    @GET("rvdservices/healthcard/vehiclestatistics/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.VehicleStatisticsResponse> getVehicleStatistics(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    @GET("rvdservices/healthcard/driveanalytics/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.DriveAnalyticsResponse> getDriveAnalytics(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    @GET("rvdservices/healthcard/safety/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.SafetySystemResponse> getSafetySystemHealth(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    @GET("rvdservices/healthcard/prognosis/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.PrognosisResponse> getPrognosis(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    @Headers("Content-Type: application/json")
    @GET("auth/verifyToken")
    Call<com.torvirel.adrenox.requestaccess.responses.TokenResponse> verifyToken(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("rvdservices/vehiclehealthcheck")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.VehicleHealthCheckResponse> postVehicleHealthCheck(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.remotevehiclediagnostic.model.VehicleHealthCheckRequest request);

    /**
     * Same path as getClimateSettings; POST writes the settings and GET reads them.
     */
    @POST("remote-services/remoteservice/climateSettings/{vin}")
    @Headers("Content-Type: application/json")
    Call<ClimateControlResponse> setClimateSettings(
            @Header("Authorization") String token,
            @Path("vin") String vin,
            @Body ClimateControlDatamodel climateControlDatamodel);

    @GET("remote-services/remoteservice/climateSettings/{vin}")
    @Headers("Content-Type: application/json")
    Call<ClimateControlResponse> getClimateSettings(
            @Header("Authorization") String token,
            @Path("vin") String vin);


    /**
     * A null apiKey or qSearch leaves that parameter out entirely instead of sending it empty.
     */
    @GET("proxy/accuweather/locations/v1/cities/geoposition/search")
    Call<JsonObject> searchGeoPosition(@Header("Authorization") String authHeader, @Query("apikey") String apiKey, @Query("q") String qSearch);

    @GET("proxy/accuweather/currentconditions/v1/{Key}?apikey=YOUR_ACCUWEATHER_API_KEY&q=")
    Call<JsonArray> getCurrentConditions(@Header("Authorization") String authHeader,
                                         @Path(value = "Key", encoded = false) String key);


    /**
     * Uses the same fixed-query pattern as getCurrentConditions. Forecast length, details and
     * units come from the literal path and query text, not from any parameter.
     */
    @GET("proxy/accuweather/forecasts/v1/daily/5day/{Key}?apikey=YOUR_ACCUWEATHER_API_KEY&q=&details=true&metric=true")
    Call<JsonObject> getDailyForecast(@Header("Authorization") String authHeader,
                                      @Path(value = "Key", encoded = false) String key);

    /**
     * The reply is declared as a top-level JSON array. A JsonObject return type would not accept
     * it, so this result type cannot be shared with getDailyForecast.
     */
    @GET("proxy/accuweather/forecasts/v1/hourly/24hour/{Key}?apikey=YOUR_ACCUWEATHER_API_KEY&q=&details=true&metric=true")
    Call<JsonArray> getHourlyForecast(@Header("Authorization") String authHeader,
                                      @Path(value = "Key", encoded = false) String key);

    /**
     * isVin is a primitive boolean, so it is always sent, as "true" or "false". A null vin throws
     * before sending.
     */
    @GET("location-services/fetchStateVin/{vin}")
    @Headers("Content-Type: application/json")
    Call<FetchState> getFetchStateVin(@Header("Authorization") String authToken,
                                      @Path("vin") String vin,
                                      @Query(value = "isVin") boolean isVin);


    @POST("requestaccess/leadGeneration/savenew")
    @Headers("Content-Type: application/json")
    Call<LeadGenerationSaveResponse> saveLeadGeneration(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.leadgeneration.requests.LeadGenerationRequest request);

    @GET("location-services/checkEnableShareLocation/{vin}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.common.stopsharelocation.responses.ShareLocationStatusResponse> checkEnableShareLocation(@Header("Authorization") String authToken, @Path("vin") String vin);

    /**
     * Shares location-services/stopTracking with stopLiveTrackingSession. Only the Java request
     * and reply types differ, so a server change to this endpoint affects both.
     */
    @POST("location-services/stopTracking")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.common.stopsharelocation.responses.ShareLocationStatusResponse> stopShareLocation(@Header("Authorization") String authToken,
                              @Body com.torvirel.adrenox.common.stopsharelocation.model.StopShareLocationRequest request);

    @POST("vehicleservice/updateVehicleDisplayName")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.requestaccess.requests.VehicleDisplayNameResponse> updateVehicleDisplayName(@Header("Authorization") String authToken, @Body com.torvirel.adrenox.requestaccess.requests.VehicleDisplayNameRequest requestModel);

    @POST("location-services/fetchShareLocationURL")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.sharecarlocation.models.ShareLocationUrlResponse> fetchShareLocationUrl(@Header("Authorization") String authToken,
                                  @Body com.torvirel.adrenox.sharecarlocation.models.ShareLocationRequest request);

    @POST("location-services/fetchShareRouteURL")
    @Headers("Content-Type: application/json")
    Call<ShareRouteResponse> fetchShareRouteUrl(@Header("Authorization") String authToken, @Body com.torvirel.adrenox.sharecarlocation.models.ShareRouteRequest request);

    @Headers("Content-Type: application/json")
    @POST("remote-services/remote-operation/v1/acConfig")
    Call<com.torvirel.cv.remoteac.responses.AcConfigResponse> setAcConfig(@Header("Authorization") String token, @Body com.torvirel.cv.remoteac.models.AcConfigRequest request);
    @Headers("Content-Type: application/json")
    @GET("remote-services/remote-operation/v1/acRemoteLogs")
    Call<com.torvirel.cv.remoteac.responses.AcRemoteLogsResponse> getAcRemoteLogs(@Header("Authorization") String token);
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/v1/acVehicles")
    Call<com.torvirel.cv.remoteac.responses.AcVehiclesResponse> getAcVehicles(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("pointofinterest/outlets")
    Call<PoiData> fetchOutlets(@Header("Authorization") String token,@Body PoiRequest body);

    @Headers("Content-Type: application/json")
    @POST("pointofinterest/observation")
    Call<PoiData> postObservation(@Header("Authorization") String token,@Body com.torvirel.adrenox.poi.model.ObservationRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tracking/fetchDealers")
    Call<DealerData> fetchDealers(@Header("Authorization") String token,@Body com.torvirel.adrenox.poi.requests.DealerRequest body);

    /**
     * Same path and request type as getFetchCreatedRoutesList; only the reply type differs.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchsavedroutes")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceListResponse> fetchSavedRoutes(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.SavedRoutesRequest request);


    /**
     * With encoded = true the id goes into the path almost as given. '/' and '%' are not escaped,
     * so the caller must pass an already percent-encoded value. A raw '/' would add a path segment
     * and a raw '%' would start an escape. Spaces, '?' and '#' are still escaped.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/pushtocar/getRouteOrPlaceWithsharedLocationId/{sharedLocationId}")
    Call<RouteOrPlaceToUserSharedResponse> getRouteOrPlaceFormSharedLocId(@Header("Authorization") String token,
                                                                           @Path(value = "sharedLocationId", encoded = true) String sharedLocationId);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/location/validate")
    Call<PitStopsSavedResponse> validateTripLocation(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.PlaceRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/location")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceResponse> addTripLocation(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.PlaceRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/deleteLocation")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceDeleteResponse> deleteTripLocation(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.DeletePlaceRequest request);

    /**
     * Same path as fetchTripRoutes, which posts a different request class. What reaches the server
     * depends on which class's fields are serialized.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/routes")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceResponse> fetchTripRouteData(@Header("Authorization") String token,
                                                                            @Body com.torvirel.adrenox.routeandplace.request.RouteRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchGeneratedRoute")
    Call<com.torvirel.adrenox.routeandplace.response.GeneratedRouteResponse> fetchGeneratedRoute(@Header("Authorization") String token,
                                                         @Body com.torvirel.adrenox.routeandplace.request.GeneratedRouteRequest request);
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/location/{vin}")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceListResponse> getTripLocation(@Header("Authorization") String token,@Path("vin") String vin);

    /**
     * Same path as getTollChargeConfig; the HTTP method selects save or read.
     */
    @Headers("Content-Type: application/json")
    @POST("pointofinterest/tollcharge/config")
    Call<SaveConfigResponse> saveTollChargeConfig(
            @Header("Authorization") String token,
            @Body VehicleBankDetails vehicleBankDetails);

    @Headers("Content-Type: application/json")
    @GET("pointofinterest/tollcharge/config")
    Call<SaveConfigResponse> getTollChargeConfig(
            @Header("Authorization") String token,@Query("vehicleId") String vehicleId);

    /**
     * Same trips/routes path as fetchTripRouteData, with a RouteDeviationRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/routes")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceResponse> fetchTripRoutes(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.RouteDeviationRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/deleteRoute")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceDeleteResponse> deleteRoute(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.DeleteRouteRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/locationName")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceListResponse> renamePlace(
            @Header("Authorization") String token,
            @Body RenamePlaceRequest request);

    @Headers("Content-Type: application/json")
    @GET("proxyservice/m4u/auth/token")
    Call<AuthTokenResponse> getM4uToken(
            @Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/pushRouteToVehicle")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceResponse> pushRouteToVehicle(@Header("Authorization") String token,
                                                                                   @Body com.torvirel.adrenox.routeandplace.request.RouteRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/pushPlaceToVehicle")
    Call<com.torvirel.adrenox.routeandplace.response.RouteAndPlaceResponse> pushPlaceToVehicle(@Header("Authorization") String token,
                                                                                   @Body com.torvirel.adrenox.routeandplace.request.PlaceRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/shareRouteOrPlaceToUser")
    Call<com.torvirel.adrenox.pushtocar.response.PushToCarResponse> shareRouteOrPlaceToUser(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.pushtocar.request.ShareRouteOrPlaceRequest request);


    /**
     * The ArrayList is serialized as a JSON array; an empty one still posts "[]".
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/administration/userManagement/filterContacts")
    Call<com.torvirel.adrenox.pushtocar.response.FilterContactsResponse> getAndFilterContacts(@Header("Authorization") String token, @Body ArrayList<PushToCarContacts> contacts);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/getStatusDetailsWithMobile")
    Call<com.torvirel.adrenox.pushtocar.response.MobileStatusResponse> getNameStrFromMobileNumber(@Header("Authorization") String token, @Body com.torvirel.adrenox.pushtocar.request.MobileStatusRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/pushToUserSmartCore")
    Call<com.torvirel.adrenox.pushtocar.response.PushToCarResponse> pushToUserSmartCore(@Header("Authorization") String token, @Body com.torvirel.adrenox.pushtocar.request.PushToUserSmartCoreRequest pushToCarSmartCore);

    /**
     * No Authorization header is declared for this call. The reply is raw and must be closed after
     * reading.
     */
    @POST("requestaccess/updateImage")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> updateProfileImage(@Body com.torvirel.adrenox.requestaccess.requests.UpdateImageRequest updateImage);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/profile")
    Call<com.torvirel.cv.common.responses.DriverProfileResponse> getDriverStatusDetails(@Header("Authorization") String authToken, @Body com.torvirel.cv.drivermanagement.requests.DriverProfileRequest request);

    /**
     * Same endpoint as stopShareLocation, with a different request and reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("location-services/stopTracking")
    Call<com.torvirel.adrenox.livetracking.response.LiveTrackingResponse> stopLiveTrackingSession(@Header("Authorization") String authToken,
                                    @Body com.torvirel.adrenox.livetracking.request.LiveTrackingRequest request);

    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/saveVehiclechecklist")
    Call<com.torvirel.cv.vehiclechecklist.responses.SaveChecklistResponse> saveVehicleChecklist(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.vehiclechecklist.models.SaveChecklistRequest request);

    /**
     * encoded = true, as in getRouteOrPlaceFormSharedLocId: '/' and '%' in the encrypted id pass
     * through unescaped and must already be encoded by the caller. The reply is returned unparsed;
     * the caller reads it and closes it.
     */
    @GET("auth/switch/vehicle/{encryptedVehicleId}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> switchVehicle(
            @Header("Authorization") String authToken,
            @Path(value = "encryptedVehicleId", encoded = true) String encryptedVehicleId);

    /**
     * There is no Content-Type here; a GET without a body does not need one.
     */
    @GET("iTraMS-webservices/webapi/manufacturerUpdate/notificationHistory")
    Call<AlertsResponse> getNotificationHistory(@Header("Authorization")String token);

    /**
     * notificationId is a boxed Integer, so passing null throws while the request is built. No
     * 'null' segment is ever sent. The missing space after the colon makes no difference.
     */
    @GET("iTraMS-webservices/webapi/manufacturerUpdate/notificationHistory/{notificationId}")
    @Headers("Content-Type:application/json")
    Call<NotificationDetails> getNotificationDetails(
            @Header("Authorization") String authToken,
            @Path("notificationId") Integer notificationId
    );

    @GET("iTraMS-webservices/webapi/emanual/videos/get")
    @Headers("Content-Type: application/json")
    Call<VideoData> getEmanualVideos(
            @Header("Authorization") String authToken);

    /**
     * The raw reply is not parsed here and must be closed.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/completeRegistration")
    Call<ResponseBody> completeRegistration(
            @Header("Authorization") String authToken,
            @Body UserAccessRequest userAccessRequest);

    /**
     * Sends no Authorization header; the mobile number travels in the query string.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/generateOtp")
    Call<com.torvirel.adrenox.requestaccess.responses.OtpResponse> generateOtp(@Query("mobileNumber") String mobileNumber);

    /**
     * Same shape as generateOtp on a different path.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/generateForgotPasswordOtp")
    Call<com.torvirel.adrenox.requestaccess.responses.OtpResponse> generateForgotPasswordOtp(@Query("mobileNumber") String mobileNumber);

    /**
     * No Authorization header. Both the mobile number and the otp go in the query string, and a
     * null one is omitted.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/requestPrimaryUserAccess")
    Call<com.torvirel.adrenox.requestaccess.responses.UserInfoResponse> requestPrimaryUserAccess(
            @Query("mobileNumber") String mobileNumber,
            @Query("otp") String otp);

    @Headers("Content-Type: application/json")
    @POST("requestaccess/deletePersonalData")
    Call<com.torvirel.adrenox.requestaccess.responses.DeletePersonalDataResponse> deletePersonalData(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.common.models.DeletePersonalDataRequest deletePersonalDataRequest);

    @Headers("Content-Type: application/json")
    @POST("requestaccess/addSecondaryUser")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.SecondaryUserResponse> addSecondaryUser(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.sharemycarrequestaccess.request.AddSecondaryUserRequest addSecondaryUserRequest);

    /**
     * Query names are case-sensitive: the server receives "vehicleid" in lowercase even though the
     * parameter is vehicleId. The int is always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/revokeSecondaryAccess")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.SecondaryUserResponse> revokeSecondaryAccess(
            @Header("Authorization") String authToken,
            @Query("mobileNumber") String mobileNumber,
            @Query("vehicleid") int vehicleId,
            @Query("userType") String userType);

    @Headers("Content-Type: application/json")
    @PUT("requestaccess/vehicle-details/registration-number")
    Call<StatusResponse> updateRegistrationNumber(
            @Header("Authorization") String authToken,
            @Query("vehicleId") String vehicleId,
            @Query("registrationNumber") String registrationNumber,
            @Query("fastagLinking") int fastagLinking);

    @Headers("Content-Type: application/json")
    @GET("requestaccess/vehicle-details/registration-number")
    Call<StatusResponse> getRegistrationNumber(
            @Header("Authorization") String authToken,
            @Query("vehicleId") String vehicleId);


    /**
     * vehicleId is a primitive int and cannot be null in the path.
     */
    @Headers("Content-Type:application/json")
    @GET("vehicleservice/vehicleHealthDetail/{vehicleId}")
    Call<com.torvirel.cv.vehiclehealthstatus.response.VehicleHealthDetailResponse> getVehicleHealthDetail(
            @Header("Authorization") String token,
            @Path("vehicleId") int vehicleId);

    /**
     * No Authorization header is declared; the request object is the whole body.
     */
    @Headers("Content-Type: application/json")
    @PUT("requestaccess/forgotPassword")
    Call<com.torvirel.adrenox.requestaccess.responses.ForgotPasswordResponse> forgotPassword(@Body com.torvirel.adrenox.requestaccess.requests.ForgotPasswordRequest request);

    /**
     * Same endpoint as getDriverManagerVehicleMapping, parsed into a different response type.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/myDriverMangerVehicleMapping")
    Call<com.torvirel.cv.vehiclechecklist.responses.ChecklistDriverMappingResponse> getVehicleChecklistDriverMapping(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @GET("requestaccess/getMyVehicleInfo")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.MyVehicleInfoResponse> getMyVehicleInfo(
            @Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @POST("requestaccess/updateUserProfile")
    Call<com.torvirel.adrenox.requestaccess.responses.UpdateUserProfileResponse> updateUserProfile(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.requestaccess.requests.UpdateUserProfileRequest request);

    /**
     * The refresh token goes in a header named refreshToken, not in Authorization. Passing null
     * drops that header.
     */
    @Headers("Content-Type: application/json")
    @GET("auth/refreshToken")
    Call<com.torvirel.adrenox.requestaccess.responses.TokenResponse> refreshToken(
            @Header("refreshToken") String refreshToken);

    /**
     * Same endpoint as validatePin, with request and reply types from another package.
     */
    @Headers("Content-Type:application/json")
    @POST("requestaccess/validatePinByToken")
    Call<com.torvirel.cv.pinvalidation.models.FleetPinValidationResponse> validatePinByToken(@Header("Authorization") String token, @Body com.torvirel.cv.pinvalidation.models.FleetPinValidationRequest validatePinRequest);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pickupreminder/saveScheduldEvent")
    Call<SaveEventResponse> saveScheduledEvent(@Header("Authorization") String token,
                                               @Body SaveEvent event);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pickupreminder/deleteScheduleReminderdetail")
    Call<DeleteEventResponse> deleteScheduledReminder(@Header("Authorization") String token,
                                                      @Body com.torvirel.adrenox.scheduledlinkdestinationsetting.request.DeleteEventRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/alarm")
    Call<AlarmApiResponse> createAlarm(@Header("Authorization") String token,
                                       @Body com.torvirel.adrenox.journeyplanner.models.JourneyListRequest request);

    /**
     * The updated journey is the whole body, and the reply is raw ResponseBody that must be
     * closed.
     */
    @Headers("Content-Type: application/json")
    @PUT("iTraMS-webservices/webapi/journeyplanner/journey/update")
    Call<ResponseBody> updateJourney(@Header("Authorization") String token,
                                               @Body JourneyData request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/journey/reassessment")
    Call<ReassessmentApiResponse> reassessJourney(@Header("Authorization") String token,
                                                  @Body com.torvirel.adrenox.journeyplanner.models.JourneyIdRequest request);

    /**
     * POST with a body; the raw reply must be closed after reading.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/delete")
    Call<ResponseBody> deleteJourney(@Header("Authorization") String token,
                                               @Body com.torvirel.adrenox.journeyplanner.models.JourneyIdRequest request);

    /**
     * An empty list is still sent, as "[]".
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/alarmid/update")
    Call<ResponseBody> updateAlarmIds(@Header("Authorization") String token,
                                                @Body List<UpdateAlarmData> request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/save")
    Call<SaveJourneyResponse> saveJourney(@Header("Authorization") String token,
                                          @Body JourneyData request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/journeylist")
    Call<JourneyPlannedListResponse> getJourneyList(@Header("Authorization") String token,
                                                    @Body com.torvirel.adrenox.journeyplanner.models.JourneyListRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/journey/get")
    Call<JourneyResponse> getJourney(@Header("Authorization") String token,
                                      @Body com.torvirel.adrenox.journeyplanner.models.JourneyIdRequest request);

    @Headers("Content-Type: application/json")
    @POST("dndServices/dnd/senddnd")
    Call<DndResponse> sendDnd(@Header("Authorization") String token, @Body DndRequest body);

    @Headers("Content-Type: application/json")
    @POST("dndServices/dnd/pushgps")
    Call<DndResponse> pushGps(@Header("Authorization") String token, @Body PushGpsData body);

    @Headers("Content-Type: application/json")
    @GET("dndServices/dnd/status")
    Call<DndResponse> getDndStatus(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("dndServices/dndLogs/registerDeactivationEvent")
    Call<DndResponse> registerDeactivationEvent(@Header("Authorization") String token);

    /**
     * vehicleId is a primitive int, so it is always sent: 0 goes out as vehicleId=0 and is never
     * omitted. To leave the parameter out, use getTripListAutomated on the same path. Null date
     * strings are dropped from the query, and sendAutomated is sent as "true" or "false".
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/list")
    Call<ConsignmentListResponse> getTripList(@Header("Authorization") String token,
                                              @Query("tripStatus") String tripStatus,
                                              @Query("startDate") String startDate,
                                              @Query("endDate") String endDate,
                                              @Query("vehicleId") int vehicleId,
                                              @Query("sendAutomated") boolean sendAutomated);

    /**
     * Same path and parameters as getTripList except vehicleId, which is absent from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/list")
    Call<ConsignmentListResponse> getTripListAutomated(@Header("Authorization") String token,
                                              @Query("tripStatus") String tripStatus,
                                              @Query("startDate") String startDate,
                                              @Query("endDate") String endDate,
                                              @Query("sendAutomated") boolean sendAutomated);

    /**
     * driverId is a primitive int and is always sent. Null status or date strings are omitted
     * rather than sent empty.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/triplistForDriver")
    Call<ConsignmentListResponse> getDriverTripList(@Header("Authorization") String token,
                                              @Query("tripStatus") String tripStatus,
                                              @Query("startDate") String startDate,
                                              @Query("endDate") String endDate,
                                                    @Query("driverId") int driverId,
                                                    @Query("sendAutomated") boolean sendAutomated);

    /**
     * tripId is a String here and omitted when null. getTripSummary takes it as an int that is
     * always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getEcosenceTripSummary")
    Call<TripSummaryResponse> getEcosenceTripSummary(@Header("Authorization") String token,
                                               @Query("tripId") String tripId);

    /**
     * tripId is a primitive int, so 0 is sent rather than omitted.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getTripSummary")
    Call<TripSummaryResponse> getTripSummary(@Header("Authorization") String token,
                                             @Query("tripId") int tripId);

    /**
     * isPickUp is an int here and goes out as a number. startOrEndOrder takes a boolean under the
     * same name, which goes out as "true" or "false". All four ids are primitives and always
     * present.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getTripSummary/userProfile")
    Call<TripSummaryUserDetailsResponse> getTripSummaryUserProfile(@Header("Authorization") String token,
                                            @Query("isPickUp") int isPickUp,
                                            @Query("vehicleId") int vehicleId,
                                            @Query("tripId") int tripId,
                                            @Query("orderId") int orderId);


    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/vehicleNotAvailable")
    Call<EnableResponse> markVehicleNotAvailable(@Header("Authorization") String token,
                                                    @Body com.torvirel.cv.common.requests.models.VehicleNotAvailableRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/addTrip")
    Call<AddTripListResponse> addTrip(@Header("Authorization") String token,
                                      @Body ConsignmentDataModel body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/deleteTrip")
    Call<com.torvirel.cv.drivermanagement.responses.ActionResponse> deleteTrip(@Header("Authorization") String token,
                                              @Body com.torvirel.cv.consignmentmanagement.owner.models.TripIdRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/publish")
    Call<com.torvirel.cv.drivermanagement.responses.ActionResponse> publishTrip(@Header("Authorization") String token,
                                           @Body com.torvirel.cv.consignmentmanagement.owner.models.TripIdRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/startOrEndTrip")
    Call<com.torvirel.cv.drivermanagement.responses.ActionResponse> startOrEndTrip(@Header("Authorization") String token,
                                              @Body StartPickupDropRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/startOrEndOrder")
    Call<com.torvirel.cv.drivermanagement.responses.ActionResponse> startOrEndOrder(@Header("Authorization") String token,
                                              @Query("isPickUp") boolean isPickUp,
                                              @Body StartPickupDropRequest body);

    /**
     * The ints are sent as given; isOwner is numeric, not boolean.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getCalanderView")
    Call<CalendarViewResponse> getCalendarView(@Header("Authorization") String token,
                                               @Query("year") int year,
                                               @Query("month") int month,
                                               @Query("isOwner") int isOwner);


    /**
     * The query name on the wire is tripDetailsId, whatever the Java parameter is called. A null
     * tripId drops it from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/ecosensetripByid")
    Call<ConsignmentEditListResponse> getEcosenseTripById(@Header("Authorization") String token,
                                               @Query("tripDetailsId") String tripId);

    /**
     * Same wire name, tripDetailsId, as getEcosenseTripById, on a different path.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/tripByid")
    Call<ConsignmentEditListResponse> getTripById(@Header("Authorization") String token,
                                                          @Query("tripDetailsId") String tripId);

    /**
     * The same four always-present int parameters as getTripSummaryUserProfile.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/documents/url")
    Call<PickDropImgUploadResponse> getTripDocumentUrl(@Header("Authorization") String token,
                                                       @Query("isPickUp") int isPickUp,
                                                       @Query("vehicleId") int vehicleId,
                                                       @Query("tripId") int tripId,
                                                       @Query("orderId") int orderId);


    /**
     * Same path as getAppPreferences; POST saves and GET reads.
     */
    @Headers("Content-Type: application/json")
    @POST("vehicleservice/appPreferences")
    Call<com.torvirel.adrenox.common.models.AppPreferenceSaveResponse> saveAppPreferences(@Header("Authorization") String authToken, @Body AppPreferenceRequest appPreferenceRequest);

    @Headers("Content-Type: application/json")
    @GET("vehicleservice/appPreferences")
    Call<com.torvirel.adrenox.common.models.AppPreferenceResponse> getAppPreferences(@Header("Authorization") String authToken);


    @Headers("Content-Type: application/json")
    @GET("requestaccess/leadGeneration/getAllVehicleModel")
    Call<com.torvirel.cv.leadgeneration.responses.VehicleModelListResponse> getAllVehicleModels(@Header("Authorization") String authToken);



    //mahindra finance
    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/auth")
    Call<com.torvirel.cv.mahindrafinance.models.FinanceAuthResponse> authenticate(@Header("Authorization") String authToken,
                                                   @Body com.torvirel.cv.mahindrafinance.requests.FinanceAuthRequest authenticationRequestModel);

    /**
     * Reuses FinanceAuthRequest, the body type of the finance authenticate overload.
     */
    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/getData")
    Call<com.torvirel.cv.mahindrafinance.responses.FinanceDataResponse> getFinanceData(@Header("Authorization") String authToken,
                              @Body com.torvirel.cv.mahindrafinance.requests.FinanceAuthRequest authenticationRequestModel);

    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/repayment_schedule")
    Call<com.torvirel.cv.mahindrafinance.responses.RepaymentScheduleResponse> getRepaymentSchedule(@Header("Authorization") String authToken,
                                         @Body com.torvirel.cv.mahindrafinance.requests.FinanceOwnerInfoRequest ownerInfoRequest);

    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/getlast5trandtls")
    Call<com.torvirel.cv.mahindrafinance.responses.LastTransactionsResponse> getLastFiveTransactions(@Header("Authorization") String authToken,
                                                  @Body com.torvirel.cv.mahindrafinance.requests.FinanceOwnerInfoRequest ownerInfoRequest);

    //expense
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getExpenseSummary")
    Call<com.torvirel.cv.expensemanagement.responses.ExpenseSummaryResponse> getExpenseSummary(@Header("Authorization") String token, @Query("time") String time);
    /**
     * categoryId is a primitive and always sent. A null vehicleId or time is left out of the
     * query.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getExpenseDetailByVehicleAndByCategory")
    Call<com.torvirel.cv.expensemanagement.responses.ExpenseCategoryDetailResponse> getExpenseDetailByVehicleAndCategory(@Header("Authorization") String token,
                                                 @Query("vehicleId") String vehicleId,
                                                 @Query("categoryId") int categoryId,
                                                 @Query("time") String time);
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getExpenseDetailByVehicle")
    Call<com.torvirel.cv.expensemanagement.responses.ExpenseDetailResponse> getExpenseDetailByVehicle(@Header("Authorization") String token,
                                                   @Query("vehicleId") String vehicleId,
                                                   @Query("time") String time);

    /**
     * vehicleId is an int here, while the other expense calls take it as a String.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getLoanInfoByVehicleId")
    Call<com.torvirel.cv.expensemanagement.responses.LoanInfoResponse> getLoanInfoByVehicleId(@Header("Authorization") String token,
                                              @Query("vehicleId") int vehicleId);

    @Headers("Content-Type: application/json")
    @POST("fueldiary/expense/saveLoanInformation")
    Call<com.torvirel.cv.expensemanagement.responses.ExpenseSaveResponse> saveLoanInformation(@Header("Authorization") String token,
                                @Body com.torvirel.cv.expensemanagement.requests.LoanInformationRequest request);

    /**
     * Multipart methods must not declare a fixed Content-Type, because Retrofit supplies
     * multipart/form-data with its boundary, and overriding it would leave the parts unreadable.
     * The "request" part takes the media type of the RequestBody passed in. A null request skips
     * that part.
     */
    @Multipart
    @POST("fueldiary/expense/saveExpenseDetail")
    Call<com.torvirel.cv.expensemanagement.responses.ExpenseSaveResponse> saveExpenseDetailWithParts(
            @Header("Authorization") String token,
            @Part("request") RequestBody request,
            @Part MultipartBody.Part[] files
    );

    /**
     * Builds the same request as saveExpenseDetailWithParts. A null files array adds no file parts
     * and null elements are skipped. Each MultipartBody.Part carries its own name and filename,
     * which is why the annotation has none.
     */
    @Multipart
    @POST("fueldiary/expense/saveExpenseDetail")
    Call<com.torvirel.cv.expensemanagement.responses.ExpenseSaveResponse> saveExpenseDetail(
            @Header("Authorization") String token,
            @Part("request") RequestBody request,
            @Part MultipartBody.Part[] files);

    @Headers("Content-Type: application/json")
    @PUT("fueldiary/expense/delete/{expenseId}")
    Call<ResponseBody> deleteExpense(
            @Header("Authorization") String token,
            @Path("expenseId") int expenseId);

    //subscription
    @Headers("Content-Type: application/json")
    @GET("imaxx/invoice/state")
    Call<com.torvirel.cv.subscription.response.InvoiceStateResponse> getInvoiceState(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @GET("imaxx/invoice/title")
    Call<com.torvirel.cv.subscription.response.InvoiceTitleResponse> getInvoiceTitle(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/getpersonalDetails")
    Call<com.torvirel.cv.subscription.response.PersonalDetailsResponse> getPersonalDetails(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/CustomerController/setpersonalDetails")
    Call<com.torvirel.cv.subscription.response.PersonalDetailsResponse> setPersonalDetails(@Header("Authorization") String token, @Body com.torvirel.cv.subscription.models.PersonalDetailsModel personalDetailsModel);

    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/activeVehicleList")
    Call<VehicleSubscriptionResponse> getActiveVehicleList(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/getPackageInfvehicle")
    Call<com.torvirel.cv.subscription.response.PackageInfoResponse> getPackageInfo(@Header("Authorization") String token,@Query("vehicleId") String vehicleId);

    /**
     * Same path and query as getVehicleSubscriptionPaymentHistory; only the parse target differs.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/vehSubscriptionHistoryById")
    Call<com.torvirel.cv.subscription.response.SubscriptionHistoryResponse> getVehicleSubscriptionHistory(@Header("Authorization") String token, @Query("vehicleId") String vehicleId);

    /**
     * Shares its request with getVehicleSubscriptionHistory and is parsed into
     * SLMPaymentHistoryResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/vehSubscriptionHistoryById")
    Call<SLMPaymentHistoryResponse> getVehicleSubscriptionPaymentHistory(@Header("Authorization") String token, @Query("vehicleId") String vehicleId);

    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/subscriptionDataByVehicleId")
    Call<SLMVehicleSubScriptionResponse> getSubscriptionDataByVehicleId(@Header("Authorization") String token, @Query("vehicleId") String vehicleId);

    /**
     * A POST with query parameters only, so the body is empty. packageId is a long and always
     * sent.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/CustomerController/activeVehiclePackage")
    Call<SLMCustomExpiryAlertResponse> getActiveVehiclePackage(@Header("Authorization") String token, @Query("vehicleId") String vehicleId, @Query("packageId") long packageId);

    /**
     * timeStamp is a primitive long and always sent. The body is empty.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/CustomerController/customExpiryAlert")
    Call<SLMCustomExpiryAlertResponse> setCustomExpiryAlert(@Header("Authorization") String token, @Query("vehicleId") String vehicleId, @Query("timeStamp") long timeStamp);

    /**
     * packageId and packageType are primitives and always present; vehicleId is omitted when null.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/userSubscriptionData")
    Call<SLMFeatureListResponse> getUserSubscriptionData(@Header("Authorization") String token,
                                                         @Query("vehicleId") String vehicleId,
                                                         @Query("packageId") int packageId,
                                                         @Query("packageType") int packageType);

    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/activeuserSubscriptionData")
    Call<SLMActiveFeatureListResponse> getActiveUserSubscriptionData(@Header("Authorization") String token,
                                                                     @Query("vehicleId") String vehicleId);

    // Utilisation Report
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/fetchVehicleUsageReport")
    Call<ResponseBody> fetchVehicleUsageReport(@Header("Authorization") String token,
                                          @Body com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportRequest request);

    /**
     * Same request type as fetchVehicleUsageReport, but parsed into VehicleReportData instead of
     * returned as raw bytes.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/fetchVehicleUsageJsonReport")
    Call<VehicleReportData> fetchVehicleUsageJsonReport(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportRequest request);

    /**
     * A POST with only a query parameter sends an empty body. The int flag is always included.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/setRestAutotriggerMailflag")
    Call<ResponseBody> setAutoTriggerMailFlag(@Header("Authorization") String token,
                                             @Query("autoMailEnableDisable") int flag);


    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/report/getStatusOfAutoTriggerMailFlag")
    Call<VehicleAutoEmailStatusResponse> getAutoTriggerMailFlagStatus(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @GET("vehicleservice/myInfo")
    Call<com.torvirel.adrenox.requestaccess.responses.UserInfoResponse> getMyInfo(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("vehicleservice/ownerInfo")
    Call<CVFleetDetailsResponse> getOwnerInfo(@Header("Authorization") String token,
                                              @Body com.torvirel.cv.common.requests.models.OwnerInfoRequest ownerInfoRequest);

    //fuel diary
    @Headers("Content-Type: application/json")
    @POST("fueldiary/fuelLog/deleteFuelLog")
    Call<com.torvirel.adrenox.fueldiary.responses.DeleteFuelLogResponse> deleteFuelLog(@Header("Authorization") String token,
                                   @Body com.torvirel.adrenox.fueldiary.requests.DeleteFuelLogRequest deleteApideleteFuelLogRequest);
    /**
     * Argument order does not matter to Retrofit, because each value is matched by its annotation,
     * so the body can precede the path values.
     */
    @Headers("Content-Type: application/json")
    @PUT("fueldiary/fuelLog/{fuelLogId}/vin/{vin}")
    Call<ResponseBody> updateFuelLog(@Header("Authorization") String token,
                          @Body com.torvirel.adrenox.fueldiary.requests.AddFuelLogRequest addFuelLogRequest,
                          @Path("fuelLogId") String fuelLogId, @Path("vin") String vin);
    /**
     * start and end are primitive longs and always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/fuelLog/vin/{vin}")
    Call<com.torvirel.adrenox.fueldiary.responses.FuelLogResponse> getFuelLogsByVin(@Header("Authorization") String token, @Path("vin") String vin,
                                    @Query("start") long startTimeStamp,
                                    @Query("end") long endTimeStamp);

    @Headers("Content-Type: application/json")
    @GET("fueldiary/fuelLog/{fuelLogId}/vin/{vin}/url")
    Call<FuelLogUrlImageResponse> getFuelLogImageUrl(@Header("Authorization") String token,
                                                     @Path("fuelLogId") String fuelLogId,
                                                     @Path("vin") String vin);

    @Headers("Content-Type: application/json")
    @GET("fueldiary/fuelLog/{fuelLogId}")
    Call<com.torvirel.adrenox.fueldiary.responses.FuelLogResponse> getFuelLog(@Header("Authorization") String token, @Path("fuelLogId") String fuelLogId);

    /**
     * api-token is its own header and is omitted when apiToken is null. perPage, page and
     * searchRadius are primitives and always sent, 0 included. Null string filters are dropped
     * from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("proxy/thrillophilia/api/bosch/tours")
    Call<Attractions> getBoschTours(
            @Header("Authorization") String token,
            @Header("api-token") String apiToken,
            @Query("tour_type") String tourType,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("search_params") String searchParams,
            @Query("per_page") int perPage,
            @Query("page") int page,
            @Query("search_radius") int searchRadius,
            @Query("sort_by") String sortBy
    );

// E-payment
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/PaymentController/RSATokenKey")
    Call<PaymentResponse> getRsaTokenKey(@Header("Authorization") String authToken, @Query("featureCode") String featureCode,
                                         @Query("vehicleId") String vehicleId, @Query("amount") String amount);

    /**
     * Same path as getRsaTokenKey, but sends orderId instead of vehicleId and amount, and parses
     * into the epayment PaymentResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/PaymentController/RSATokenKey")
    Call<com.torvirel.adrenox.epayment.models.PaymentResponse> getRsaTokenKeyForOrder(@Header("Authorization") String authToken, @Query("orderId") String orderId,
                                         @Query("featureCode") String featureCode);

    /**
     * A POST carrying only query parameters, so the body is empty. packageID is always sent and
     * its wire name keeps that capitalisation.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/PaymentController/subscriptionTxn")
    Call<PaymentResponse> subscriptionTxn(@Header("Authorization") String authToken, @Query("orderId") String orderId,
                                          @Query("packageID") int packageID, @Query("vehicleId") String vehicleId);

    /**
     * Same path as subscriptionTxn with orderId only. The reply uses the epayment PaymentResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/PaymentController/subscriptionTxn")
    Call<com.torvirel.adrenox.epayment.models.PaymentResponse> subscriptionTxnOrder(@Header("Authorization") String authToken, @Query("orderId") String orderId);

    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/subscriptionMasterData")
    Call<SubScriptionPriceResponse> getSubscriptionMasterData(@Header("Authorization") String token);

    // Digi Locker
    @Headers("Content-Type: application/json")
    @GET("documentwallet/digiwallet/vehicles")
    Call<com.torvirel.cv.digilocker.model.DigiLockerVehiclesResponse> getDigiLockerVehicles(
            @Header("Authorization") String authToken);


    @Headers("Content-Type: application/json")
    @GET("documentwallet/digiwallet/driverdlinfo")
    Call<com.torvirel.cv.digilocker.model.DriverDlInfoResponse> getDriverDlInfo(
            @Header("Authorization") String authToken);


    /**
     * Raw ResponseBody reply; it must be closed after reading.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/consent/notify")
    Call<ResponseBody> notifyConsent(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.digilocker.requests.NotifyConsentRequest notifyConsentRequest);


    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/owner/consent")
    Call<ResponseBody> consentOwnerToUser(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.digilocker.requests.OwnerConsentRequest request);


    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/driver/consent")
    Call<ResponseBody> consentDriverToUser(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.digilocker.requests.DriverConsentRequest request);

    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/vehicles/documents")
    Call<com.torvirel.cv.digilocker.model.DigiLockerDocumentsResponse> listVehicleDocuments(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.digilocker.requests.DigiLockerVehicleDocumentsRequest request
    );

    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/driver/documents")
    Call<com.torvirel.cv.digilocker.model.DigiLockerDocumentsResponse> getDriverDocuments(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.digilocker.requests.DriverDocumentsRequest request
    );

    /**
     * The reply is unparsed and has to be closed by the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/vehicles/retrievedocuments")
    Call<ResponseBody> retrieveDocuments(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.digilocker.requests.RetrieveDocumentsRequest request);

    /**
     * A null file array sends only the "request" part, and null entries are skipped. The part
     * names come from each MultipartBody.Part itself.
     */
    @Multipart
    @POST("documentwallet/digiwallet/upload-docs")
    Call<com.torvirel.cv.digilocker.model.UploadDocumentsResponse> uploadDocuments(
            @Header("Authorization") String token,
            @Part("request") RequestBody request,
            @Part MultipartBody.Part[] file
    );

    @POST("documentwallet/digiwallet/update-expirydate")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.digilocker.responses.UpdateExpiryDateResponse> updateExpiryDate(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.digilocker.requests.UpdateExpiryDateRequest updateExpiryDateRequest);


    @GET("documentwallet/categories")
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.datamodels.DocumentCategoriesResponse>getDocumentCategories(@Header("Authorization") String token);
    /**
     * The same GET as getVehicleDocumentList. Both parse the same reply into different classes.
     */
    @GET("documentwallet/documents/vehicles/{vehicleId}")
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.datamodels.VehicleDocumentDetailsResponse>getVehicleDocumentDetails(
            @Header("Authorization") String token,@Path("vehicleId")String vehicleId);

    /**
     * Identical request to getVehicleDocumentDetails.
     */
    @GET("documentwallet/documents/vehicles/{vehicleId}")
    @Headers("Content-Type:application/json")
    Call<VehicleDocumentListResponse>getVehicleDocumentList(
            @Header("Authorization") String token,@Path("vehicleId")String vehicleId);

    /**
     * Null documentType or documentId are omitted from the query.
     */
    @GET("documentwallet/documents/vehicles")
    @Headers("Content-Type:application/json")
    Call<com.torvirel.cv.vehicledocuments.responses.VehicleDocumentsResponse>getVehicleDocuments(
            @Header("Authorization") String token,
            @Query("documentType") String documentType,
            @Query("documentId") String documentId);

    /**
     * Same endpoint as validatePinByToken, using different request and reply classes.
     */
    @Headers("Content-Type:application/json")
    @POST("requestaccess/validatePinByToken")
    Call<com.torvirel.adrenox.common.pinvalidation.models.PinValidationResponse>validatePin(@Header("Authorization") String token,@Body com.torvirel.adrenox.common.pinvalidation.models.PinValidationRequest validatePinRequest);

    /**
     * Same endpoint as createVehicleDocument. The request class decides which fields the server
     * receives.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/create")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentSaveResponse>createDocument(@Header("Authorization") String token,@Body com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest documentRequest);


    /**
     * Same path as createDocument with a vehicle-specific request class.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/create")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentSaveResponse>createVehicleDocument(@Header("Authorization") String token,@Body com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest documentRequest);

    /**
     * Same endpoint as updateVehicleDocument.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/update")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentSaveResponse>updateDocumentDetails(@Header("Authorization") String token,@Body com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest documentRequest);

    /**
     * Same path as updateDocumentDetails with a vehicle request class.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/update")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentSaveResponse>updateVehicleDocument(@Header("Authorization") String token,@Body com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest updateDocumentRequest);

    /**
     * Same endpoint as deleteDocumentStatus, which posts a different request class.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/delete")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.DeleteDocumentResponse>deleteDocument(@Header("Authorization") String token,@Body com.torvirel.adrenox.documentwallet.models.deletemodel.DeleteDocumentRequest deleteDocumentRequest);
    /**
     * Posts a status request to the same delete path as deleteDocument.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/delete")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.DeleteDocumentResponse>deleteDocumentStatus(@Header("Authorization") String token,@Body com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest updateDocumentRequest);

    @GET
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.postmodel.DocumentPageResponse>getDocumentPage(@Header("Authorization") String authToken,@Url String url,@Query("pages") int pageNumber,
                                                             @Query("docTypeId") int docTypeId,
                                                             @Query("operation") String operation,
                                                             @Query("documentSize") String documentSize);

    /**
     * Same as getDocumentPage plus documentId. A null documentId is omitted, which makes the two
     * requests identical.
     */
    @GET
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.postmodel.DocumentPageResponse>getDocumentPageWithId(@Header("Authorization") String authToken,@Url String url,@Query("pages") int pageNumber,
                                 @Query("docTypeId") int docTypeId,
                                 @Query("operation") String operation,
                                 @Query("documentSize") String documentSize,
                                 @Query("documentId") String documentId);

    /**
     * documentSize is a long here and always sent. In getDocumentPage it is a String that may be
     * omitted when null.
     */
    @GET
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentDetailsByUrlResponse>getDocumentDetailsByUrl(@Header("Authorization") String authToken,@Url String url,
                                                                 @Query("docTypeId") int docTypeId,
                                                                 @Query("operation") String operation,
                                                                 @Query("documentSize") long documentSize);

    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/reward/user/check")
    Call<PurpleClubMemberCheckResponse> checkPurpleClubMember(
            @Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/reward/user/registration")
    Call<RewardsResponse> registerRewards(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.rewards.models.RewardsUserRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/reward/user/generateOTP")
    Call<RewardsResponse> generateRewardsOtp(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.rewards.models.RewardsOtpRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/reward/user/validateOTP")
    Call<RewardsResponse> validateRewardsOtp(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.rewards.models.RewardsUserRequest body);

    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/reward/user/balance")
    Call<RewardsResponse> getRewardsBalance(
            @Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/reward/user/history")
    Call<RewardsHistoryResponse> getRewardsHistory(
            @Header("Authorization") String token);

    //Share car location
    @Headers("Content-Type: application/json")
    @POST("location-services/fetchShareVehLocationURL")
    Call<com.torvirel.adrenox.sharecarlocation.models.ShareLocationUrlResponse> fetchShareVehicleLocationUrl(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.sharecarlocation.models.ShareVehicleLocationRequest body);

    //Smart home
    @Headers("Content-Type: application/json")
    @POST("smartHome/vendors/authCode")
    Call<com.torvirel.adrenox.smarthome.model.VendorAuthResponse> postVendorAuthCode(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.smarthome.model.VendorAuthCodeRequest body);


    @Headers("Content-Type: application/json")
    @GET("smartHome/vendors")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse>getVendors(
            @Header("Authorization") String token);

    /**
     * A null vendor is dropped from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("smartHome/vendors/user/deviceList")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse>getVendorDeviceList(
            @Header("Authorization") String token,
            @Query("vendor") String vendor);

    /**
     * A null vendor omits the query parameter.
     */
    @Headers("Content-Type: application/json")
    @GET("smartHome/vendors/authdetails")
    Call<com.torvirel.adrenox.smarthome.model.VendorAuthResponse>getVendorAuthDetails(
            @Header("Authorization") String token,
            @Query("vendor") String vendor);

    @Headers("Content-Type: application/json")
    @POST("smartHome/smartHome")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> createSmartHome(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.smarthome.model.CreateSmartHomeRequest body);

    /**
     * The body comes before the path id here; Retrofit matches by annotation, not position.
     */
    @Headers("Content-Type: application/json")
    @PUT("smartHome/smartHome/{smart_home_id}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> updateSmartHome(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.smarthome.model.UpdateSmartHomeRequest body,
            @Path("smart_home_id") int smartHomeId);

    /**
     * status is a primitive, so it cannot be null. The whole body is the bare JSON literal true or
     * false, not an object wrapping it.
     */
    @Headers("Content-Type: application/json")
    @PUT("smartHome/smartHome/{smart_home_id}/status")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> updateSmartHomeStatus(
            @Header("Authorization") String token,
            @Path("smart_home_id") int smartHomeId,
            @Body boolean status);

    @Headers("Content-Type: application/json")
    @GET("smartHome/smartHome/vin/{vin}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> getSmartHomeByVin(
            @Header("Authorization") String token,
            @Path("vin") String vin);

    /**
     * DELETE carries no body; only the path id identifies the home.
     */
    @Headers("Content-Type: application/json")
    @DELETE("smartHome/smartHome/{smart_home_id}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeStatusResponse> deleteSmartHome(
            @Header("Authorization") String token,
            @Path("smart_home_id") int smartHomeId);

    /**
     * A list body; an empty list posts "[]".
     */
    @Headers("Content-Type: application/json")
    @POST("smartHome/smartDevice")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> addSmartDevices(@Header("Authorization") String token, @Body List<SmartHomeConfigurationData> body);

    @Headers("Content-Type: application/json")
    @POST("smartHome/mahindra/isSmartDeviceEnable")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> isSmartDeviceEnabled(@Header("Authorization") String token, @Body SmartHomeConfigurationData body);

    @Headers("Content-Type: application/json")
    @GET("smartHome/smartDevice")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> getSmartDevices(@Header("Authorization") String token, @Query("smartHomeId") int smartHomeId);

    /**
     * Deletes through the home-scoped path and needs both ids. deleteSmartDevice needs only the
     * device id.
     */
    @Headers("Content-Type: application/json")
    @DELETE("smartHome/mahindra/smartHome/{smart_home_id}/smartDevice/{smart_device_id}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeStatusResponse> deleteSmartHomeDevice(@Header("Authorization") String token,
                                               @Path("smart_home_id") int smartHomeId,
                                               @Path("smart_device_id") int smartDeviceId);

    @Headers("Content-Type: application/json")
    @DELETE("smartHome/smartDevice/{smart_device_id}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeStatusResponse> deleteSmartDevice(@Header("Authorization") String token,
                                    @Path("smart_device_id") int smartDeviceId);

    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts")
    Call<com.torvirel.adrenox.eassist.model.EmergencyContactsResponse> addEmergencyContacts(@Header("Authorization") String token,
                                 @Body com.torvirel.adrenox.eassist.model.EmergencyContactsRequest request);

    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts/rsa")
    Call<com.torvirel.adrenox.eassist.model.EmergencyServiceResponse> getRsaContacts(@Header("Authorization") String token,
                                    @Body com.torvirel.adrenox.eassist.model.EmergencyServiceRequest request);

    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts/sos")
    Call<com.torvirel.adrenox.eassist.model.EmergencyServiceResponse> sendSosContacts(@Header("Authorization") String token,
                                    @Body com.torvirel.adrenox.eassist.model.EmergencyServiceRequest request);

    /**
     * Leaves vehicleId out, so it sends the same request as getEmergencyContactsByVehicle called
     * with a null vehicleId.
     */
    @Headers("Content-Type: application/json")
    @GET("emergencyAssist/emergency/contacts/get")
    Call<com.torvirel.adrenox.eassist.model.EmergencyContactsResponse> getEmergencyContacts(@Header("Authorization") String token);

    /**
     * A null vehicleId is dropped from the query, and the request then matches
     * getEmergencyContacts.
     */
    @Headers("Content-Type: application/json")
    @GET("emergencyAssist/emergency/contacts/get")
    Call<com.torvirel.adrenox.eassist.model.EmergencyContactsResponse> getEmergencyContactsByVehicle(@Header("Authorization") String token, @Query("vehicleId") String vehicleId);

    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts/remove")
    Call<com.torvirel.adrenox.eassist.model.RemoveEmergencyContactResponse> removeEmergencyContact(@Header("Authorization") String token,
                                    @Body com.torvirel.adrenox.eassist.model.RemoveEmergencyContactRequest request);

    /**
     * The trailing slash is part of the path, and removing it targets a different URL. The same
     * holds for the other alert paths ending in '/'.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/list/")
    Call<com.torvirel.cv.common.responses.AlertListResponse> getAlertList(@Header("Authorization"
    )String authToken, @Body com.torvirel.adrenox.alerts.request.AlertListRequest vehicleOverviewInputRequest);

    /**
     * "Content-Type:application/json" without a space is the same header; Retrofit trims the value
     * after the colon.
     */
    @Headers("Content-Type:application/json")
    @POST("iTraMS-webservices/alert/list/alertExcludingHealth/")
    Call<com.torvirel.cv.vehiclehealthstatus.response.HealthAlertListResponse>getAlertsExcludingHealth(@Header("Authorization") String token,@Body com.torvirel.cv.vehiclehealthstatus.requests.HealthAlertListRequest vehicleOverviewInputRequest);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/status/get")
    Call<com.torvirel.adrenox.alerts.response.AlertStatusResponse> getAlertStatus(@Header("Authorization"
    )String authToken, @Body com.torvirel.adrenox.alerts.request.AlertStatusRequest vehicleOverviewInputRequest);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/status/update")
    Call<com.torvirel.adrenox.alerts.response.AlertUpdateResponse> updateAlertStatus(@Header("Authorization"
    )String authToken, @Body com.torvirel.adrenox.alerts.request.AlertStatusUpdateRequest vehicleOverviewInputRequest);

    /**
     * The trailing slash is kept as written. The reply is parsed into the raw alerts type.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/snooze/")
    Call<AlertsResponseRaw> snoozeAlert(@Header("Authorization"
    )String authToken, @Body com.torvirel.adrenox.alerts.request.SnoozeAlertRequest snoozeRequest);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/critical/list")
    Call<com.torvirel.cv.common.responses.AlertListResponse> getCriticalAlerts(@Header("Authorization"
    )String authToken, @Body com.torvirel.adrenox.alerts.request.CriticalAlertListRequest vehicleOverviewInputRequest);

    /**
     * The path ends in '/', like the other alert endpoints that have one.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/details/")
    Call<com.torvirel.adrenox.alerts.response.AlertDetailsResponse> getAlertDetailsById(@Header("Authorization"
    )String authToken, @Body com.torvirel.adrenox.alerts.request.AlertDetailsRequest healthRequest);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/details/insPuc")
    Call<com.torvirel.adrenox.alerts.response.AlertDetailsResponse>getInsPucAlertDetails(@Header("Authorization") String token,@Body com.torvirel.adrenox.alerts.request.AlertDetailsRequest healthRequest);

    /**
     * Same path and request type as fetchSavedRoutes, parsed into RouteDeviationResponse instead.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchsavedroutes")
    Call<RouteDeviationResponse>getFetchCreatedRoutesList (@Header("Authorization"
    )String authToken, @Body com.torvirel.adrenox.routeandplace.request.SavedRoutesRequest vehicleOverviewInputRequest);

    /**
     * With encoded = false, a '/' inside start or end is sent as %2F, so each value stays one path
     * segment. vehicleId is a query and is omitted when null.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/calendar/events/{start}/{end}")
    Call<com.torvirel.adrenox.calendar.model.CalendarEventsRangeResponse> getCalendarEventsRange(@Header("Authorization") String authToken,
                                             @Path(value = "start") String start,
                                             @Path(value = "end") String end,
                                             @Query(value = "vehicleId") String vehicleId);

    /**
     * The date is escaped like any encoded = false path value: a '/' in it cannot split the path.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/calendar/events/{date}")
    Call<com.torvirel.adrenox.calendar.model.CalendarEventsResponse> getCalendarEventsForDate(@Header("Authorization") String authToken,
                                             @Path(value = "date") String date,@Query(value = "vehicleId") String vehicleId);


    /**
     * The element type is Object. When parsed by Gson, each JSON object becomes a map, arrays
     * become lists and every number arrives as a Double.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/tripsummary/tripRoute/{tripId}")
    Call<List<Object>> getTripRoute(
            @Header("Authorization") String authToken,
            @Path("tripId") String tripId
    );

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/export")
    Call<com.torvirel.cv.common.responses.ReportExportResponse>exportReport(@Header("Authorization") String authToken,@Body com.torvirel.adrenox.vehicleusagereport.requests.ReportRequest reportRequestBody);

    @Headers("Content-Type: application/json")
    @POST("fueldiary/reports/generateReport")
    Call<com.torvirel.cv.alertreport.model.GenerateReportResponse>generateReport(@Header("Authorization") String authToken,@Body com.torvirel.cv.common.requests.models.GenerateReportRequest request);

    /**
     * A list body; an empty list still sends "[]".
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/status/update")
    Call<com.torvirel.cv.common.responses.AlertConfigUpdateResponse> updateAlertConfigStatus(@Header("Authorization") String authToken,@Body List<com.torvirel.cv.common.requests.models.AlertConfigStatusRequest> body);

    /**
     * alertTypeId is a primitive int, so it is always sent. getOwnerAlertConfigStatus posts to the
     * same path with a String that is omitted when null. Neither sends a body, so the POST carries
     * an empty one.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/status/get")
    Call<com.torvirel.cv.common.responses.AlertConfigStatusResponse> getAlertConfigStatus(@Header("Authorization") String authToken,@Query("alertTypeId") int alertTypeId);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/pucInsstatus/update")
    Call<com.torvirel.cv.common.responses.AlertConfigUpdateResponse> updatePucInsStatus(@Header("Authorization") String authToken,@Body List<com.torvirel.cv.common.requests.models.PucInsStatusRequest> body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/pucInsStatus/get")
    Call<com.torvirel.cv.common.responses.AlertConfigStatusResponse> getPucInsStatus(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/globalAlertConfig/update")
    Call<com.torvirel.adrenox.alerts.response.AlertUpdateResponse> updateGlobalAlertConfig(@Header("Authorization") String authToken,@Body List<com.torvirel.adrenox.alerts.request.AlertStatusUpdateRequest> body);

    /**
     * A POST with no body; the reply is the owner alert-config type.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/globalAlertConfig/get")
    Call<AlertConfigOwnerResponse> getGlobalAlertConfig(@Header("Authorization") String authToken);

    /**
     * Same path as getAlertConfigStatus. A null alertType drops the parameter entirely, which the
     * int version can never do. The reply is parsed into a different type.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/status/get")
    Call<AlertConfigOwnerResponse> getOwnerAlertConfigStatus(@Header("Authorization") String authToken, @Query("alertTypeId") String alertType);

    //Geofence
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/deassignLocVeh")
    Call<com.torvirel.cv.common.responses.GeneralStatusResponse> deassignLocationAndVehicle(@Header("Authorization") String authToken,@Body com.torvirel.cv.common.requests.models.DeassignLocationRequest body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/assignLocVeh")
    Call<com.torvirel.cv.common.responses.GeneralStatusResponse> assignLocationAndVehicle(@Header("Authorization") String authToken,@Body com.torvirel.cv.common.requests.models.AssignLocationRequest body);

    /**
     * The trailing segment is part of the constant path, not a parameter, so every call requests
     * the same one.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/operations/locations/getSmarthomeGeoLocationDetails/2")
    Call<com.torvirel.adrenox.smarthome.model.geofense.SmartHomeGeoLocationResponse> getSmarthomeGeoLocationDetails(@Header("Authorization") String authToken);

    /**
     * The reply is left as an untyped JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/updateLocation")
    Call<JsonObject> updateLocation(@Header("Authorization") String authToken, @Body com.torvirel.adrenox.geofence.model.UpdateLocationRequest locationRequest);

    /**
     * Untyped JsonObject reply, like the other location operations.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/enableDiasbleGeofence")
    Call<JsonObject> enableAndDisbleGeofence(@Header("Authorization") String authToken,@Body com.torvirel.adrenox.geofence.model.GeofenceToggleRequest geofenceToggleRequest);

    /**
     * The reply is an untyped JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/deleteLocation")
    Call<JsonObject> deleteLocation(@Header("Authorization") String authToken, @Body com.torvirel.adrenox.geofence.model.DeleteLocationRequest deleteLocationRequest);

    /**
     * The reply is an untyped JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/saveLocationDetails")
    Call<JsonObject> saveLocations(@Header("Authorization") String authToken, @Body GeofenceRequest locationDataModel);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/getLocationVehicleDetails")
    Call<com.torvirel.cv.common.responses.LocationVehicleDetailsResponse> getLocationVehicleDetails(@Header("Authorization") String authToken, @Body com.torvirel.cv.common.requests.models.LocationVehicleDetailsRequest autoFetch);

    /**
     * Same request type as getOwnerInfo on the newer path, with a different reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("vehicleservice/ownerInfoNew")
    Call<MyFleetDataList> getOwnerInfoNew(@Header("Authorization") String authToken,
                                              @Body com.torvirel.cv.common.requests.models.OwnerInfoRequest ownerInfoRequest);

    @Headers("Content-Type: application/json")
    @GET("vehicleservice/myfleetAchievementNew")
    Call<com.torvirel.cv.fleetmanagerprofile.response.FleetAchievementResponse>getMyfleetAchievement(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/leaderboard/tripDetails")
    Call<com.torvirel.cv.leaderboard.response.LeaderboardTripDetailsResponse>getYourTrip(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/leaderboard/driverRanking")
    Call<com.torvirel.cv.leaderboard.response.DriverRankingResponse>getDriverRanking(@Header("Authorization") String authToken);

    /**
     * Same query as getVehicleDriverInfo, on the newer path.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/vehicleDriverinfoNew")
    Call<FleetDriverResponse> getVehicleDriverInfoNew(
            @Header("Authorization") String authToken,
            @Query("vehicleId") int vehicleId);

    @Headers("Content-Type: application/json")
    @GET("vehicleservice/vehicleDriverinfo")
    Call<FleetDriverResponse> getVehicleDriverInfo(
            @Header("Authorization") String authToken,
            @Query("vehicleId") int vehicleId);

    /**
     * Same path as getVehicleChecklistDriverMapping; the missing space in Content-Type changes
     * nothing.
     */
    @Headers("Content-Type:application/json")
    @GET("vehicleservice/myDriverMangerVehicleMapping")
    Call<com.torvirel.cv.fleetmanagerprofile.response.DriverManagerVehicleMappingResponse> getDriverManagerVehicleMapping(@Header("Authorization") String authToken);

    //Share My Car
    @Headers("Content-Type: application/json")
    @GET("requestaccess/removeUnregistedUser")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.SecondaryUserResponse> removeUnregisteredUser(@Header("Authorization") String authToken,
                                     @Query("secondaryUserMobileNumber") String mobileNumber,
                                     @Query("vin") String vin);

    //vehilce checklist
    @GET("fleetfeatures/checklists")
    Call<com.torvirel.cv.vehiclechecklist.responses.ChecklistsResponse> getChecklists(@Header("Authorization")String authToken);

    /**
     * id is a primitive int path value; the date strings are escaped, so a '/' in them stays
     * inside their own segment.
     */
    @Headers("Content-Type:application/json")
    @GET("fleetfeatures/getVehiclelisthistory/{id}/{fromdate}/{todate}")
    Call<com.torvirel.cv.vehiclechecklist.responses.VehicleListHistoryResponse> getVehicleListHistory(
            @Header("Authorization") String authToken,
            @Path(value = "id") int id,
            @Path(value = "fromdate") String fromDate,
            @Path(value = "todate") String toDate);

    /**
     * Call<Object> leaves the reply untyped, parsed by Gson into maps, lists and Double numbers.
     * enableDisable is always sent in the URL and the JsonArray body goes out as given.
     * saveChecklistPreferenceItems uses the same path without the flag.
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/saveChecklistPreference")
    Call<Object> saveChecklistPreferenceArray(
            @Header("Authorization") String authToken,
            @Query("enableDisable") int enable,
            @Body JsonArray selectedChecklistItemIds);

    /**
     * Same path as saveChecklistPreferenceArray, but without the enableDisable query. An empty
     * list still posts "[]".
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/saveChecklistPreference")
    Call<ResponseBody> saveChecklistPreferenceItems(
            @Header("Authorization") String authToken,
            @Body List<VehicleChecklistItemDataModel> preferenceItems );

    @Headers("Content-Type:application/json")
    @GET("fleetfeatures/getcheckpoints/{checklistId}")
    Call<com.torvirel.cv.vehiclechecklist.responses.ChecklistCheckpointsResponse> getChecklistCheckpoints(
            @Header("Authorization") String authToken,
            @Path(value = "checklistId") int checklistId);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/leaderboard/maxxScore/history")
    Call<com.torvirel.cv.leaderboard.response.MaxxScoreHistoryResponse>getMaxxScoreHistory(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/getglobalprefrenece")
    Call<com.torvirel.cv.vehiclechecklist.responses.GlobalPreferenceResponse> getGlobalPreferences(
            @Header("Authorization") String authToken);

    @Headers("Content-Type:application/json")
    @GET("fleetfeatures/download/{checklistId}")
    Call<com.torvirel.cv.vehiclechecklist.responses.ChecklistDownloadResponse> downloadChecklist(@Header("Authorization")String authToken,
                              @Path(value = "checklistId") int checkListId);

    // vehicleHealth status
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/checkList/updateChecklistAsRemindLater")
    Call<SaveReminderResponse> updateChecklistRemindLater(@Header("Authorization")String authToken,
                                                          @Query("checkListId") long checkListId);

    /**
     * Shares its reply type with getVehicleHealthDetail; vid is a primitive path value.
     */
    @Headers("Content-Type:application/json")
    @GET("vehicleservice/vehicleTellTaleAlerts/{vehicleId}")
    Call<com.torvirel.cv.vehiclehealthstatus.response.VehicleHealthDetailResponse>getVehicleTelltaleAlerts(@Header("Authorization") String authToken,@Path(value = "vehicleId") int vid);

    //fleet announcements
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/createAnnouncement")
    Call<com.torvirel.cv.fleetannouncement.response.CreateAnnouncementResponse>createAnnouncement(@Header("Authorization") String authToken,@Body com.torvirel.cv.fleetannouncement.requests.CreateAnnouncementRequest request);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listAnnouncementByUser")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementListResponse> getAnnouncementsByUser(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listAnnouncementById/{announcementId}")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementDetailResponse> getAnnouncementById(
            @Header("Authorization") String authToken,
            @Path("announcementId") int announcementId);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listCommentsByAnnouncementId")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementActivityResponse> getCommentsByAnnouncementId(
            @Header("Authorization") String authToken,
            @Query("announcementId") int announcementId);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listReactionByAnnouncementId")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementActivityResponse> getReactionsByAnnouncementId(
            @Header("Authorization") String authToken,
            @Query("announcementId") int announcementId);

    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/answerAnnouncementById")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementDetailResponse> answerAnnouncementById(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.fleetannouncement.models.AnnouncementAnswerRequest request);

    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/reactAnnouncement")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementDetailResponse> reactAnnouncement(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.fleetannouncement.models.AnnouncementReactionRequest request);

    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/commentAnnouncement")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementListResponse> commentAnnouncement(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.fleetannouncement.models.AnnouncementCommentRequest request);

    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/getAudience")
    Call<com.torvirel.cv.fleetannouncement.response.AudienceResponse> getAudience(
            @Header("Authorization") String authToken);

    /**
     * DELETE with the id in the path and no body.
     */
    @Headers("Content-Type: application/json")
    @DELETE("fleetfeatures/fleetannouncement/deleteAnnouncementById/{announcementId}")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementListResponse> deleteAnnouncement(
            @Header("Authorization") String authToken,
            @Path("announcementId") int announcementId);

    /**
     * DELETE with no body; the commentId path value identifies the comment.
     */
    @Headers("Content-Type: application/json")
    @DELETE("fleetfeatures/fleetannouncement/deleteCommentById/{commentId}")
    Call<com.torvirel.cv.fleetannouncement.response.AnnouncementActivityResponse> deleteComment(
            @Header("Authorization") String authToken,
            @Path("commentId") int commentId);

    /**
     * The bearer argument is sent as the api-token header, separate from Authorization, and a null
     * drops that header. The reply is untyped Object.
     */
    @Headers("Content-Type: application/json")
    @GET("proxy/thrillophilia/api/bosch/tours/{slug}")
    Call<Object>getBoschTourBySlug(
            @Header("Authorization")String authToken,
            @Header("api-token") String bearer,
            @Path("slug") String slug);

    /**
     * Same pattern as updateSmartHome: the body precedes the path value.
     */
    @Headers("Content-Type: application/json")
    @PUT("smartHome/smartDevice/{smart_device_id}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeStatusResponse> updateSmartDevice(
            @Header("Authorization")String authToken,
            @Body com.torvirel.adrenox.smarthome.model.UpdateSmartDeviceRequest body,
            @Path("smart_device_id") int smartDeviceId);



    //vehicle registration
    @Headers("Content-Type: application/json")
    @GET("location-services/fetchStateVin/{vin}")
    Call<FetchState> getStateByVin(@Header("Authorization")String authToken,@Path("vin") String vin);

    //livetracking
    @Headers("Content-Type: application/json")
    @POST("location-services/initLiveTracking")
    Call<com.torvirel.adrenox.livetracking.response.LiveTrackingResponse>initLiveTracking(@Header("Authorization") String token,@Body com.torvirel.adrenox.livetracking.request.LiveTrackingRequest request);

    //time fence
    @Headers("Content-Type: application/json")
    @GET("timefencing/getAllTimeFenceList")
    Call<TimeFenceList>getAllTimeFenceList(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @GET("timefencing/vehicleList")
    Call<TimeFenceVehicleListResponse>getTimeFenceVehicleList(@Header("Authorization") String authToken);

    /**
     * Same path as createVehicleTimeFence, using the timefence request package instead.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence")
    Call<TimeFenceCreateResponse>createTimeFence(@Header("Authorization") String authToken,
                                                 @Body com.torvirel.cv.timefence.request.TimeFenceCreateRequest timeFenceCreateModel);

    /**
     * timeFence/update is also declared by updateVehicleTimeFenceDetails and
     * updateVehicleTimeFence, each with its own request and reply classes.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/update")
    Call<TimeFenceCreateResponse>updateTimeFence(@Header("Authorization") String authToken,
                                                 @Body com.torvirel.cv.timefence.request.TimeFenceUpdateRequest timeFenceUpdateModel);

    /**
     * Same path as deleteVehicleTimeFence.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/delete")
    Call<TimeFenceStatusChangeResponse> deleteTimeFence(@Header("Authorization") String authToken, @Body com.torvirel.cv.timefence.request.TimeFenceDeleteRequest timeFenceDeleteModel);

    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/changeStatus")
    Call<TimeFenceStatusChangeResponse> changeTimeFenceStatus(@Header("Authorization") String authToken, @Body com.torvirel.cv.timefence.request.TimeFenceStatusChangeRequest timeFenceStatusChangeModel);

    @Headers("Content-Type: application/json")
    @PUT("timefencing/igoneServiceReminder")
    Call<com.torvirel.adrenox.alerts.response.IgnoreServiceReminderResponse>ignoreServiceReminder(@Header("Authorization") String authToken,
                                              @Query("vid") String id,
                                              @Query("servicevalue") String serviceName);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/dashboard/fetchAlertTrends")
    Call<AlertTrendsResponse>fetchAlertTrends(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.alerttrends.requests.AlertTrendsRequest alertTrendsReportRequest
    );

    /**
     * This encrypted id uses the default encoded = false, unlike switchVehicle. Here '/' and '%'
     * get escaped, so a value already escaped for switchVehicle would be encoded a second time.
     */
    @Headers("Content-Type: application/json")
    @GET("personalized-recommendation/navigation/{encryptedVehicleId}")
    Call<FuelNavigationResponse> getNavigation(@Header("Authorization") String authToken,
                                               @Path(value = "encryptedVehicleId") String encryptedVehicleId);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/myFleet/saveVehicleSelection")
    Call<com.torvirel.cv.common.responses.VehicleSelectionResponse> saveVehicleSelection(@Header("Authorization") String authToken,@Body com.torvirel.cv.common.requests.models.VehicleSelectionRequest body);

    //ECoSense
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/ecosense/calendar")
    Call<com.torvirel.adrenox.ecosense.model.response.EcoSenseCalendarResponse>getEcoSenseTripSummary(@Header("Authorization") String authToken,@Body com.torvirel.adrenox.ecosense.model.request.EcoSenseCalendarRequest body);

    /**
     * The reply is a top-level JSON array parsed into a list.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/lastNTrips")
    Call<List<com.torvirel.adrenox.tripsummary.models.TripSummaryItem>> getLastNTrips(@Header("Authorization") String authToken,@Body com.torvirel.adrenox.tripsummary.models.LastTripsRequest body);

    /**
     * Top-level array reply, like getLastNTrips.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/data")
    Call<List<com.torvirel.adrenox.tripsummary.models.TripSummaryItem>>getTripSummaryData(@Header("Authorization")String authToken,
                                                @Body com.torvirel.adrenox.tripsummary.models.TripSummaryDataRequest tripSummaryData);
    // 601 trip summary
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/search")
    Call<com.torvirel.adrenox.tripsummary.modelw601.TripHistoryResponse>searchTripSummary(@Header("Authorization") String authToken,@Body TripHistoryInput request);

    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/tripsummary/liveTrip/{tripId}")
    Call<com.torvirel.adrenox.tripsummary.models.TripSummaryItem> getLiveTrip(@Header("Authorization") String authToken, @Path("tripId") String tripId);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/tripRoute")
    Call<com.torvirel.adrenox.tripsummary.response.RouteReplayResponse> getTripRoutes(@Header("Authorization") String authToken,@Body com.torvirel.cv.consignmentmanagement.owner.models.TripRouteRequest body);

    /**
     * The whole address comes from url, and this declaration has no Authorization header
     * parameter.
     */
    @GET
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.tripsummary.models.TripDetailsResponse> getTripDetailsObjByUrl(@Url String url);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/updateTripTag")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeStatusResponse> updateTripTag(@Header("Authorization") String authToken, @Body UpdateTripTag updateTripTag);

    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/documents/all/status")
    Call<ConsolidateListResponse> getAllDocumentsStatus(@Header("Authorization") String authToken);

    /**
     * status is a primitive int and always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/documents/dl/status")
    Call<ConsolidateDLResponse> getDlDocumentStatus(
            @Header("Authorization") String token,
            @Query("status") int status);

    /**
     * Both ints are always present in the query.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/documents/status")
    Call<ConsolidateDetailResponse> getDocumentDetails(
            @Header("Authorization") String token,
            @Query("status") int status,
            @Query("documentType") int documentType);

    /**
     * No Content-Type is fixed; the body's media type comes from the converter.
     */
    @POST("highwaydelite/bill-pay/fastag/balance")
    Call<TollPlazaResponse> getFastagBalance(@Header("Authorization") String token, @Body BillRequest2 request);

    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/orders")
    Call<com.torvirel.cv.tolldiary.model.CreateOrderResponse> createBoschOrder(
              @Header("Authorization") String token,
              @Body com.torvirel.cv.tolldiary.model.CreateOrderRequest body);

    /**
     * pageSize and pageNumber are always sent; a null userId is dropped.
     */
    @Headers("Content-Type: application/json")
    @GET("highwaydelite/bill-pay/bosch/orders")
    Call<OrderHistoryResponse> getBoschOrders(
            @Header("Authorization") String token,
            @Query("pageSize") int pageSize,
            @Query("pageNumber") int pageNumber,
            @Query("userId") String userId);

    /**
     * orderId is escaped as one path segment.
     */
    @Headers("Content-Type: application/json")
    @GET("highwaydelite/bill-pay/bosch/orders/{orderId}")
    Call<com.torvirel.cv.tolldiary.model.OrderDetailsResponse> getBoschOrderDetails(
            @Header("Authorization") String token,
            @Path("orderId") String orderId);

    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/validate")
    Call<DataResponse> validateBosch(
            @Header("Authorization") String token,
            @Body BillerInput billerInput);

    @Multipart
    @POST("hdelight/bosch/get-tolls-along-route")
    Call<BoschTollsResponse> getTollsAlongRoute(
            @Header("Authorization") String token,
            @Part("polyline") RequestBody part7,
            @Part("src_lat") RequestBody part1,
            @Part("src_lon") RequestBody part2);

    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/bill")
    Call<com.torvirel.cv.tolldiary.model.BillPaymentResponse> payBoschBill(
            @Header("Authorization") String token,
            @Body DeviceBillRequest request);

    /**
     * A POST with only the Authorization header, so the body is empty.
     */
    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/billers")
    Call<ResultResponse> getBoschBillers(
            @Header("Authorization") String token);

    /**
     * A POST without a body; the missing space in Content-Type is harmless.
     */
    @Headers("Content-Type:application/json")
    @POST("iTraMS-webservices/webapi/drivers/listManager")
    Call<com.torvirel.cv.fleetmanagerprofile.response.ManagerListResponse> getManagerList_fleet(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/drivers/addAndlistDriver")
    Call<com.torvirel.cv.common.responses.DriverListResponse> getDriversList(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/v2/add")
    Call<com.torvirel.cv.drivermanagement.responses.ActionResponse> addDriverV2(@Header("Authorization") String token, @Body com.torvirel.cv.drivermanagement.requests.DriverRequest requestModel);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/v2/edit")
    Call<com.torvirel.cv.drivermanagement.responses.ActionResponse> editDriverV2(@Header("Authorization") String token, @Body com.torvirel.cv.drivermanagement.requests.DriverRequest requestModel);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/delete")
    Call<com.torvirel.cv.drivermanagement.responses.ActionResponse> deleteDriver(@Header("Authorization") String token, @Body com.torvirel.cv.common.requests.models.DeleteDriverRequest requestModel);

    /**
     * A POST with no body.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/list")
    Call<com.torvirel.cv.common.responses.GeneralStatusResponse> listDrivers(@Header("Authorization") String token);



    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/addProfilePic")
    Call<com.torvirel.cv.drivermanagement.responses.AddProfilePicResponse> addDriverProfilePic(@Header("Authorization") String token, @Body com.torvirel.cv.drivermanagement.requests.AddProfilePicRequest requestModel);


    @Headers("Content-Type: application/json")
    @POST("vehicleservice/searchVehicleOwnerDetails")
    Call<CVFleetDetailsResponse> searchVehicleOwnerDetails(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.SearchVehicleOwnerRequest requestModel);

    /**
     * A null geofenceId throws; a null operation is simply omitted.
     */
    @GET("smartHome/geofence/{geofence_id}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.smarthome.model.geofense.SmartHomeGeofenceResponse> getSmartHomeGeofence(
            @Header("Authorization") String token,
            @Path("geofence_id") String geofenceId,
            @Query("operation") String operation);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/getLatestVersion")
    Call<com.torvirel.adrenox.common.appupdate.model.LatestVersionResponse> getLatestVersion(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.common.appupdate.model.LatestVersionRequest request);

    @GET
    Call<com.torvirel.adrenox.timefence.models.TimeFenceDetailsResponse> getVehicleTimeFence(
            @Header("Authorization") String token,
            @Url String url);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tracking/nearestVehicles")
    Call<VehicleListModel> getNearestVehicles(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.NearestVehiclesRequest request);

    @Headers("Content-Type: application/json")
    @POST("documentwallet/documents/remindMeDate")
    Call<PucInsuranceRemindMEResponse> setRemindMeDate(
            @Header("Authorization") String token,
            @Body RemindMeRequest request);

    @Headers("Content-Type: application/json")
    @POST("vehicleservice/updateLanguagePref")
    Call<ResponseBody> updateLanguagePreference(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.languagesetting.model.LanguagePreferenceRequest request);

    /**
     * encoded = false, so the id is escaped here. A pre-escaped value would be double-encoded.
     * This shares its path with getPersonalizationSettings and differs only by HTTP method and
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("personalized-recommendation/personalizationSettings/{encryptedVehicleId}")
    Call<PersonalizationPreferencesResponse> savePersonalizationSettings(
            @Header("Authorization") String token,
            @Path("encryptedVehicleId") String encryptedVehicleId,
            @Body PersonalizationPrefDatamodel personalizationPrefDatamodel);

    @GET("personalized-recommendation/personalizationSettings/{encryptedVehicleId}")
    @Headers("Content-Type: application/json")
    Call<PersonalizationPreferencesResponse> getPersonalizationSettings(
            @Header("Authorization") String token,
            @Path("encryptedVehicleId") String encryptedVehicleId);

    @GET("subscription-services/webapi/OEMController/featAlertProjectLink")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.common.responses.FeatureAlertProjectLinkResponse> getFeatureAlertProjectLink(
            @Header("Authorization") String token,
            @Query("projectCode") String projectCode);

    /**
     * The address comes entirely from url. Relative values resolve against the base URL.
     */
    @GET
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.geofence.model.GeofenceListResponse> getGeofenceList(
            @Header("Authorization") String token,
            @Url String url);

    /**
     * One of three declarations of timeFence/update; this one takes TimeFenceUpdateData.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/update")
    Call<com.torvirel.adrenox.timefence.models.TimeFenceUpdateResult> updateVehicleTimeFenceDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.timefence.models.TimeFenceUpdateData request);

    /**
     * appRequest is a primitive boolean, always sent as "true" or "false".
     */
    @GET("iTraMS-webservices/webapi/report/downloadUrl")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.common.responses.models.DownloadUrlResponse> getReportDownloadUrl(
            @Header("Authorization") String token,
            @Query("appRequest") boolean appRequest);

    @Headers("Content-Type: application/json")
    @POST("requestaccess/changePin")
    Call<com.torvirel.adrenox.changepasswordandpin.response.ChangePinResponse> changePin(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.changepasswordandpin.request.ChangePinRequest request);

    /**
     * Posts to the same path as createTimeFence with different classes.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence")
    Call<com.torvirel.adrenox.timefence.models.TimeFenceSaveResponse> createVehicleTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.timefence.models.TimeFenceSaveRequest request);

    /**
     * vehicleIds is a single query value. Retrofit escapes it as one string, so the caller builds
     * the whole value.
     */
    @GET("iTraMS-webservices/webapi/report/fleetUtilization")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.fleetutilization.model.FleetUtilizationResponse> getFleetUtilization(
            @Header("Authorization") String token,
            @Query("vehicleIds") String vehicleIds,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate);

    @Headers("Content-Type: application/json")
    @POST("requestaccess/changePassword")
    Call<com.torvirel.adrenox.changepasswordandpin.response.ChangePasswordResponse> changePassword(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.changepasswordandpin.request.ChangePasswordRequest request);

    /**
     * No Content-Type is fixed here, so the body carries whatever media type the converter
     * assigns. The reply is raw and must be closed.
     */
    @POST("timefencing/timeFence/delete")
    Call<ResponseBody> deleteVehicleTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.timefence.models.TimeFenceDeleteModel request);

    /**
     * Same path as updateTimeFence and updateVehicleTimeFenceDetails, with the save request and
     * reply types.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/update")
    Call<com.torvirel.adrenox.timefence.models.TimeFenceSaveResponse> updateVehicleTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.timefence.models.TimeFenceSaveRequest request);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/addFeedback")
    Call<com.torvirel.cv.consignmentmanagement.driver.responses.FeedbackResponse> addFeedback(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.consignmentmanagement.driver.model.FeedbackRequest request);

    @Headers("Content-Type: application/json")
    @POST("requestaccess/logoutApplication")
    Call<com.torvirel.adrenox.requestaccess.requests.LogoutResponse> logoutApplication(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.requestaccess.requests.LogoutRequest request);

    @Headers("Content-Type: application/json")
    @POST("requestaccess/saveDeviceToken")
    Call<com.torvirel.adrenox.fcm.firebase.DeviceTokenResponse> saveDeviceToken(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.fcm.firebase.DeviceTokenRequest request);
}
