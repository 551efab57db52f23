/*
 * Declares the Retrofit service through which the app reaches its back-end endpoints. Each method
 * turns its arguments into one HTTP request: fixed headers come from @Headers, most methods take
 * an Authorization value from the caller, and the remaining values fill path segments, query
 * parameters, a JSON body or multipart parts. The reply is converted into the declared type, or
 * handed back raw as ResponseBody or loosely typed as Object. The interface keeps no state, so the
 * base URL and the converters come from the Retrofit instance that implements it. Several paths
 * are declared more than once with different Java request or reply classes, and those declarations
 * are kept apart by HTTP method, query parameters or overloading.
 */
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
import com.torvirel.cv.tolldiary.model.FastagBalanceRequest;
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
 * Retrofit.create implements this interface with a proxy. Each method call returns a new Call that
 * can run only once, through execute or enqueue, so a retry has to use clone(). No path here
 * begins with '/', so each one is appended to the base URL's own path, and Retrofit requires that
 * base URL to end in '/'.
 */
public interface ApiService {
    /**
     * The credentials travel as X-Auth headers on a bodyless GET. A null username or password
     * leaves that header out instead of sending an empty one. The reply comes back unparsed, so
     * the caller reads the token from it and closes the body.
     */
    @GET("auth/login")
    @Headers({"Content-Type: application/json","Source: MMCApp", "Cleartoken: clearToken"})
    Call<ResponseBody> login(@Header("X-Auth-Username") String username, @Header("X-Auth-Password") String password);

    /**
     * Builds exactly the same request as login. A change to this endpoint or its fixed headers has
     * to be made in both.
     */
    @GET("auth/login")
    @Headers({"Content-Type: application/json", "Source: MMCApp", "Cleartoken: clearToken"})
    Call<okhttp3.ResponseBody> multipleLogin(
            @Header("X-Auth-Username") String authUserName,
            @Header("X-Auth-Password") String authPassword);

    /**
     * A null vehicleHealthCheckId does not send a request. Retrofit rejects the null path value
     * when it builds the request, which makes execute throw and makes enqueue report onFailure.
     */
    @GET("rvdservices/healthcard/controllerstatus/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.ModuleHealthStatus> getControllerStatus(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    /**
     * Uses the same health-check id and the same fixed Content-Type as getControllerStatus. Only
     * the last path segment and the parsed reply class differ.
     */
    @GET("rvdservices/healthcard/vehiclestatistics/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.VehicleStatusReport> getVehicleStats(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    /**
     * The third of five healthcard reads keyed by one id. Because the calls are independent, a
     * screen can run them in any order or in parallel.
     */
    @GET("rvdservices/healthcard/driveanalytics/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.DrivingStatistics> getDriveAnalytics(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    /**
     * The reply is parsed into SafetySystemHealth. Any field the server adds that the class lacks
     * is simply not mapped.
     */
    @GET("rvdservices/healthcard/safety/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.SafetySystemHealth> getSafety(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    /**
     * Follows the same pattern as the other healthcard reads and parses the prognosis reply into
     * EmptyPayload.
     */
    @GET("rvdservices/healthcard/prognosis/{vehicleHealthCheckId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.EmptyPayload> getPrognosis(
            @Header("Authorization") String token,
            @Path("vehicleHealthCheckId") String vehicleHealthCheckId);

    /**
     * The authorization value is sent exactly as passed. Any scheme prefix must already be in the
     * string, because nothing on this interface adds one.
     */
    @Headers("Content-Type: application/json")
    @GET("auth/verifyToken")
    Call<com.torvirel.adrenox.requestaccess.responses.TokenStatusResponse> verifyJwtToken(
            @Header("Authorization") String authorization);

    /**
     * POSTs the command as JSON. When a static Content-Type is given, Retrofit sends the body with
     * that media type in place of the one the converter produced.
     */
    @Headers("Content-Type: application/json")
    @POST("rvdservices/vehiclehealthcheck")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.RemoteCommandStatus> sendRemoteCommand(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.remotevehiclediagnostic.model.CommandRequest request);

    /**
     * The vin fills a path segment with default encoding, so a '/' inside it is escaped and the
     * vin stays one segment. getClimateSettings reads from this same path with GET.
     */
    @POST("remote-services/remoteservice/climateSettings/{vin}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.remote.model.ClimateControlResponse> saveClimateControl(
            @Header("Authorization") String token,
            @Path("vin") String vin,
            @Body ClimateControlDatamodel climateControlDatamodel);

    /**
     * Reads what saveClimateControl wrote, through the same URL with GET and no body, parsed into
     * the same ClimateControlResponse class.
     */
    @GET("remote-services/remoteservice/climateSettings/{vin}")
    @Headers("Content-Type: application/json")
    Call<ClimateControlResponse> getClimateSettings(
            @Header("Authorization") String token,
            @Path("vin") String vin);


    /**
     * Unlike the next three weather calls, apikey and q are real parameters here. A null value for
     * either one drops it from the query.
     */
    @GET("proxy/accuweather/locations/v1/cities/geoposition/search")
    Call<com.google.gson.JsonObject> getLocationKey(
            @Header("Authorization") String authHeader,
            @Query("apikey") String apiKey,
            @Query("q") String qSearch);

    /**
     * Retrofit accepts literal query text in the template because the only replacement block is in
     * the path. The key is percent-encoded into the path and the query text follows it unchanged.
     * The reply is a top-level JSON array.
     */
    @GET("proxy/accuweather/currentconditions/v1/{Key}?apikey=YOUR_ACCUWEATHER_API_KEY&q=")
    Call<com.google.gson.JsonArray> getCurrentWeather(
            @Header("Authorization") String authHeader,
            @Path(value = "Key", encoded = false) String key);


    /**
     * Uses the same fixed-query pattern as getCurrentWeather. Forecast length, details and
     * units come from the literal path and query text, not from any parameter.
     */
    @GET("proxy/accuweather/forecasts/v1/daily/5day/{Key}?apikey=YOUR_ACCUWEATHER_API_KEY&q=&details=true&metric=true")
    Call<JsonObject> getDailyForecasts(
            @Header("Authorization") String authHeader,
            @Path(value = "Key", encoded = false) String key);

    /**
     * The reply is declared as a top-level JSON array. A JsonObject return type would not accept
     * it, so this result type cannot be shared with getDailyForecasts.
     */
    @GET("proxy/accuweather/forecasts/v1/hourly/24hour/{Key}?apikey=YOUR_ACCUWEATHER_API_KEY&q=&details=true&metric=true")
    Call<JsonArray> getWeatherForecast(
            @Header("Authorization") String authHeader,
            @Path(value = "Key", encoded = false) String key);

    /**
     * isVin is a primitive boolean, so it is always present as isVin=true or isVin=false.
     * getUserDetails calls the same path without this parameter.
     */
    @GET("location-services/fetchStateVin/{vin}")
    @Headers("Content-Type: application/json")
    Call<FetchState> getFetchStateVin(@Header("Authorization") String authToken,
                                      @Path("vin") String vin,
                                      @Query(value = "isVin") boolean isVin);


    /**
     * POSTs the lead form as JSON. The reply is parsed into LeadGenerationSaveResponse.
     */
    @POST("requestaccess/leadGeneration/savenew")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.leadgeneration.responses.LeadGenerationSaveResponse> submitLeadGeneration(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.leadgeneration.requests.LeadGenerationRequest request);

    /**
     * Call<Object> means the caller gets the converter's generic tree, not a model class, and has
     * to pick fields out of it by key.
     */
    @GET("location-services/checkEnableShareLocation/{vin}")
    @Headers("Content-Type: application/json")
    Call<Object> getShareLocationCount(@Header("Authorization") String authToken, @Path("vin") String vin);

    /**
     * Shares location-services/stopTracking with stopLiveTracking. Only the Java request
     * and reply types differ, so a server change to this endpoint affects both.
     */
    @POST("location-services/stopTracking")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.common.stopsharelocation.responses.StopShareResponse> stopShareLocation(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.common.stopsharelocation.model.StopShareRequest request);

    /**
     * Takes the new display name in the request model's body. The reply is the requestaccess
     * StatusResponse, not the toll-diary StatusResponse imported at the top.
     */
    @POST("vehicleservice/updateVehicleDisplayName")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.requestaccess.responses.StatusResponse> updateVehicleDisplayName(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.requestaccess.requests.VehicleDisplayNameRequest requestModel);

    /**
     * Like getShareLocationCount, the reply is untyped, so the caller must know the shape of the
     * link payload.
     */
    @POST("location-services/fetchShareLocationURL")
    @Headers("Content-Type: application/json")
    Call<Object> shareLocationLink(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.sharecarlocation.models.ShareRequest request);

    /**
     * The reply class is the one from tbtnavigation. The request class comes from
     * sharecarlocation, and the same package supplies shareLocationLink's request.
     */
    @POST("location-services/fetchShareRouteURL")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.tbtnavigation.model.ShareRouteResponse> shareRoute(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.sharecarlocation.models.RouteShareRequest request);

    /**
     * Writes an AC setting through the remote-operation v1 API. getAcConfig reads the log from the
     * same API family.
     */
    @Headers("Content-Type: application/json")
    @POST("remote-services/remote-operation/v1/acConfig")
    Call<com.torvirel.cv.remoteac.responses.SetAcConfigResponse> setAcStatus(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.remoteac.models.AcStatusRequest request);
    /**
     * A bodyless GET whose result stays untyped Object. A change in the server's reply shape
     * therefore shows up only where the caller reads fields.
     */
    @Headers("Content-Type: application/json")
    @GET("remote-services/remote-operation/v1/acRemoteLogs")
    Call<Object> getAcConfig(@Header("Authorization") String token);
    /**
     * The vehicle list is read from vehicleservice and not from the remote-operation API that
     * setAcStatus writes to.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/v1/acVehicles")
    Call<com.torvirel.cv.remoteac.responses.GetVehicleResponse> getAcInfo(@Header("Authorization") String token);

    /**
     * Outlets are fetched with POST so that the search criteria can travel as a JSON body. The
     * PoiData reply type is also used by addPoiObservation.
     */
    @Headers("Content-Type: application/json")
    @POST("pointofinterest/outlets")
    Call<com.torvirel.adrenox.poi.responses.PoiData> getPoiOutlets(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.poi.requests.PoiRequest body);

    /**
     * Sends a PoiObservation and gets back a PoiData, the same reply type as getPoiOutlets.
     */
    @Headers("Content-Type: application/json")
    @POST("pointofinterest/observation")
    Call<com.torvirel.adrenox.poi.responses.PoiData> addPoiObservation(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.poi.model.PoiObservation body);

    /**
     * Takes the same CoordinatesRequest and the same DealerData reply as getNearbyServices, and
     * differs only in the last path segment.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tracking/fetchDealers")
    Call<com.torvirel.adrenox.poi.responses.DealerData> getNearbyDealers(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.poi.requests.CoordinatesRequest body);

    /**
     * Same path and request type as getRouteDeviations; only the reply type differs.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchsavedroutes")
    Call<com.torvirel.adrenox.routeandplace.response.RouteDatumResponse> fetchDeviation(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip request);


    /**
     * Passed through without escaping because encoded = true. The caller must percent-encode any
     * reserved characters in the id beforehand, or they change the URL's structure.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/pushtocar/getRouteOrPlaceWithsharedLocationId/{sharedLocationId}")
    Call<com.torvirel.adrenox.pushtocar.response.RouteOrPlaceToUserSharedResponse> getRouteOrPlaceDetails(
            @Header("Authorization") String token,
            @Path(value = "sharedLocationId", encoded = true) String sharedLocationId);

    /**
     * POSTs a RoutePointRequest for validation and parses the reply into PitStopsSavedResponse.
     * The same request class also feeds fetchRouteDetails and sendPlaceToCar.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/location/validate")
    Call<com.torvirel.adrenox.tbtnavigation.model.PitStopsSavedResponse> requestRoutes(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.RoutePointRequest request);

    /**
     * The untyped Object reply leaves the route-creation result in generic maps and lists.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/location")
    Call<Object> createRoute(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.CreateRouteRequest request);

    /**
     * Pushes a route to the vehicle with a TripUpdateRequest, the same request class that
     * updateRoute posts to trips/routes.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/pushRouteToVehicle")
    Call<com.torvirel.adrenox.routeandplace.response.RouteDatumResponse> updateRouteStatus(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.TripUpdateRequest request);

    /**
     * Same path as getSavedRoutes, which posts a different request class. What reaches the server
     * depends on which class's fields are serialized.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/routes")
    Call<com.torvirel.adrenox.routeandplace.response.RouteDatumResponse> fetchRouteDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.RoutePointRequest request);

    /**
     * fetchDeviationReport posts to this same path with a TripDetailsIdHolder. The two replies are
     * parsed into different classes, ObjectResponse here and ViewRoutesResponse there.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchGeneratedRoute")
    Call<com.torvirel.adrenox.routeandplace.response.ObjectResponse> fetchTripDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.TripDetailsRequest request);
    /**
     * A GET on trips/location/{vin}, while createRoute POSTs to trips/location without a vin. The
     * HTTP method and the extra segment keep the two apart.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/location/{vin}")
    Call<com.torvirel.adrenox.routeandplace.response.ValidationResponse> loadVehicleList(
            @Header("Authorization") String token,
            @Path("vin") String vin);

    /**
     * Same path as getTollDetail; the HTTP method selects save or read.
     */
    @Headers("Content-Type: application/json")
    @POST("pointofinterest/tollcharge/config")
    Call<SaveConfigResponse> saveTollChargeConfig(
            @Header("Authorization") String token,
            @Body VehicleBankDetails vehicleBankDetails);

    /**
     * A null vehicleId is dropped from the query, and the request then reaches the config path
     * with no vehicle filter at all.
     */
    @Headers("Content-Type: application/json")
    @GET("pointofinterest/tollcharge/config")
    Call<com.torvirel.cv.tolldiary.model.SaveConfigResponse> getTollDetail(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId);

    /**
     * Same trips/routes path as fetchRouteDetails, with a RouteDeviationRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/routes")
    Call<com.torvirel.adrenox.routeandplace.response.ValidationResponse> getSavedRoutes(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.RouteDeviationRequest request);

    /**
     * Each delete request posts a small model naming what to remove. The result comes back in the
     * shared RouteDatumResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/deleteRoute")
    Call<com.torvirel.adrenox.routeandplace.response.RouteDatumResponse> deleteRoute(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.deleteRouteRequest request);

    /**
     * The place counterpart of deleteRoute, with its own request class on the deleteLocation path.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/deleteLocation")
    Call<com.torvirel.adrenox.routeandplace.response.RouteDatumResponse> deletePlace(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.place_deleteRequest request);

    /**
     * Parsed into ValidationResponse, the same reply class as loadVehicleList and getSavedRoutes.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/locationName")
    Call<com.torvirel.adrenox.routeandplace.response.ValidationResponse> renamePlace(
            @Header("Authorization") String token,
            @Body RenamePlaceRequest request);

    /**
     * The token is read from a proxyservice path with only the Authorization header and no body,
     * and parsed into AuthTokenResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("proxyservice/m4u/auth/token")
    Call<AuthTokenResponse> fetchUserData(@Header("Authorization") String token);

    /**
     * Shares its path with fetchTripDetails. Which fields the server receives depends on the
     * request class passed here.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchGeneratedRoute")
    Call<com.torvirel.adrenox.routeandplace.response.ViewRoutesResponse> fetchDeviationReport(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.TripDetailsIdHolder request);

    /**
     * A third declaration on trips/routes, after fetchRouteDetails and getSavedRoutes, this time
     * with a TripUpdateRequest body. The caller picks the request shape by picking the method.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/routes")
    Call<com.torvirel.adrenox.routeandplace.response.RouteDatumResponse> updateRoute(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.TripUpdateRequest request);

    /**
     * Reuses RoutePointRequest, so the same built request object can go to validation, to route
     * details or to the car.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/pushPlaceToVehicle")
    Call<com.torvirel.adrenox.routeandplace.response.RouteDatumResponse> sendPlaceToCar(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.routeandplace.request.RoutePointRequest request);

    /**
     * Parsed into SelfDataResponse, the same reply class as sendRouteOrPlaceToSelf.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/shareRouteOrPlaceToUser")
    Call<com.torvirel.adrenox.pushtocar.response.SelfDataResponse> shareRouteOrPlaceToOthers(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.pushtocar.request.ShareToUserRequest request);


    /**
     * The raw ArrayList gives the converter no element type, so each element is serialized by its
     * runtime class. An empty list posts "[]", and a null list throws before anything is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/administration/userManagement/filterContacts")
    Call<com.torvirel.adrenox.pushtocar.response.ContactsResponse> getContacts(
            @Header("Authorization") String token,
            @Body ArrayList contacts);

    /**
     * Asks for share-status details through a PushStatusRequest body and parses a
     * SharedLocationListResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/getStatusDetailsWithMobile")
    Call<com.torvirel.adrenox.pushtocar.response.SharedLocationListResponse> getStatusDetailsWithMobile(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.pushtocar.request.PushStatusRequest request);

    /**
     * The self-push counterpart of shareRouteOrPlaceToOthers, on the pushToUserSmartCore path.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pushtocar/pushToUserSmartCore")
    Call<com.torvirel.adrenox.pushtocar.response.SelfDataResponse> sendRouteOrPlaceToSelf(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.pushtocar.request.PushToCarSelfRequest pushToCarSmartCore);

    /**
     * Takes no Authorization parameter, so only the fixed Content-Type goes with the image upload.
     * The reply stays raw for the caller to read and close.
     */
    @POST("requestaccess/updateImage")
    @Headers("Content-Type: application/json")
    Call<okhttp3.ResponseBody> uploadUserImage(
            @Body com.torvirel.adrenox.requestaccess.requests.ProfileImageUpload request);

    /**
     * Driver status is fetched with POST and a DriverIdRequest body rather than with a path or
     * query id.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/profile")
    Call<com.torvirel.cv.common.responses.DriverDataResponse> getDriverStatusDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.drivermanagement.requests.DriverIdRequest request);

    /**
     * Posts a VehicleVinRequest, the same request class as startLiveTracking, and parses the reply
     * into the diagnostics class ModuleHealthStatus.
     */
    @Headers("Content-Type: application/json")
    @POST("location-services/stopTracking")
    Call<com.torvirel.adrenox.remotevehiclediagnostic.model.ModuleHealthStatus> stopLiveTracking(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.livetracking.request.VehicleVinRequest request);

    /**
     * POSTs the filled checklist to fleetfeatures. The reply is SaveChecklistResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/saveVehiclechecklist")
    Call<com.torvirel.cv.vehiclechecklist.responses.SaveChecklistResponse> saveChecklist(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.vehiclechecklist.models.SaveChecklistRequest request);

    /**
     * encoded = true, as in getRouteOrPlaceDetails: '/' and '%' in the encrypted id pass
     * through unescaped and must already be encoded by the caller. The reply is returned unparsed;
     * the caller reads it and closes it.
     */
    @GET("auth/switch/vehicle/{encryptedVehicleId}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> selectVehicle(
            @Header("Authorization") String authToken,
            @Path(value = "encryptedVehicleId", encoded = true) String encryptedVehicleId);

    @GET("iTraMS-webservices/webapi/manufacturerUpdate/notificationHistory")
    Call<AlertsResponse> getNotificationHistory(@Header("Authorization")String token);

    /**
     * The int id is always written into the path. For example, 42 produces notificationHistory/42
     * and -1 produces notificationHistory/-1.
     */
    @GET("iTraMS-webservices/webapi/manufacturerUpdate/notificationHistory/{notificationId}")
    @Headers("Content-Type:application/json")
    Call<NotificationDetails> getNotificationDetails(
            @Header("Authorization") String authToken,
            @Path("notificationId") int notificationId);

    /**
     * Fetches the video list with a bodyless GET and parses it into VideoData.
     */
    @GET("iTraMS-webservices/webapi/emanual/videos/get")
    @Headers("Content-Type: application/json")
    Call<VideoData> getVideos(@Header("Authorization") String authToken);

    /**
     * Registration finishes with a JSON body, and the reply stays raw. The caller must read the
     * result out of the body and close it.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/completeRegistration")
    Call<okhttp3.ResponseBody> signUp(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.requestaccess.requests.UserAccessRequest userAccessRequest);

    /**
     * Needs no token, so it can run before login. A null mobileNumber drops the query, and the
     * request then goes out with no number.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/generateOtp")
    Call<com.torvirel.adrenox.requestaccess.responses.KycResponse> verifyMobileNumber(
            @Query("mobileNumber") String mobileNumber);

    /**
     * Same shape as verifyMobileNumber on a different path.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/generateForgotPasswordOtp")
    Call<com.torvirel.adrenox.requestaccess.responses.KycResponse> verifyMobileForForgotPassword(
            @Query("mobileNumber") String mobileNumber);

    /**
     * The number and the OTP go in the GET query string. The UserInfoResponse reply is the same
     * class that getUserInfo parses.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/requestPrimaryUserAccess")
    Call<com.torvirel.adrenox.requestaccess.responses.UserInfoResponse> userLogin(
            @Query("mobileNumber") String mobileNumber,
            @Query("otp") String otp);

    /**
     * Sends the delete request as a JSON body on POST, not as an HTTP DELETE.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/deletePersonalData")
    Call<com.torvirel.adrenox.requestaccess.responses.DeleteAccountResponse> deleteAccount(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.common.models.DeleteAccountRequest deletePersonalDataRequest);

    /**
     * Parsed into RAGenericResponse, the same reply class as updateUserPermission and
     * removeSharedUser.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/addSecondaryUser")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse> addRequestAccessUser(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.sharemycarrequestaccess.request.RAAddUserRequest addSecondaryUserRequest);

    /**
     * A GET with three query values. The wire name vehicleid is all lower case, and the int value
     * is always present, so 0 goes out as vehicleid=0.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/revokeSecondaryAccess")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse> updateUserPermission(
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

    /**
     * Reads through GET on the same path that updateRegistrationNumber writes to with PUT.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/vehicle-details/registration-number")
    Call<StatusResponse> getRegistrationNumber(
            @Header("Authorization") String authToken,
            @Query("vehicleId") String vehicleId);


    /**
     * The int vehicleId is always written into the path, so 0 yields vehicleHealthDetail/0 and
     * never an empty segment.
     */
    @Headers("Content-Type:application/json")
    @GET("vehicleservice/vehicleHealthDetail/{vehicleId}")
    Call<com.torvirel.cv.vehiclehealthstatus.response.VehicleHealthDetailsResponse> getVehicleHealthStatus(@Header("Authorization") String token, @Path("vehicleId") int vehicleId);

    /**
     * Needs no Authorization header, because the request body carries what the server checks.
     */
    @Headers("Content-Type: application/json")
    @PUT("requestaccess/forgotPassword")
    Call<com.torvirel.adrenox.requestaccess.responses.StatusResponse> forgotPassword(
            @Body com.torvirel.adrenox.requestaccess.requests.ForgotPasswordRequest request);

    /**
     * Same endpoint as getFleetVehicles, parsed into a different response type.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/myDriverMangerVehicleMapping")
    Call<com.torvirel.cv.vehiclechecklist.responses.VehicleChecklistEnableDisableResponse> getVehicles(
            @Header("Authorization") String authToken);

    /**
     * Lists the vehicles linked to the account with a bodyless GET, parsed into
     * RAVehicleListResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/getMyVehicleInfo")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.RAVehicleListResponse> getMyVehicleList(
            @Header("Authorization") String authToken);

    /**
     * The reply is parsed into ApiResponseEnvelope from requestaccess.responses.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/updateUserProfile")
    Call<com.torvirel.adrenox.requestaccess.responses.ApiResponseEnvelope> updateUserProfile(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.requestaccess.requests.UserProfileRequest request);

    /**
     * The refresh token goes in a header named refreshToken, and no Authorization header is sent.
     * A null value leaves both out.
     */
    @Headers("Content-Type: application/json")
    @GET("auth/refreshToken")
    Call<com.torvirel.adrenox.requestaccess.responses.TokenStatusResponse> generateNewToken(
            @Header("refreshToken") String refreshToken);

    /**
     * POSTs the PIN details to validatePinByToken, the same path that validatePin uses with other
     * classes.
     */
    @Headers("Content-Type:application/json")
    @POST("requestaccess/validatePinByToken")
    Call<com.torvirel.cv.pinvalidation.models.PinValidationResponse> getLockerAuthentication(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.pinvalidation.models.PinValidationDetails validatePinRequest);

    /**
     * Saves a scheduled event as JSON and parses a SaveEventResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pickupreminder/saveScheduldEvent")
    Call<com.torvirel.adrenox.scheduledlinkdestinationsetting.response.SaveEventResponse> saveEvent(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.scheduledlinkdestinationsetting.model.SaveEvent event);

    /**
     * Deletes by posting an EventRequest. The reply is DeleteEventResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/pickupreminder/deleteScheduleReminderdetail")
    Call<com.torvirel.adrenox.scheduledlinkdestinationsetting.response.DeleteEventResponse> deleteScheduledEvent(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.scheduledlinkdestinationsetting.request.EventRequest request);

    /**
     * Posts a JourneyRequest to the alarm path. The same request class also drives reassessJourney
     * and fetchJourneyDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/alarm")
    Call<AlarmApiResponse> getJourneyPlan(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.journeyplanner.models.JourneyRequest request);

    /**
     * A PUT of the full JourneyData. The reply is raw, so the caller reads and closes it.
     */
    @Headers("Content-Type: application/json")
    @PUT("iTraMS-webservices/webapi/journeyplanner/journey/update")
    Call<ResponseBody> updateJourney(@Header("Authorization") String token,
                                               @Body JourneyData request);

    /**
     * Takes the same JourneyRequest as getJourneyPlan on the reassessment path, and parses a
     * ReassessmentApiResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/journey/reassessment")
    Call<ReassessmentApiResponse> reassessJourney(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.journeyplanner.models.JourneyRequest request);

    /**
     * The JsonObject body is written out as built by the caller, with no model class in between.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/delete")
    Call<ResponseBody> deleteJourney(@Header("Authorization") String token, @Body JsonObject request);

    /**
     * The raw ArrayList of ids is serialized element by element, and the reply stays raw.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/alarmid/update")
    Call<ResponseBody> getJourneysByIds(@Header("Authorization") String token, @Body ArrayList request);

    /**
     * Posts the same JourneyData class that updateJourney sends, but with POST to save, and parses
     * a typed SaveJourneyResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/save")
    Call<SaveJourneyResponse> saveJourney(@Header("Authorization") String token,
                                          @Body JourneyData request);

    /**
     * Posts a JourneyListRequest and parses the planned journeys into JourneyPlannedListResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/journeylist")
    Call<JourneyPlannedListResponse> getJourneyList(@Header("Authorization") String token,
                                                    @Body com.torvirel.adrenox.journeyplanner.models.JourneyListRequest request);

    /**
     * Fetches one journey's details by posting the shared JourneyRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/journeyplanner/journey/get")
    Call<com.torvirel.adrenox.journeyplanner.models.JourneyResponse> fetchJourneyDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.journeyplanner.models.JourneyRequest request);

    /**
     * Posts the DND settings. The DndResponse reply type is shared by every dndServices call here.
     */
    @Headers("Content-Type: application/json")
    @POST("dndServices/dnd/senddnd")
    Call<DndResponse> updateDndSettings(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.alerts.request.DndRequest body);

    /**
     * Posts a PushGpsData body to the same dnd service as updateDndSettings.
     */
    @Headers("Content-Type: application/json")
    @POST("dndServices/dnd/pushgps")
    Call<DndResponse> pushGpsData(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.common.models.PushGpsData body);

    /**
     * A bodyless GET for the current DND status.
     */
    @Headers("Content-Type: application/json")
    @GET("dndServices/dnd/status")
    Call<com.torvirel.adrenox.alerts.response.DndResponse> getAlertSettingsMode(
            @Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("dndServices/dndLogs/registerDeactivationEvent")
    Call<DndResponse> registerDeactivationEvent(@Header("Authorization") String token);

    /**
     * vehicleId is a primitive int, so it is always sent: 0 goes out as vehicleId=0 and is never
     * omitted. To leave the parameter out, use getConsignmentList on the same path. Null date
     * strings are dropped from the query, and sendAutomated is sent as "true" or "false".
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/list")
    Call<ConsignmentListResponse> editConsignment(
            @Header("Authorization") String token,
            @Query("tripStatus") String tripStatus,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("vehicleId") int vehicleId,
            @Query("sendAutomated") boolean sendAutomated);

    /**
     * Same path and parameters as editConsignment except vehicleId, which is absent from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/list")
    Call<ConsignmentListResponse> getConsignmentList(
            @Header("Authorization") String token,
            @Query("tripStatus") String tripStatus,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("sendAutomated") boolean sendAutomated);

    /**
     * Filters by driverId on the triplistForDriver path. The int is always sent, so a driverId of
     * 0 goes out as driverId=0.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/triplistForDriver")
    Call<ConsignmentListResponse> getConsignmentListByUser(
            @Header("Authorization") String token,
            @Query("tripStatus") String tripStatus,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("driverId") int driverId,
            @Query("sendAutomated") boolean sendAutomated);

    /**
     * The tripId is a String, so a null value is dropped from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getEcosenceTripSummary")
    Call<TripSummaryResponse> getEcosenceTripSummary(@Header("Authorization") String token,
                                               @Query("tripId") String tripId);

    /**
     * Parsed into the same TripSummaryResponse as getEcosenceTripSummary, on the getTripSummary
     * path. A later overload with the same name posts a VehicleDateRequest.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getTripSummary")
    Call<TripSummaryResponse> getTripSummary(@Header("Authorization") String token, @Query("tripId") String tripId);

    /**
     * isPickUp is an int here and goes out as a number. startPickupDrop takes a boolean under the
     * same name, which goes out as "true" or "false". All four ids are primitives and always
     * present.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getTripSummary/userProfile")
    Call<com.torvirel.cv.consignmentmanagement.owner.responses.TripSummaryUserDetailsResponse> getTripSummaryUserDetails(
            @Header("Authorization") String token,
            @Query("isPickUp") int isPickUp,
            @Query("vehicleId") int vehicleId,
            @Query("tripId") int tripId,
            @Query("orderId") int orderId);


    /**
     * Posts a VehicleAvailabilityRequest to vehicleNotAvailable and parses an EnableResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/vehicleNotAvailable")
    Call<EnableResponse> updateVehicleAvailability(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.VehicleAvailabilityRequest body);

    /**
     * Saves a consignment by posting its ConsignmentDataModel to addTrip.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/addTrip")
    Call<com.torvirel.cv.consignmentmanagement.owner.responses.AddTripListResponse> saveConsignment(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.consignmentmanagement.owner.models.ConsignmentDataModel body);

    /**
     * Declared as Object, so the body's JSON shape follows the runtime class of whatever the
     * caller passes. A null body throws before sending.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/deleteTrip")
    Call<Object> deleteTrip(@Header("Authorization") String token, @Body Object request);

    /**
     * Posts a DriverTripRequest to trips/publish and parses the drivermanagement StatusResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/publish")
    Call<com.torvirel.cv.drivermanagement.responses.StatusResponse> unAssignTripToDriver(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.DriverTripRequest body);

    /**
     * The overload without isPickUp posts to startOrEndTrip. Java picks it by arity, with two
     * arguments instead of three.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/startOrEndTrip")
    Call<com.torvirel.cv.drivermanagement.responses.StatusResponse> startPickupDrop(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.consignmentmanagement.driver.requests.StartPickupDropRequest body);

    /**
     * The three-argument overload goes to startOrEndOrder. isPickUp is a primitive boolean and
     * always appears as true or false.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/startOrEndOrder")
    Call<com.torvirel.cv.drivermanagement.responses.StatusResponse> startPickupDrop(
            @Header("Authorization") String token,
            @Query("isPickUp") boolean isPickUp,
            @Body com.torvirel.cv.consignmentmanagement.driver.requests.StartPickupDropRequest body);

    /**
     * All three ints are always sent as given. No month offset is applied, so month=0 goes out as
     * month=0.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/getCalanderView")
    Call<com.torvirel.cv.consignmentmanagement.owner.responses.CalendarViewResponse> fetchTripDates(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("isOwner") int isOwner);


    /**
     * The Java parameter is tripId, but the wire name is tripDetailsId.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/ecosensetripByid")
    Call<ConsignmentEditListResponse> getRouteAndPlaces(
            @Header("Authorization") String token,
            @Query("tripDetailsId") int tripId);

    /**
     * Same wire name, tripDetailsId, as getRouteAndPlaces, on a different path.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/tripByid")
    Call<ConsignmentEditListResponse> getServiceList(
            @Header("Authorization") String token,
            @Query("tripDetailsId") int tripId);

    /**
     * The same four always-present int parameters as getTripSummaryUserDetails.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/trips/documents/url")
    Call<com.torvirel.cv.consignmentmanagement.driver.responses.PickDropImgUploadResponse> confirmPickupDrop(
            @Header("Authorization") String token,
            @Query("isPickUp") int isPickUp,
            @Query("vehicleId") int vehicleId,
            @Query("tripId") int tripId,
            @Query("orderId") int orderId);


    /**
     * Same path as getAccountDetails; POST saves and GET reads.
     */
    @Headers("Content-Type: application/json")
    @POST("vehicleservice/appPreferences")
    Call<com.torvirel.adrenox.common.models.AppPreferenceResponse> saveAppPreferences(
            @Header("Authorization") String authToken,
            @Body AppPreferenceRequest appPreferenceRequest);

    /**
     * Reads through GET on the same path that saveAppPreferences writes to with POST.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/appPreferences")
    Call<com.torvirel.adrenox.common.models.AppPreferenceResponse> getAccountDetails(
            @Header("Authorization") String authToken);


    /**
     * Fetches the vehicle models for lead generation as untyped Object.
     */
    @Headers("Content-Type: application/json")
    @GET("requestaccess/leadGeneration/getAllVehicleModel")
    Call<Object> fetchLeadGenerationDetails(@Header("Authorization") String authToken);



    //mahindra finance
    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/auth")
    Call<com.torvirel.cv.mahindrafinance.models.ResponseDataModel> authenticate(
            @Header("Authorization") String authToken,
            @Body JsonObject authenticationRequestModel);

    /**
     * Posts a MobileNumberRequest to the crm proxy and parses the loan list.
     */
    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/getData")
    Call<com.torvirel.cv.mahindrafinance.responses.VehicleLoanListResponse> getVehicleLoans(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.mahindrafinance.requests.MobileNumberRequest authenticationRequestModel);

    /**
     * Takes the same AccountNumberRequest as getLoanDetails, on the repayment_schedule path.
     */
    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/repayment_schedule")
    Call<com.torvirel.cv.mahindrafinance.responses.RepaymentScheduleResponse> getRepaymentDetails(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.mahindrafinance.requests.AccountNumberRequest ownerInfoRequest);

    /**
     * Posts the account number to getlast5trandtls and parses LastFiveTransactionsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("proxyservice/crm/v1/getlast5trandtls")
    Call<com.torvirel.cv.mahindrafinance.responses.LastFiveTransactionsResponse> getLoanDetails(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.mahindrafinance.requests.AccountNumberRequest ownerInfoRequest);

    //expense
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getExpenseSummary")
    Call<com.torvirel.cv.expensemanagement.responses.GetExpenseSummaryByTimeResponse> getExpenseSummaryByTime(
            @Header("Authorization") String token,
            @Query("time") String time);
    /**
     * categoryId is an int and always sent. A null vehicleId or time is dropped from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getExpenseDetailByVehicleAndByCategory")
    Call<com.torvirel.cv.expensemanagement.responses.GetExpenseByVehicleAndByCategoryResponse> getVehicleExpenseDetails(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId,
            @Query("categoryId") int categoryId,
            @Query("time") String time);
    /**
     * The same expense path pattern as getVehicleExpenseDetails, without the category filter.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getExpenseDetailByVehicle")
    Call<com.torvirel.cv.expensemanagement.responses.GetExpenseDetailByVehicleResponse> getVehicleExpenses(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId,
            @Query("time") String time);

    /**
     * Here vehicleId is an int and always present. In the other expense reads it is a nullable
     * String.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/expense/getLoanInfoByVehicleId")
    Call<com.torvirel.cv.expensemanagement.responses.GetLoanInfoResponse> getExpenseDetails(
            @Header("Authorization") String token,
            @Query("vehicleId") int vehicleId);

    /**
     * Posts a LoanInfoRequest and parses SaveExpenseResponse, the same reply class as
     * createExpense.
     */
    @Headers("Content-Type: application/json")
    @POST("fueldiary/expense/saveLoanInformation")
    Call<com.torvirel.cv.expensemanagement.responses.SaveExpenseResponse> saveLoanInfo(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.expensemanagement.requests.LoanInfoRequest request);

    @Multipart
    @POST("fueldiary/expense/saveExpenseDetail")
    Call<com.torvirel.cv.expensemanagement.responses.SaveExpenseResponse> createExpense(
            @Header("Authorization") String token,
            @Part("request") RequestBody request,
            @Part MultipartBody.Part[] files);

    /**
     * Builds the same request as createExpense. A null files array adds no file parts
     * and null elements are skipped. Each MultipartBody.Part carries its own name and filename,
     * which is why the annotation has none.
     */
    @Multipart
    @POST("fueldiary/expense/saveExpenseDetail")
    Call<com.torvirel.cv.expensemanagement.responses.SaveExpenseResponse> updateExpense(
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
    Call<com.torvirel.cv.subscription.response.StateResponse> fetchActivePlans(
            @Header("Authorization") String token);

    /**
     * A bodyless GET on imaxx/invoice/title, parsed into TitleResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("imaxx/invoice/title")
    Call<com.torvirel.cv.subscription.response.TitleResponse> fetchPlanHistory(
            @Header("Authorization") String token);

    /**
     * Reads activeVehicleList and parses VehicleSubscriptionResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/activeVehicleList")
    Call<com.torvirel.cv.subscription.response.VehicleSubscriptionResponse> fetchInvoices(
            @Header("Authorization") String token);

    /**
     * Posts the personal details model. fetchPlans reads from the matching getpersonalDetails
     * path.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/CustomerController/setpersonalDetails")
    Call<com.torvirel.cv.subscription.response.PersonalDetailsResponse> submitPersonalDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.subscription.models.PersonalDetailsModel personalDetailsModel);

    /**
     * Parsed into the same PersonalDetailsResponse that submitPersonalDetails returns.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/getpersonalDetails")
    Call<com.torvirel.cv.subscription.response.PersonalDetailsResponse> fetchPlans(
            @Header("Authorization") String token);

    /**
     * A null vehicleId is omitted from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/getPackageInfvehicle")
    Call<com.torvirel.cv.subscription.response.VehicleSubscriptionHistoryResponse> fetchVehicleByVin(@Header("Authorization") String token, @Query("vehicleId") String vehicleId);

    /**
     * Same path and query as getPaymentHistory; only the parse target differs.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/vehSubscriptionHistoryById")
    Call<com.torvirel.cv.subscription.response.VehicleSubscriptionPlanResponse> fetchVehicleStatusByVin(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId);

    /**
     * Shares its request with fetchVehicleStatusByVin and is parsed into
     * SLMPaymentHistoryResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/vehSubscriptionHistoryById")
    Call<com.torvirel.adrenox.servicelistmanager.models.SLMPaymentHistoryResponse> getPaymentHistory(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId);

    /**
     * Reads subscriptionDataByVehicleId and parses SLMVehicleSubScriptionResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/subscriptionDataByVehicleId")
    Call<SLMVehicleSubScriptionResponse> getServicePackages(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId);

    /**
     * A POST with only query values, so the body is empty. Java tells this (String, String, int)
     * overload apart from the (String, int) getServiceList.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/CustomerController/activeVehiclePackage")
    Call<com.torvirel.adrenox.servicelistmanager.models.SLMCustomExpiryAlertResponse> getServiceList(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId,
            @Query("packageId") int packageId);

    /**
     * timeStamp is a primitive long, always sent, with no unit conversion. For example, 0 goes out
     * as timeStamp=0. The POST body is empty.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/CustomerController/customExpiryAlert")
    Call<com.torvirel.adrenox.servicelistmanager.models.SLMCustomExpiryAlertResponse> updateSubscriptionReminder(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId,
            @Query("timeStamp") long timeStamp);

    /**
     * packageId and packageType are ints and always present. Only vehicleId can be dropped, when
     * it is null.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/userSubscriptionData")
    Call<com.torvirel.adrenox.servicelistmanager.models.SLMFeatureListResponse> getRouteDetails(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId,
            @Query("packageId") int packageId,
            @Query("packageType") int packageType);

    /**
     * Reads activeuserSubscriptionData for one vehicle.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/activeuserSubscriptionData")
    Call<com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse> getRoutes(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId);

    // Utilisation Report
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/fetchVehicleUsageReport")
    Call<okhttp3.ResponseBody> emailOrDownloadReport(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.vehicleusagereport.requests.ReportRequest request);

    /**
     * Same request type as emailOrDownloadReport, but parsed into VehicleReportData instead of
     * returned as raw bytes.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/fetchVehicleUsageJsonReport")
    Call<com.torvirel.adrenox.vehicleusagereport.models.VehicleReportData> getVehicleReport(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.vehicleusagereport.requests.ReportRequest request);

    /**
     * The flag travels only as an int query value, so a POST with an empty body goes out, for
     * example autoMailEnableDisable=1.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/setRestAutotriggerMailflag")
    Call<okhttp3.ResponseBody> setAutoEmailTrigger(
            @Header("Authorization") String token,
            @Query("autoMailEnableDisable") int flag);


    /**
     * Reads the flag that setAutoEmailTrigger sets, with a bodyless GET.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/report/getStatusOfAutoTriggerMailFlag")
    Call<com.torvirel.adrenox.vehicleusagereport.models.VehicleAutoEmailStatusResponse> getAutoEmailStatus(
            @Header("Authorization") String token);

    /**
     * Reads myInfo with only the token and parses it into UserInfoResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/myInfo")
    Call<com.torvirel.adrenox.requestaccess.responses.UserInfoResponse> getUserInfo(
            @Header("Authorization") String token);

    /**
     * getOwnerInfoNew posts the same FleetParamRequest to the newer path.
     */
    @Headers("Content-Type: application/json")
    @POST("vehicleservice/ownerInfo")
    Call<com.torvirel.cv.common.responses.CVFleetDetailsResponse> getFleetDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.FleetParamRequest ownerInfoRequest);

    //fuel diary
    @Headers("Content-Type: application/json")
    @POST("fueldiary/fuelLog/deleteFuelLog")
    Call<com.torvirel.adrenox.fueldiary.responses.FuelLogApiResponse> deleteFuelLog(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.fueldiary.requests.DeleteFuelLogRequest deleteApideleteFuelLogRequest);
    /**
     * Retrofit matches parameters by annotation, not by position, so having the body before the
     * path values changes nothing. Both path values must be non-null.
     */
    @Headers("Content-Type: application/json")
    @PUT("fueldiary/fuelLog/{fuelLogId}/vin/{vin}")
    Call<okhttp3.ResponseBody> editFuelLog(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.fueldiary.requests.FuelLogEditRequest addFuelLogRequest,
            @Path("fuelLogId") String fuelLogId,
            @Path("vin") String vin);
    /**
     * Both bounds are primitive longs, so they are always present and sent unchanged, for example
     * start=0&end=1000.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/fuelLog/vin/{vin}")
    Call<com.torvirel.adrenox.fueldiary.responses.FuelLogResponse> getFuelLogs(
            @Header("Authorization") String token,
            @Path("vin") String vin,
            @Query("start") long startTimeStamp,
            @Query("end") long endTimeStamp);

    /**
     * Both path values fill their own segments, and each is escaped with default encoding.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/fuelLog/{fuelLogId}/vin/{vin}/url")
    Call<FuelLogUrlImageResponse> getFuelLogImageUrl(@Header("Authorization") String token,
                                                     @Path("fuelLogId") String fuelLogId,
                                                     @Path("vin") String vin);

    /**
     * Reads one fuel log by id alone, without the vin segment that getFuelLogImageUrl uses.
     */
    @Headers("Content-Type: application/json")
    @GET("fueldiary/fuelLog/{fuelLogId}")
    Call<com.torvirel.adrenox.fueldiary.responses.FuelLogResponse> getFuelLog(@Header("Authorization") String token, @Path("fuelLogId") String fuelLogId);

    /**
     * Sends two auth headers. perPage and searchRadius are ints and always sent, while page is an
     * Integer. For example, page=null, perPage=10 and searchRadius=0 give
     * per_page=10&search_radius=0 with no page parameter.
     */
    @Headers("Content-Type: application/json")
    @GET("proxy/thrillophilia/api/bosch/tours")
    Call<Attractions> getNearbyActivities(
            @Header("Authorization") String token,
            @Header("api-token") String apiToken,
            @Query("tour_type") String tourType,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("search_params") String searchParams,
            @Query("per_page") int perPage,
            @Query("page") Integer page,
            @Query("search_radius") int searchRadius,
            @Query("sort_by") String sortBy);

// E-payment
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/PaymentController/RSATokenKey")
    Call<com.torvirel.cv.epayment.models.PaymentResponse> initiateSubscriptionPayment(
            @Header("Authorization") String authToken,
            @Query("featureCode") String featureCode,
            @Query("vehicleId") String vehicleId,
            @Query("amount") String amount);

    /**
     * Same path as initiateSubscriptionPayment, but sends orderId instead of vehicleId and amount, and parses
     * into the epayment PaymentResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/PaymentController/RSATokenKey")
    Call<com.torvirel.adrenox.epayment.models.PaymentResponse> getPaymentDetails(
            @Header("Authorization") String authToken,
            @Query("orderId") String orderId,
            @Query("featureCode") String featureCode);

    /**
     * A POST with only query values, so the body is empty. The wire name is packageID with a
     * capital ID.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/PaymentController/subscriptionTxn")
    Call<PaymentResponse> submitPayment(
            @Header("Authorization") String authToken,
            @Query("orderId") String orderId,
            @Query("packageID") int packageID,
            @Query("vehicleId") String vehicleId);

    /**
     * Same path as submitPayment with orderId only. The reply uses the epayment PaymentResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("subscription-services/webapi/PaymentController/subscriptionTxn")
    Call<com.torvirel.adrenox.epayment.models.PaymentResponse> getPaymentStatus(
            @Header("Authorization") String authToken,
            @Query("orderId") String orderId);

    /**
     * Reads subscriptionMasterData with only the token, parsed into SubScriptionPriceResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("subscription-services/webapi/CustomerController/subscriptionMasterData")
    Call<com.torvirel.adrenox.epayment.models.SubScriptionPriceResponse> getSubscriptionPrices(
            @Header("Authorization") String token);

    // Digi Locker
    @Headers("Content-Type: application/json")
    @GET("documentwallet/digiwallet/vehicles")
    Call<com.torvirel.cv.digilocker.model.AllVehicleListModel> getDocumentsVehicleList(
            @Header("Authorization") String authToken);


    /**
     * A bodyless GET for the drivers' licence info.
     */
    @Headers("Content-Type: application/json")
    @GET("documentwallet/digiwallet/driverdlinfo")
    Call<com.torvirel.cv.digilocker.model.DLDriverListResponse> getDriverList(
            @Header("Authorization") String authToken);


    /**
     * The three consent calls each post their own request class and hand back raw bodies that the
     * caller closes.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/consent/notify")
    Call<ResponseBody> consentOwnerToDriver(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.digilocker.requests.ConsentOwnerToDriver request);


    /**
     * Posts a ConsentOwnerToUser body to owner/consent.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/owner/consent")
    Call<ResponseBody> consentOwnerToUser(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.digilocker.requests.ConsentOwnerToUser request);


    /**
     * Posts a ConsentDriverToUser body to driver/consent.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/driver/consent")
    Call<ResponseBody> consentDriverToUser(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.digilocker.requests.ConsentDriverToUser request);

    /**
     * This getVehicleDocuments overload POSTs a VehicleIdRequest. Java picks it over the String
     * overloads by the type of the second argument.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/vehicles/documents")
    Call<com.torvirel.cv.digilocker.model.DigiLockerDocumentListDataModel> getVehicleDocuments(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.digilocker.requests.VehicleIdRequest request);

    /**
     * Takes and returns JsonObject, so both the request and the reply are handled as raw JSON
     * trees.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/driver/documents")
    Call<JsonObject> getDriverDocuments(@Header("Authorization") String token, @Body JsonObject request);

    /**
     * The retrieved document comes back as raw bytes in a ResponseBody, which the caller must
     * consume and close.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/digiwallet/vehicles/retrievedocuments")
    Call<okhttp3.ResponseBody> retrieveDocument(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.digilocker.requests.RetrieveDocumentRequest request);

    /**
     * Builds the same multipart layout as createExpense, a "request" part followed by file parts
     * that name themselves.
     */
    @Multipart
    @POST("documentwallet/digiwallet/upload-docs")
    Call<com.torvirel.cv.digilocker.model.DocumentUploadModel> uploadVehicleDocument(
            @Header("Authorization") String token,
            @Part("request") RequestBody request,
            @Part MultipartBody.Part[] file);

    /**
     * Posts the new expiry date. The reply is UpdateExpiryResponse.
     */
    @POST("documentwallet/digiwallet/update-expirydate")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.digilocker.responses.UpdateExpiryResponse> getDocListUpdateExpiryDate(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.digilocker.requests.UpdateExpiryDateRequest updateExpiryDateRequest);


    /**
     * Reads the document categories with only the token.
     */
    @GET("documentwallet/categories")
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.datamodels.DocumentListResponse> getDocumentList(
            @Header("Authorization") String token);
    /**
     * The same GET as getVehicleDocuments. Both parse the same reply into different classes.
     */
    @GET("documentwallet/documents/vehicles/{vehicleId}")
    @Headers("Content-Type:application/json")
    Call<Object> getDocument(@Header("Authorization") String token, @Path("vehicleId") String vehicleId);

    /**
     * Identical request to getDocument.
     */
    @GET("documentwallet/documents/vehicles/{vehicleId}")
    @Headers("Content-Type:application/json")
    Call<com.torvirel.cv.vehicledocuments.responses.VehicleDocumentListResponse> getVehicleDocuments(
            @Header("Authorization") String token,
            @Path("vehicleId") String vehicleId);

    /**
     * This overload is picked by three String arguments, and its path has no vehicle segment. A
     * null documentType or documentId is dropped from the query.
     */
    @GET("documentwallet/documents/vehicles")
    @Headers("Content-Type:application/json")
    Call<com.torvirel.cv.vehicledocuments.responses.VehicleDocumentResponse> getVehicleDocuments(
            @Header("Authorization") String token,
            @Query("documentType") String documentType,
            @Query("documentId") String documentId);

    /**
     * Same endpoint as getLockerAuthentication, using different request and reply classes.
     */
    @Headers("Content-Type:application/json")
    @POST("requestaccess/validatePinByToken")
    Call<Object> validatePin(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.common.pinvalidation.models.PinValidationRequest validatePinRequest);

    /**
     * Same endpoint as saveMultiPageDocument. The request class decides which fields the server
     * receives.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/create")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentResponse> saveDocument(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest documentRequest);


    /**
     * Same path as saveDocument with a vehicle-specific request class.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/create")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentResponse> saveMultiPageDocument(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest request);

    /**
     * Same endpoint as updateDocument.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/update")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.GenericResponse> updateDocumentStatus(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest request);

    /**
     * Same path as updateDocumentStatus with a vehicle request class.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/update")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentResponse> updateDocument(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest updateDocumentRequest);

    /**
     * Same endpoint as deleteDocumentDetails, which posts a different request class.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/delete")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.GenericResponse> deleteDocument(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusIdRequest request);
    /**
     * Posts a DocumentStatusRequest, the request class that updateDocumentStatus also sends to the
     * update path.
     */
    @Headers("Content-Type:application/json")
    @POST("documentwallet/documents/delete")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.GenericResponse> deleteDocumentDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest updateDocumentRequest);

    @GET
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.postmodel.DocumentResponse> getVehicleDocumentUploadUrl(
            @Header("Authorization") String authToken,
            @Url String url,
            @Query("pages") int pageNumber,
            @Query("docTypeId") int docTypeId,
            @Query("operation") String operation,
            @Query("documentSize") String documentSize);

    /**
     * Same as getVehicleDocumentUploadUrl plus documentId. A null documentId is omitted, which makes the two
     * requests identical.
     */
    @GET
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.postmodel.DocumentResponse> getDocumentUploadUrl(
            @Header("Authorization") String authToken,
            @Url String url,
            @Query("pages") int pageNumber,
            @Query("docTypeId") int docTypeId,
            @Query("operation") String operation,
            @Query("documentSize") String documentSize,
            @Query("documentId") String documentId);

    /**
     * documentSize is a long here and always sent. In getVehicleDocumentUploadUrl it is a String that may be
     * omitted when null.
     */
    @GET
    @Headers("Content-Type:application/json")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.DeleteResponse> getDocumentUrl(
            @Header("Authorization") String authToken,
            @Url String url,
            @Query("docTypeId") int docTypeId,
            @Query("operation") String operation,
            @Query("documentSize") long documentSize);

    /**
     * A bodyless GET on the reward user check path.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/reward/user/check")
    Call<com.torvirel.adrenox.rewards.models.PurpleClubMemberCheckResponse> getPurpleClubStatus(
            @Header("Authorization") String token);

    /**
     * Posts a RedemptionRequest to reward/user/registration. signUpForRewards posts the same class
     * to validateOTP.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/reward/user/registration")
    Call<RewardsResponse> purpleClubRegister(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.rewards.models.RedemptionRequest body);

    /**
     * Takes the same request class as purpleClubRegister on the validateOTP path.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/reward/user/validateOTP")
    Call<RewardsResponse> signUpForRewards(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.rewards.models.RedemptionRequest body);

    /**
     * Posts a RequestTypeWrapper to generateOTP.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/reward/user/generateOTP")
    Call<com.torvirel.adrenox.rewards.models.RewardsResponse> submitRewardRequest(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.rewards.models.RequestTypeWrapper body);

    /**
     * Reads the balance path and parses it into RewardsResponse, the same class the registration
     * calls return.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/reward/user/balance")
    Call<com.torvirel.adrenox.rewards.models.RewardsResponse> getPurpleClubAdminDetails(
            @Header("Authorization") String token);

    /**
     * Reads the reward history into RewardsHistoryResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/reward/user/history")
    Call<RewardsHistoryResponse> getPurpleClubDashBoard(@Header("Authorization") String token);

    //Share car location
    @Headers("Content-Type: application/json")
    @POST("location-services/fetchShareVehLocationURL")
    Call<com.torvirel.adrenox.sharecarlocation.models.ShareResponse> shareLocation(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.sharecarlocation.models.LocationShareRequest request);

    //Smart home
    @Headers("Content-Type: application/json")
    @POST("smartHome/vendors/authCode")
    Call<Object> authenticateVendor(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.smarthome.model.VendorAuth body);


    /**
     * Lists the configured vendors with a bodyless GET.
     */
    @Headers("Content-Type: application/json")
    @GET("smartHome/vendors")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationResponse> getSmartHomeVendors(
            @Header("Authorization") String token);

    /**
     * A null vendor is dropped from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("smartHome/vendors/user/deviceList")
    Call<com.torvirel.adrenox.smarthome.model.ApiResponse> getVendorDevices(
            @Header("Authorization") String token,
            @Query("vendor") String vendor);

    /**
     * Parsed into SmartHomeResponse, the same reply class as addSmartHome.
     */
    @Headers("Content-Type: application/json")
    @GET("smartHome/vendors/authdetails")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> getVendorLoginInfo(
            @Header("Authorization") String token,
            @Query("vendor") String vendor);

    /**
     * Creates an entry by posting a SmartHomeRequest to smartHome/smartHome.
     */
    @Headers("Content-Type: application/json")
    @POST("smartHome/smartHome")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> addSmartHome(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.smarthome.model.SmartHomeRequest body);

    /**
     * The int id is always written into the path. The body is a SmartHome, not the
     * SmartHomeRequest used to create one.
     */
    @Headers("Content-Type: application/json")
    @PUT("smartHome/smartHome/{smart_home_id}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> editSmartHome(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.smarthome.model.SmartHome body,
            @Path("smart_home_id") int smartHomeId);

    /**
     * The primitive boolean body passes through the body converter, so the JSON sent is the
     * literal true or false.
     */
    @Headers("Content-Type: application/json")
    @PUT("smartHome/smartHome/{smart_home_id}/status")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> updateSmartHomeStatus(
            @Header("Authorization") String token,
            @Path("smart_home_id") int smartHomeId,
            @Body boolean status);

    /**
     * An overload of shareLocation that takes (String, String) and does a GET by vin. A literal
     * null as the second argument does not compile, because it matches both overloads.
     */
    @Headers("Content-Type: application/json")
    @GET("smartHome/smartHome/vin/{vin}")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationResponse> shareLocation(
            @Header("Authorization") String token,
            @Path("vin") String vin);

    /**
     * A DELETE with only the int path id and no body.
     */
    @Headers("Content-Type: application/json")
    @DELETE("smartHome/smartHome/{smart_home_id}")
    Call<Object> deleteSmartHub(@Header("Authorization") String token, @Path("smart_home_id") int smartHomeId);

    /**
     * The raw List body is serialized element by element, and an empty list posts "[]".
     */
    @Headers("Content-Type: application/json")
    @POST("smartHome/smartDevice")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationResponse> configureSmartHomeDevices(
            @Header("Authorization") String token,
            @Body java.util.List request);

    /**
     * Posts a SmartHomeConfigurationData body and parses a SmartHomeResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("smartHome/mahindra/isSmartDeviceEnable")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeResponse> isSmartDeviceEnabled(@Header("Authorization") String token, @Body SmartHomeConfigurationData body);

    /**
     * A GET on the smartDevice path that configureSmartHomeDevices POSTs to. smartHomeId is an int
     * and always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("smartHome/smartDevice")
    Call<com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationResponse> sendCommand(
            @Header("Authorization") String token,
            @Query("smartHomeId") int smartHomeId);

    /**
     * A DELETE with two int path values, both always filled.
     */
    @Headers("Content-Type: application/json")
    @DELETE("smartHome/mahindra/smartHome/{smart_home_id}/smartDevice/{smart_device_id}")
    Call<Object> loadSchedule(
            @Header("Authorization") String token,
            @Path("smart_home_id") int smartHomeId,
            @Path("smart_device_id") int smartDeviceId);

    /**
     * A DELETE with a single device id.
     */
    @Headers("Content-Type: application/json")
    @DELETE("smartHome/smartDevice/{smart_device_id}")
    Call<Object> deleteSmartDevice(
            @Header("Authorization") String token,
            @Path("smart_device_id") int smartDeviceId);

    /**
     * Posts the emergency contacts and parses SingleDataResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts")
    Call<com.torvirel.adrenox.eassist.model.SingleDataResponse> postEAssist(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.eassist.model.VehicleContactData request);

    /**
     * Posts a VehicleLocationRequest to contacts/rsa. deleteEAssist sends the same class to
     * contacts/remove.
     */
    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts/rsa")
    Call<com.torvirel.adrenox.eassist.model.EAssistResponse> updateEAssist(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.eassist.model.VehicleLocationRequest request);

    /**
     * Posts VehicleContacts to contacts/sos and parses ListDataResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts/sos")
    Call<com.torvirel.adrenox.eassist.model.ListDataResponse> submitEAssist(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.eassist.model.VehicleContacts request);

    /**
     * Leaves vehicleId out, so it sends the same request as fetchEAssistWithJwt called
     * with a null vehicleId.
     */
    @Headers("Content-Type: application/json")
    @GET("emergencyAssist/emergency/contacts/get")
    Call<com.torvirel.adrenox.eassist.model.ListDataResponse> fetchEAssist(@Header("Authorization") String token);

    /**
     * A null vehicleId is dropped from the query, and the request then matches
     * fetchEAssist.
     */
    @Headers("Content-Type: application/json")
    @GET("emergencyAssist/emergency/contacts/get")
    Call<com.torvirel.adrenox.eassist.model.ListDataResponse> fetchEAssistWithJwt(
            @Header("Authorization") String token,
            @Query("vehicleId") String vehicleId);

    /**
     * Takes the same request class as updateEAssist. Only the path decides that this one removes.
     */
    @Headers("Content-Type: application/json")
    @POST("emergencyAssist/emergency/contacts/remove")
    Call<com.torvirel.adrenox.eassist.model.EAssistResponse> deleteEAssist(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.eassist.model.VehicleLocationRequest request);

    /**
     * The String body goes through the body converter like any object, so what is sent depends on
     * that converter. An overload with a DriverIdRequest body posts to the same path.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/list/")
    Call<com.torvirel.cv.common.responses.AlertListResponse> getAlertList(
            @Header("Authorization") String token,
            @Body String request);

    /**
     * The path ends in '/', and Retrofit keeps that trailing slash in the URL it sends.
     */
    @Headers("Content-Type:application/json")
    @POST("iTraMS-webservices/alert/list/alertExcludingHealth/")
    Call<Object> getFleetVehicleAlertHistory(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.alerts.request.VinRequest vehicleOverviewInputRequest);

    /**
     * getAlertSettings is overloaded on the same path. Java picks this version for a
     * VehicleRequest body and the other for an AlertSettingsRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/status/get")
    Call<Object> getAlertSettings(
            @Header("Authorization" ) String authToken,
            @Body com.torvirel.adrenox.alerts.request.VehicleRequest vehicleOverviewInputRequest);

    /**
     * The raw ArrayList is serialized by each element's runtime class. The reply stays untyped.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/status/update")
    Call<Object> updateAlertStatus(
            @Header("Authorization" ) String authToken,
            @Body ArrayList vehicleOverviewInputRequest);

    /**
     * Posts the snooze request and parses AlertsResponseRaw.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/snooze/")
    Call<com.torvirel.adrenox.alerts.response.AlertsResponseRaw> onCacheAlerted(
            @Header("Authorization" ) String authToken,
            @Body com.torvirel.adrenox.alerts.request.AlertSnoozeRequest snoozeRequest);

    /**
     * Sends no Authorization header. It is a POST with only a userId query, so the body is empty,
     * and a null userId drops the query.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/critical/list")
    Call<com.torvirel.cv.common.responses.AlertDetailResponse> getAlertDetails(@Query("userId") String userId);

    /**
     * postSpecialAlertAction sends the same AlertIdRequest to alert/details/insPuc.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/details/")
    Call<com.torvirel.adrenox.alerts.response.AlertDetailsResponse> postAlertAction(
            @Header("Authorization" ) String authToken,
            @Body com.torvirel.adrenox.alerts.request.AlertIdRequest healthRequest);

    /**
     * The special-alert variant of postAlertAction, with the same request and reply classes.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alert/details/insPuc")
    Call<com.torvirel.adrenox.alerts.response.AlertDetailsResponse> postSpecialAlertAction(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.alerts.request.AlertIdRequest healthRequest);

    /**
     * Same path and request type as fetchDeviation, parsed into RouteDeviationResponse instead.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchsavedroutes")
    Call<RouteDeviationResponse> getRouteDeviations(
            @Header("Authorization" ) String authToken,
            @Body com.torvirel.adrenox.routeandplace.request.RouteDeviationRequest vehicleOverviewInputRequest);

    /** The same path with a saved route (its tripDetailsId) edits that route, here its days. */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/fetchsavedroutes")
    Call<RouteDeviationResponse> saveRouteDeviation(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.routedeviation.model.Datum route);

    /**
     * Both date values fill separate path segments with default encoding, so a '/' inside one is
     * escaped and cannot split the segment. A null vehicleId is dropped from the query.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/calendar/events/{start}/{end}")
    Call<com.torvirel.adrenox.calendar.model.EventMapResponse> getEventsInRange(
            @Header("Authorization") String authToken,
            @Path(value = "start") String start,
            @Path(value = "end") String end,
            @Query(value = "vehicleId") String vehicleId);

    /**
     * The single-date form of getEventsInRange, parsed into EventListResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/calendar/events/{date}")
    Call<com.torvirel.adrenox.calendar.model.EventListResponse> getEventsForDate(
            @Header("Authorization") String authToken,
            @Path(value = "date") String date,
            @Query(value = "vehicleId") String vehicleId);


    /**
     * The reply is a top-level JSON array, so it is declared as a List and not as an object
     * wrapper.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/tripsummary/tripRoute/{tripId}")
    Call<List<Object>> getTripRoute(
            @Header("Authorization") String authToken,
            @Path("tripId") String tripId
    );

    /**
     * Posts a DriverReportModel to report/export and parses AlertReportResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/report/export")
    Call<com.torvirel.cv.alertreport.model.AlertReportResponse> exportReport(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.DriverReportModel request);

    /**
     * Posts an ExportReportRequest to fueldiary's generateReport and parses ReportResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("fueldiary/reports/generateReport")
    Call<com.torvirel.cv.alertreport.model.ReportResponse> downloadReport(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.ExportReportRequest request);

    /**
     * Posts the raw ArrayList of settings, serialized element by element.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/status/update")
    Call<Object> saveAlertConfiguration(@Header("Authorization") String authToken, @Body ArrayList body);

    /**
     * alertTypeId is an int and always sent, so 0 goes out as alertTypeId=0. It is a POST with an
     * empty body.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/status/get")
    Call<com.torvirel.cv.common.responses.AlertDetailResponse> getAlertConfiguration(
            @Header("Authorization") String authToken,
            @Query("alertTypeId") int alertTypeId);

    /**
     * The raw List body is serialized element by element. This path is written pucInsstatus, while
     * getAlertCount uses pucInsStatus, and each is sent exactly as written.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/pucInsstatus/update")
    Call<JsonObject> updatePucInsStatus(@Header("Authorization") String authToken, @Body List body);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/pucInsStatus/get")
    Call<Object> getAlertCount(@Header("Authorization") String authToken);

    /**
     * Posts the raw List of global settings.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/globalAlertConfig/update")
    Call<Object> updateAlertSettings(@Header("Authorization") String token, @Body java.util.List request);

    /**
     * A POST with an empty body, parsed into AlertConfigOwnerResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/globalAlertConfig/get")
    Call<com.torvirel.cv.alerts.responses.AlertConfigOwnerResponse> getVehicleList(
            @Header("Authorization") String authToken);

    /**
     * Same path as getAlertConfiguration. A null alertType drops the parameter entirely, which the
     * int version can never do. The reply is parsed into a different type.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/alertConfig/status/get")
    Call<AlertConfigOwnerResponse> getOwnerAlertConfigStatus(@Header("Authorization") String authToken, @Query("alertTypeId") String alertType);

    //Geofence
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/deassignLocVeh")
    Call<com.torvirel.cv.common.responses.DriverDataListResponse> updateLocationVehicleStatus(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.LocationVehicleCategoryRequest body);

    /**
     * The assign counterpart of updateLocationVehicleStatus, on assignLocVeh with a
     * VehicleCategoryRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/assignLocVeh")
    Call<com.torvirel.cv.common.responses.DriverDataListResponse> addGeoFenceVehicle(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.VehicleCategoryRequest body);

    /**
     * The final path segment is fixed in the template, so no argument changes it.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/operations/locations/getSmarthomeGeoLocationDetails/2")
    Call<com.torvirel.adrenox.smarthome.model.geofense.GeofenceResponse> loadStatus(
            @Header("Authorization") String authToken);

    /**
     * Posts a GeofenceRequestWrapper. Like the other location writes, the reply is a raw
     * JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/updateLocation")
    Call<com.google.gson.JsonObject> editGeofence(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.geofence.model.GeofenceRequestWrapper locationRequest);

    /**
     * The path is sent exactly as spelled in the template.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/enableDiasbleGeofence")
    Call<com.google.gson.JsonObject> enableGeofence(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.geofence.model.CategoryLocationEnableRequest geofenceToggleRequest);

    /**
     * Deletes by posting a CategoryLocationRequest, not by using HTTP DELETE.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/deleteLocation")
    Call<com.google.gson.JsonObject> deleteGeoFence(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.geofence.model.CategoryLocationRequest deleteLocationRequest);

    /**
     * Posts the GeofenceRequest as JSON and returns the reply as a JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/saveLocationDetails")
    Call<com.google.gson.JsonObject> addGeofence(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.geofence.model.GeofenceRequest locationDataModel);

    /**
     * Posts a LocationIdRequest and parses ReportExportResponse from cv.common.responses.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/operations/locations/getLocationVehicleDetails")
    Call<com.torvirel.cv.common.responses.ReportExportResponse> getLocationVehicles(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.LocationIdRequest autoFetch);

    /**
     * Same request type as getFleetDetails on the newer path, with a different reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("vehicleservice/ownerInfoNew")
    Call<MyFleetDataList> getOwnerInfoNew(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.FleetParamRequest ownerInfoRequest);

    /**
     * Reads the achievement summary with only the token.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/myfleetAchievementNew")
    Call<com.torvirel.cv.fleetmanagerprofile.response.FleetAchievementResponse>getMyfleetAchievement(@Header("Authorization") String authToken);

    /**
     * The leaderboard tripDetails path is parsed into DriverRankingResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/leaderboard/tripDetails")
    Call<com.torvirel.cv.leaderboard.response.DriverRankingResponse> getTripDetails(
            @Header("Authorization") String authToken);

    /**
     * The driverRanking path is parsed into MaxxScoreSummaryResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/leaderboard/driverRanking")
    Call<com.torvirel.cv.leaderboard.response.MaxxScoreSummaryResponse> getDriverRanking(
            @Header("Authorization") String authToken);

    /**
     * Shares its parameters and reply class with getVehicleDriverInfo and differs only by the New
     * suffix on the path.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/vehicleDriverinfoNew")
    Call<FleetDriverResponse> getVehicleDriverInfoNew(
            @Header("Authorization") String authToken,
            @Query("vehicleId") int vehicleId);

    /**
     * The int vehicleId is always sent in the query.
     */
    @Headers("Content-Type: application/json")
    @GET("vehicleservice/vehicleDriverinfo")
    Call<FleetDriverResponse> getVehicleDriverInfo(@Header("Authorization") String authToken, @Query("vehicleId") int vehicleId);

    /**
     * Same path as getVehicles; the missing space in Content-Type changes
     * nothing.
     */
    @Headers("Content-Type:application/json")
    @GET("vehicleservice/myDriverMangerVehicleMapping")
    Call<com.torvirel.cv.fleetmanagerprofile.response.FMVehicleListResponse> getFleetVehicles(
            @Header("Authorization") String authToken);

    //Share My Car
    @Headers("Content-Type: application/json")
    @GET("requestaccess/removeUnregistedUser")
    Call<com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse> removeSharedUser(
            @Header("Authorization") String authToken,
            @Query("secondaryUserMobileNumber") String mobileNumber,
            @Query("vin") String vin);

    //vehilce checklist
    @GET("fleetfeatures/checklists")
    Call<com.torvirel.cv.vehiclechecklist.responses.GetChecklistResponse> getVehicleChecklist(
            @Header("Authorization") String authToken);

    /**
     * Three path values. The int id is always filled, and the two date strings are escaped with
     * default encoding.
     */
    @Headers("Content-Type:application/json")
    @GET("fleetfeatures/getVehiclelisthistory/{id}/{fromdate}/{todate}")
    Call<com.torvirel.cv.vehiclechecklist.responses.GetVehicleListHistoryResponse> getVehicleChecklistHistory(
            @Header("Authorization") String authToken,
            @Path(value = "id") int id,
            @Path(value = "fromdate") String fromDate,
            @Path(value = "todate") String toDate);

    /**
     * Call<Object> leaves the reply untyped, parsed by Gson into maps, lists and Double numbers.
     * enableDisable is always sent in the URL and the JsonArray body goes out as given.
     * addChecklistVehicles uses the same path without the flag.
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/saveChecklistPreference")
    Call<Object> updateVehicleChecklist(
            @Header("Authorization") String authToken,
            @Query("enableDisable") int enable,
            @Body JsonArray selectedChecklistItemIds);

    /**
     * Same path as updateVehicleChecklist, but without the enableDisable query. An empty
     * list still posts "[]".
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/saveChecklistPreference")
    Call<ResponseBody> addChecklistVehicles(
            @Header("Authorization") String authToken,
            @Body java.util.ArrayList request);

    /**
     * The int checklistId is always written into the path.
     */
    @Headers("Content-Type:application/json")
    @GET("fleetfeatures/getcheckpoints/{checklistId}")
    Call<com.torvirel.cv.vehiclechecklist.responses.GetCheckpointsResponse> getChecklistCheckpoints(
            @Header("Authorization") String authToken,
            @Path(value = "checklistId") int checklistId);

    /**
     * Reads maxxScore/history and parses TripDetailsResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/leaderboard/maxxScore/history")
    Call<com.torvirel.cv.leaderboard.response.TripDetailsResponse> getMaxxScoreSummary(
            @Header("Authorization") String authToken);

    /**
     * Sends the path as spelled and parses GetGlobalVehicleChecklistAlertStatusResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/getglobalprefrenece")
    Call<com.torvirel.cv.vehiclechecklist.responses.GetGlobalVehicleChecklistAlertStatusResponse> getChecklistSummary(
            @Header("Authorization") String authToken);

    /**
     * Reads fleetfeatures/download/{checklistId} and parses DownloadChecklistResponse.
     */
    @Headers("Content-Type:application/json")
    @GET("fleetfeatures/download/{checklistId}")
    Call<com.torvirel.cv.vehiclechecklist.responses.DownloadChecklistResponse> getChecklistHistory(
            @Header("Authorization") String authToken,
            @Path(value = "checklistId") int checkListId);

    // vehicleHealth status
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/checkList/updateChecklistAsRemindLater")
    Call<SaveReminderResponse> sendPickupReminder(
            @Header("Authorization") String authToken,
            @Query("checkListId") long checkListId);

    /**
     * Shares its reply type with getVehicleHealthStatus; vid is a primitive path value.
     */
    @Headers("Content-Type:application/json")
    @GET("vehicleservice/vehicleTellTaleAlerts/{vehicleId}")
    Call<JsonObject> getVehicleTelltaleAlerts(
            @Header("Authorization") String authToken,
            @Path(value = "vehicleId") int vid);

    //fleet announcements
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/createAnnouncement")
    Call<com.torvirel.cv.fleetannouncement.response.CreateAnnouncementResponse> createAnnouncement(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.fleetannouncement.requests.AnnouncementRequest request);

    /**
     * Lists announcements for the current user with a bodyless GET.
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listAnnouncementByUser")
    Call<com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByUserResponse> getAnnouncements(
            @Header("Authorization") String authToken);

    /**
     * Deletes the announcement (kind 11 reads the list left).
     */
    @Headers("Content-Type: application/json")
    @DELETE("fleetfeatures/fleetannouncement/deleteAnnouncementById/{announcementId}")
    Call<com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByUserResponse> getAnnouncementDetail(
            @Header("Authorization") String authToken,
            @Path("announcementId") int announcementId);

    /**
     * One announcement (kind 15 reads it for the details screen).
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listAnnouncementById/{announcementId}")
    Call<com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByIdResponse> getReplies(
            @Header("Authorization") String authToken,
            @Path("announcementId") int announcementId);

    /**
     * The int announcementId is always sent in the query.
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listReactionByAnnouncementId")
    Call<com.torvirel.cv.fleetannouncement.response.CommentsByIdResponse> getSummary(
            @Header("Authorization") String authToken,
            @Query("announcementId") int announcementId);

    /**
     * Posts an AnswerAnnouncement and parses FleetAnnouncementByIdResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/answerAnnouncementById")
    Call<com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByIdResponse> submitAnswer(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.fleetannouncement.models.AnswerAnnouncement request);

    /**
     * Posts a ReactAnnouncement to reactAnnouncement.
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/reactAnnouncement")
    Call<com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByIdResponse> saveAnnouncement(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.fleetannouncement.models.ReactAnnouncement request);

    /**
     * Posts a CommentAnnouncement and parses FleetAnnouncementByUserResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("fleetfeatures/fleetannouncement/commentAnnouncement")
    Call<com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByUserResponse> postComment(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.fleetannouncement.models.CommentAnnouncement request);

    /**
     * Reads getAudience and parses GetAudienceResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/getAudience")
    Call<com.torvirel.cv.fleetannouncement.response.GetAudienceResponse> getCategories(
            @Header("Authorization") String authToken);

    /**
     * The announcement's comments (kind 13 reads them for the comments screen).
     */
    @Headers("Content-Type: application/json")
    @GET("fleetfeatures/fleetannouncement/listCommentsByAnnouncementId")
    Call<com.torvirel.cv.fleetannouncement.response.CommentsByIdResponse> deleteAnnouncement(
            @Header("Authorization") String authToken,
            @Query("announcementId") int announcementId);

    /**
     * Issues a DELETE on deleteCommentById with the int commentId in the path.
     */
    @Headers("Content-Type: application/json")
    @DELETE("fleetfeatures/fleetannouncement/deleteCommentById/{commentId}")
    Call<com.torvirel.cv.fleetannouncement.response.CommentsByIdResponse> updateReaction(
            @Header("Authorization") String authToken,
            @Path("commentId") int commentId);

    /**
     * The slug is escaped with default encoding, so a '/' inside it stays within one segment.
     */
    @Headers("Content-Type: application/json")
    @GET("proxy/thrillophilia/api/bosch/tours/{slug}")
    Call<Object> getAttractionDetails(
            @Header("Authorization")String authToken,
            @Header("api-token") String bearer,
            @Path("slug") String slug);

    /**
     * Same pattern as editSmartHome: the body precedes the path value.
     */
    @Headers("Content-Type: application/json")
    @PUT("smartHome/smartDevice/{smart_device_id}")
    Call<Object> updateDevice(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.smarthome.model.DeviceRequest body,
            @Path("smart_device_id") int smartDeviceId);



    //vehicle registration
    @Headers("Content-Type: application/json")
    @GET("location-services/fetchStateVin/{vin}")
    Call<FetchState> getUserDetails(@Header("Authorization") String authToken, @Path("vin") String vin);

    //livetracking
    @Headers("Content-Type: application/json")
    @POST("location-services/initLiveTracking")
    Call<com.torvirel.adrenox.livetracking.response.LiveTrackResponse> startLiveTracking(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.livetracking.request.VehicleVinRequest request);

    //time fence
    @Headers("Content-Type: application/json")
    @GET("timefencing/getAllTimeFenceList")
    Call<com.torvirel.cv.timefence.model.TimeFenceList> getTimeFenceList(@Header("Authorization") String authToken);

    /**
     * Reads timefencing/vehicleList with only the token.
     */
    @Headers("Content-Type: application/json")
    @GET("timefencing/vehicleList")
    Call<com.torvirel.cv.timefence.response.TimeFenceVehicleListResponse> getFleetVehicleList(
            @Header("Authorization") String authToken);

    /**
     * Same path as addTimeFence, using the timefence request package instead.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence")
    Call<com.torvirel.cv.timefence.response.TimeFenceCreateResponse> createTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.timefence.request.TimeFenceDetailsRequest request);

    /**
     * timeFence/update is also declared by updateTimeFence and
     * postTimeFence, each with its own request and reply classes.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/update")
    Call<com.torvirel.cv.timefence.response.TimeFenceCreateResponse> updateTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.timefence.request.TimeFenceUpdateRequest request);

    /**
     * Same path as loadStop.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/delete")
    Call<TimeFenceStatusChangeResponse> deleteTimeFence(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.timefence.request.TimeFenceStatusRequest timeFenceDeleteModel);

    /**
     * Takes the same TimeFenceStatusRequest class as deleteTimeFence, on the changeStatus path.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/changeStatus")
    Call<TimeFenceStatusChangeResponse> updateTimeFenceStatus(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.timefence.request.TimeFenceStatusRequest timeFenceStatusChangeModel);

    /**
     * A PUT with only query values and an empty body. The wire names are vid and servicevalue, and
     * the path is sent as spelled.
     */
    @Headers("Content-Type: application/json")
    @PUT("timefencing/igoneServiceReminder")
    Call<com.torvirel.adrenox.alerts.response.StatusResponse> ignoreServiceReminder(
            @Header("Authorization") String authToken,
            @Query("vid") String id,
            @Query("servicevalue") String serviceName);

    /**
     * Posts an AlertTrendRequest and parses AlertTrendsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/dashboard/fetchAlertTrends")
    Call<com.torvirel.cv.alerttrends.responses.AlertTrendsResponse> getAlertTrends(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.alerttrends.requests.AlertTrendRequest alertTrendsReportRequest);

    /**
     * This encrypted id uses the default encoded = false, unlike selectVehicle. Here '/' and '%'
     * get escaped, so a value already escaped for selectVehicle would be encoded a second time.
     */
    @Headers("Content-Type: application/json")
    @GET("personalized-recommendation/navigation/{encryptedVehicleId}")
    Call<com.torvirel.adrenox.poi.model.FuelNavigationResponse> getPersonalizedNavigation(
            @Header("Authorization") String authToken,
            @Path(value = "encryptedVehicleId") String encryptedVehicleId);

    /**
     * getMachineDetails posts the same MachineRequest to machineDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/myFleet/saveVehicleSelection")
    Call<com.torvirel.cv.common.responses.CommonResponse> saveVehicleSelection(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.MachineRequest body);

    //ECoSense
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/ecosense/calendar")
    Call<com.torvirel.adrenox.ecosense.model.response.TripListResponse> getTripDateRange(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.ecosense.model.request.TripEventRequest body);

    /**
     * The reply is a top-level array, declared as a List of TripDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/lastNTrips")
    Call<java.util.List<com.torvirel.adrenox.tripsummary.models.TripDetails>> getLastTrip(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.tripsummary.models.VehicleLiveStatus body);

    /**
     * Top-level array reply, like getLastTrip.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/data")
    Call<java.util.List<com.torvirel.adrenox.tripsummary.models.TripDetails>> getTripSummary(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.tripsummary.models.VehicleDateRequest tripSummaryData);
    // 601 trip summary
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/search")
    Call<com.torvirel.adrenox.tripsummary.modelw601.ApiResponse> getTripHistory(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.tripsummary.modelw601.TripHistoryInput request);

    /**
     * Returns a single TripDetails object, not the list that getLastTrip returns.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/tripsummary/liveTrip/{tripId}")
    Call<com.torvirel.adrenox.tripsummary.models.TripDetails> getLiveTripRoute(
            @Header("Authorization") String authToken,
            @Path("tripId") String tripId);

    /**
     * Posts a TripReplayInput and parses TripReplayResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/tripRoute")
    Call<com.torvirel.adrenox.tripsummary.response.TripReplayResponse> getTripReplay(
            @Header("Authorization") String authToken,
            @Body com.torvirel.adrenox.tripsummary.modelw601.TripReplayInput body);

    /**
     * The caller supplies the whole URL, including any query. No Authorization header parameter is
     * declared.
     */
    @GET
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.tripsummary.models.SnapToRoadResponse> snapToRoad(@Url String url);

    /**
     * Posts UpdateTripTag and parses a ResponseMessage.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tripsummary/updateTripTag")
    Call<com.torvirel.adrenox.alerts.response.ResponseMessage> updateTripTag(
            @Header("Authorization") String authToken,
            @Body UpdateTripTag updateTripTag);

    /**
     * Reads the consolidated status of all documents.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/documents/all/status")
    Call<com.torvirel.cv.vehicledocuments.responses.ConsolidateListResponse> getAllDocumentUploadStatus(
            @Header("Authorization") String authToken);

    /**
     * The int status is always sent in the query.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/documents/dl/status")
    Call<com.torvirel.cv.vehicledocuments.responses.ConsolidateDLResponse> getDLStatus(
            @Header("Authorization") String token,
            @Query("status") int status);

    /**
     * Both ints are always present. getDocumentTypeStatus takes the same pair on type/status.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/documents/status")
    Call<ConsolidateDetailResponse> getDocumentDetails(
            @Header("Authorization") String token,
            @Query("status") int status,
            @Query("documentType") int documentType);

    @POST("highwaydelite/bill-pay/fastag/balance")
    Call<com.torvirel.cv.tolldiary.model.TollPlazaResponse> saveConfig(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.tolldiary.model.FastagBalanceRequest request);

    /**
     * A POST on the orders path that getTollEntries reads with GET. The HTTP method keeps the two
     * apart.
     */
    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/orders")
    Call<com.torvirel.cv.tolldiary.model.OrderDetailsResponse> getVehicleDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.tolldiary.model.PaymentRequest body);

    /**
     * The two ints are always sent, while a null userId is omitted. For example, (20, 1, null)
     * gives pageSize=20&pageNumber=1.
     */
    @Headers("Content-Type: application/json")
    @GET("highwaydelite/bill-pay/bosch/orders")
    Call<com.torvirel.cv.tolldiary.model.OrderHistoryResponse> getTollEntries(
            @Header("Authorization") String token,
            @Query("pageSize") int pageSize,
            @Query("pageNumber") int pageNumber,
            @Query("userId") String userId);

    /**
     * The orderId fills the last segment of the orders path.
     */
    @Headers("Content-Type: application/json")
    @GET("highwaydelite/bill-pay/bosch/orders/{orderId}")
    Call<com.torvirel.cv.tolldiary.model.OrderDetailsResponse> checkRechargeStatus(
            @Header("Authorization") String token,
            @Path("orderId") String orderId);

    /**
     * Posts a BillerInput and parses DataResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/validate")
    Call<com.torvirel.cv.tolldiary.model.DataResponse> validateBill(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.tolldiary.model.BillerInput billerInput);

    /**
     * Three named multipart parts, each keeping its own RequestBody media type. A null part is
     * skipped instead of sent empty.
     */
    @Multipart
    @POST("hdelight/bosch/get-tolls-along-route")
    Call<com.torvirel.cv.tolldiary.model.BoschTollsResponse> saveTollLocation(
            @Header("Authorization") String token,
            @Part("polyline") RequestBody part7,
            @Part("src_lat") RequestBody part1,
            @Part("src_lon") RequestBody part2);

    /**
     * Posts a DeviceBillRequest and parses FetchResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/bill")
    Call<com.torvirel.cv.tolldiary.model.FetchResponse> fetchBill(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.tolldiary.model.DeviceBillRequest request);

    @Headers("Content-Type: application/json")
    @POST("highwaydelite/bill-pay/bosch/billers")
    Call<com.torvirel.cv.tolldiary.model.ResultResponse> getBillers(@Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("iTraMS-webservices/webapi/drivers/listManager")
    Call<com.torvirel.cv.fleetmanagerprofile.response.FleetManagerListResponse> getFleetManagers(
            @Header("Authorization") String token);

    /**
     * A bodyless GET on addAndlistDriver.
     */
    @Headers("Content-Type: application/json")
    @GET("iTraMS-webservices/webapi/drivers/addAndlistDriver")
    Call<com.torvirel.cv.common.responses.CVAddOrListDriverResponse> driversList(@Header("Authorization") String token);

    /**
     * addDriver and updateDriver post the same DriverRequest to v2/add and v2/edit.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/v2/add")
    Call<com.torvirel.cv.drivermanagement.responses.StatusResponse> addDriver(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.drivermanagement.requests.DriverRequest requestModel);

    /**
     * Only the path separates this edit from addDriver, since the request class is the same.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/v2/edit")
    Call<com.torvirel.cv.drivermanagement.responses.StatusResponse> updateDriver(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.drivermanagement.requests.DriverRequest requestModel);

    /**
     * Posts an UnlinkFleetManagerRequest to drivers/delete.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/delete")
    Call<com.torvirel.cv.drivermanagement.responses.StatusResponse> unlinkFleetManager(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.UnlinkFleetManagerRequest requestModel);

    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/list")
    Call<com.torvirel.cv.common.responses.DriverDataListResponse> listDrivers(
            @Header("Authorization") String token);



    /**
     * Both the request and the reply are raw JsonObjects.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/drivers/addProfilePic")
    Call<JsonObject> addDriverProfilePic(@Header("Authorization") String token, @Body JsonObject requestModel);


    /**
     * Parsed into the same CVFleetDetailsResponse as getFleetDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("vehicleservice/searchVehicleOwnerDetails")
    Call<com.torvirel.cv.common.responses.CVFleetDetailsResponse> searchVehicles(
            @Header("Authorization") String authToken,
            @Body com.torvirel.cv.common.requests.models.FleetFilterRequest requestModel);

    /**
     * A null operation is dropped from the query. A null geofenceId makes the call fail.
     */
    @GET("smartHome/geofence/{geofence_id}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.smarthome.model.geofense.GeofenceDataResponse> getLocationAvailability(
            @Header("Authorization") String token,
            @Path("geofence_id") String geofenceId,
            @Query("operation") String operation);

    /**
     * Posts an AppVersionRequest and parses AppUpdateResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/getLatestVersion")
    Call<com.torvirel.adrenox.common.appupdate.model.AppUpdateResponse> checkAppVersion(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.common.appupdate.model.AppVersionRequest request);

    @GET
    Call<com.torvirel.adrenox.timefence.models.TimeFenceResponse> getTimeFences(
            @Header("Authorization") String token,
            @Url String url);

    /**
     * Posts a VehicleGeoLocationRequest to nearestVehicles.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/tracking/nearestVehicles")
    Call<com.torvirel.cv.common.responses.VehicleListModel> getNearbyVehicles(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.VehicleGeoLocationRequest request);

    /**
     * Posts the RemindMeRequest and parses PucInsuranceRemindMEResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("documentwallet/documents/remindMeDate")
    Call<PucInsuranceRemindMEResponse> updateRemindMeDate(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.alerts.request.RemindMeRequest request);

    /**
     * The reply stays raw, so the caller reads and closes it.
     */
    @Headers("Content-Type: application/json")
    @POST("vehicleservice/updateLanguagePref")
    Call<ResponseBody> updateLanguagePreference(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.languagesetting.model.LanguagePreferenceRequest request);

    /**
     * encoded = false, so the id is escaped here. A pre-escaped value would be double-encoded.
     * This shares its path with getPersonalizationPreferences and differs only by HTTP method and
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("personalized-recommendation/personalizationSettings/{encryptedVehicleId}")
    Call<PersonalizationPreferencesResponse> updatePersonalizationPreferences(
            @Header("Authorization") String token,
            @Path("encryptedVehicleId") String encryptedVehicleId,
            @Body com.torvirel.adrenox.common.personalization.model.PersonalizationPrefDatamodel personalizationPrefDatamodel);

    /**
     * Reads through GET on the path that updatePersonalizationPreferences posts to.
     */
    @GET("personalized-recommendation/personalizationSettings/{encryptedVehicleId}")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.common.personalization.model.PersonalizationPreferencesResponse> getPersonalizationPreferences(
            @Header("Authorization") String token,
            @Path("encryptedVehicleId") String encryptedVehicleId);

    /**
     * A null projectCode is dropped from the query.
     */
    @GET("subscription-services/webapi/OEMController/featAlertProjectLink")
    @Headers("Content-Type: application/json")
    Call<JsonObject> getFeatureAlertProjectLink(
            @Header("Authorization") String token,
            @Query("projectCode") String projectCode);

    /**
     * The caller supplies the whole URL. The reply is the geofence GeofenceResponse class.
     */
    @GET
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.geofence.model.GeofenceResponse> getLocationDetails(
            @Header("Authorization") String token,
            @Url String url);

    /**
     * An overload of updateTimeFence that Java picks for a TimeFenceRequest body. It parses
     * TimeFenceUpdateResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/update")
    Call<com.torvirel.adrenox.timefence.models.TimeFenceUpdateResponse> updateTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.timefence.models.TimeFenceRequest request);

    /**
     * appRequest is a primitive boolean, always sent as true or false.
     */
    @GET("iTraMS-webservices/webapi/report/downloadUrl")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.common.responses.models.ReportExportResponse> getReportList(@Header("Authorization") String token, @Query("appRequest") boolean appRequest);

    /**
     * Posts a ChangePinRequest to changePin.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/changePin")
    Call<com.torvirel.adrenox.changepasswordandpin.response.ChangePinResponse> resetPin(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.changepasswordandpin.request.ChangePinRequest request);

    /**
     * createTimeFence posts to this same path with the timefence request package.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence")
    Call<com.torvirel.adrenox.timefence.models.AnnotatedApiResponse> addTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.timefence.models.TimeFenceRequest request);

    /**
     * vehicleIds is a single String and is sent as one query value. Any joining of several ids
     * happens before the call.
     */
    @GET("iTraMS-webservices/webapi/report/fleetUtilization")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.fleetutilization.model.UtilisationReport> getUtilisationReport(
            @Header("Authorization") String token,
            @Query("vehicleIds") String vehicleIds,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate);

    /**
     * Posts a ChangePasswordRequest and parses ChangePasswordResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/changePassword")
    Call<com.torvirel.adrenox.changepasswordandpin.response.ChangePasswordResponse> changePassword(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.changepasswordandpin.request.ChangePasswordRequest request);

    @POST("timefencing/timeFence/delete")
    Call<ResponseBody> loadStop(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.timefence.request.TimeFenceStatusRequest request);

    /**
     * The car's time-fence delete (the fence id); same path as deleteTimeFence.
     */
    @Headers("Content-Type: application/json")
    @POST("timefencing/timeFence/delete")
    Call<Object> postTimeFence(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.timefence.models.TimeFenceInput request);

    /**
     * Posts a TripFeedbackModel and parses TripDetailsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("iTraMS-webservices/webapi/trips/addFeedback")
    Call<com.torvirel.cv.consignmentmanagement.driver.responses.TripDetailsResponse> submitTripFeedback(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.consignmentmanagement.driver.model.TripFeedbackModel request);

    /**
     * Posts a LogoutRequest together with the Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/logoutApplication")
    Call<com.torvirel.adrenox.requestaccess.requests.ApiResponse> logout(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.requestaccess.requests.LogoutRequest request);

    /**
     * Posts the DeviceInfo body. The reply stays untyped.
     */
    @Headers("Content-Type: application/json")
    @POST("requestaccess/saveDeviceToken")
    Call<Object> sendFcmDeviceToken(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.fcm.firebase.DeviceInfo request);

    /**
     * Posts the same request class as getNearbyDealers and parses the same reply class, on
     * fetchServices.
     */
    @POST("iTraMS-webservices/webapi/tracking/fetchServices")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.poi.responses.DealerData> getNearbyServices(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.poi.requests.CoordinatesRequest request);

    /**
     * Java picks this getAlertSettings overload for an AlertSettingsRequest body.
     */
    @POST("iTraMS-webservices/alert/status/get")
    @Headers("Content-Type: application/json")
    Call<Object> getAlertSettings(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.alerts.request.AlertSettingsRequest request);

    /**
     * Java picks this updateDocumentStatus overload for a DocumentStatusIdRequest, the same
     * request class as deleteDocument.
     */
    @POST("documentwallet/documents/update")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.documentwallet.models.deletemodel.GenericResponse> updateDocumentStatus(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusIdRequest request);

    /**
     * Posts a ContactRequest and leaves the reply untyped.
     */
    @POST("iTraMS-webservices/webapi/drivers/verifyContact")
    @Headers("Content-Type: application/json")
    Call<Object> verifyContact(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.drivermanagement.requests.ContactRequest request);

    /**
     * Both ints are always sent.
     */
    @GET("iTraMS-webservices/documents/type/status")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.vehicledocuments.responses.ConsolidateDetailResponse> getDocumentTypeStatus(
            @Header("Authorization") String token,
            @Query("status") int status,
            @Query("documentType") int documentType);

    /**
     * The DocumentRequest goes out as JSON here, not as the multipart form that
     * uploadVehicleDocument uses.
     */
    @POST("iTraMS-webservices/documents/upload")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.documentwallet.models.response.DocumentResponse> uploadDocument(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest request);

    /**
     * Posts the same MachineRequest class as saveVehicleSelection, on machineDetails.
     */
    @POST("iTraMS-webservices/webapi/myFleet/machineDetails")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.common.responses.CommonResponse> getMachineDetails(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.common.requests.models.MachineRequest request);

    /**
     * Posts a TripRouteRequest and parses the drivermanagement StatusResponse.
     */
    @POST("iTraMS-webservices/webapi/trips/tripRoute")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.cv.drivermanagement.responses.StatusResponse> createTripRoute(
            @Header("Authorization") String token,
            @Body com.torvirel.cv.consignmentmanagement.owner.models.TripRouteRequest request);

    /**
     * This overload of getAlertList takes a DriverIdRequest and parses AlertHistoryResponse.
     */
    @POST("iTraMS-webservices/alert/list/")
    @Headers("Content-Type: application/json")
    Call<com.torvirel.adrenox.alerts.response.AlertHistoryResponse> getAlertList(
            @Header("Authorization") String token,
            @Body com.torvirel.adrenox.alerts.request.DriverIdRequest request);
}
