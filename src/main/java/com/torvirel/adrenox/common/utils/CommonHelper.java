/*
 * Static helpers shared across the app's screens: text formatting for distances, durations and
 * dates, address strings built from a reverse-geocoded place, input checks for emails, phone
 * numbers, PINs and passwords, device and network checks, storage of the vehicle identifier used
 * for whitelisting, and a few dialog builders. Most methods are stateless and independent of each
 * other. The few that share state do it through public static fields. showCommonAlert keeps the
 * dialog it builds in alertDialog. getWeekRange and getMonthRange leave the bounds of the range
 * they format in the week and month millis fields, so a caller reads those fields only after
 * calling the matching method. Both VIN store methods write to encrypted preferences and then push
 * the stored value, read back through getStoredVin, to the account manager as its cluster id.
 */
package com.torvirel.adrenox.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and the class is abstract, so it is used only through the class name.
 */
public abstract class CommonHelper {
	/**
	 * Resolved under the app-specific external Pictures directory by createShareImageFile.
	 */
	private final static String SHARE_IMAGE_DIR_NAME = "AdrenoxConnect/ShareImage";
	/**
	 * Holds the dialog built by the most recent showCommonAlert call; each call replaces it.
	 */
	public static androidx.appcompat.app.AppCompatDialog alertDialog;

	public static androidx.appcompat.app.AppCompatDialog secondaryDialog;

	/**
	 * Written by getWeekRange; holds the epoch millis of the start of the last formatted week.
	 */
	public static long weekStartMillis;
	public static long weekEndMillis;
	/**
	 * Written by getMonthRange with the same meaning for the last formatted month.
	 */
	public static long monthStartMillis;
	public static long monthEndMillis;
	public static long tempMillis;
	public static long tempMillisAlt;
	/**
	 * The first digit is captured and the lookahead fails when the remaining digits all repeat it,
	 * then exactly three more digits must follow: "1111" fails and "1112" passes.
	 */
	public static final Pattern notAllSameDigitPattern = Pattern.compile("^(\\d)(?!\\1+$)\\d{3}$");

	/**
	 * Regex to prevent sequential or ascending/descending 4-digit PINs.
	 * Disallows PINs like: 1234, 4567, 7654, etc.
	 */
	public static final Pattern sequentialPinPattern = Pattern.compile(
			"\\b(?!(1234|2345|3456|4567|5678|6789|7890|8901|9012|0123|0987|9876|8765|7654|6543|5432|4321|3210|2109|1098)\\b)\\d{4}\\b"
	);
	public static int primaryCount = 0;
	public static int secondaryCount = 0;
	public static String currentValue = "";
	public static int currentIndex = 0;
	/**
	 * Stays null when the platform has no strong algorithm, because the exception's message is
	 * read and dropped, so any code using it must handle null.
	 */
	public static final SecureRandom secureRandom;
	static {
		SecureRandom rng = null;
		try {
			// Cryptographically strong RNG where possible
			rng = SecureRandom.getInstanceStrong();
		} catch (NoSuchAlgorithmException e) {
			e.getMessage();
		}
		secureRandom = rng;
	}

	/**
	 * Uses one decimal in the default locale, so the separator may be a comma. The branch is
	 * chosen on the raw value: 999.96 gives "1000.0 m" and 1500 gives "1.5 Km". NaN fails both
	 * comparisons and returns null.
	 */
	public static String formatMetersOrKm(double meters){
		if (meters < 1000) {
			return String.format("%.1f", meters) + " m";
		} else if (meters >= 1000) {
			double km = meters / 1000;
			return String.format("%.1f", km) + " Km";
		}
		return null;
	}
	/**
	 * "##.##" keeps at most two fraction digits and drops trailing zeros: 3.14159 gives "3.14" and
	 * 2.0 gives "2". A null argument makes DecimalFormat throw, which is caught and turned into
	 * "-".
	 */
	public static String formatDecimal(Double number){
		try {
			Format theFormat = new DecimalFormat("##.##");
		 	theFormat.format(number);
		 	return theFormat.format(number);
		 } catch (Exception e) {
            return "-";
		 }
	}

	/**
	 * Formats an IST date-time "yyyy-MM-dd HH:mm:ss" ('T' is accepted as separator)
	 * to "dd MMM yyyy, hh:mm aa".
	 */
	public static String formatIstDateTime(String inputDateTime) {
		String formattedDateTime = "";
		SimpleDateFormat istDateFormat, outputFormat;
		Date iSTDate;

		// Every 'T' is replaced, so ISO input with a 'T' separator parses with the space-separated
		// pattern.
		inputDateTime = inputDateTime.replace("T"," ");
		// Input format
		istDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		// Output format
		outputFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.ENGLISH);
		// Only the parser is set to IST; the output format keeps the device zone, so the result is
		// shown in local time.
		istDateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
		try {
			iSTDate = istDateFormat.parse(inputDateTime);
			formattedDateTime = outputFormat.format(iSTDate);
		} catch (ParseException e) {
			// Any unparseable input yields an empty string rather than null.
			return "";
		}
		if (!TextUtils.isEmpty(formattedDateTime))
			return formattedDateTime;
		return "";

	}

	/**
	 * Only builds a path inside the share-image directory; the file itself is not created. Returns
	 * null when the directory neither exists nor can be made. The name has second resolution, so
	 * two calls in the same second give the same path.
	 */
	public static File createShareImageFile() {

		File dir = new File(MahindraApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), SHARE_IMAGE_DIR_NAME);
		if (dir.exists() || dir.mkdirs()) {

			String tmp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
			// imgPrefix starts null, so the name built here is ScreenShot_<yyyyMMdd_HHmmss>.png.
			String imgPrefix = null;
			if (TextUtils.isEmpty(imgPrefix)) {
				imgPrefix = "ScreenShot_" + tmp + ".png";
			} else {
				imgPrefix += ".png";
			}

			return new File(dir.getPath() + File.separator + imgPrefix);
		} else {
			return null;
		}
	}

	/**
	 * Picks the prefix to drop from the total length and the leading characters. "+919800000000"
	 * (13 characters, "+91") becomes "9800000000", and "919800000000" (12 characters, "91") gives
	 * the same. Any other length or prefix is returned unchanged. Null input throws.
	 */
	public static String stripCountryCode(String phoneNumber) {
		String regexDefault = "";

		if(phoneNumber.length() == 11 && (phoneNumber.startsWith("0") || phoneNumber.startsWith("+"))){
			regexDefault = regexDefault + phoneNumber.substring(1);
		}else if(phoneNumber.length() == 12 && phoneNumber.startsWith("91")){
			regexDefault = regexDefault + phoneNumber.substring(2);
		}else if(phoneNumber.length() == 13 && (phoneNumber.startsWith("+91") || phoneNumber.startsWith("091"))){
			regexDefault = regexDefault + phoneNumber.substring(3);
		}else if(phoneNumber.length() == 14 && (phoneNumber.startsWith("0091"))){
			regexDefault = regexDefault + phoneNumber.substring(4);
		}else{
			regexDefault = phoneNumber;
		}

		return regexDefault;
	}

	/**
	 * Falls through sub-locality, locality, village, city, then sub-district, taking the first
	 * non-empty one. If all are empty, the result is whatever the sub-district getter returned,
	 * which may be empty or null.
	 */
	public static String getLocalityName(Place place){
		String localityName = "";

		localityName=(!TextUtils.isEmpty(place.getSubLocality()) ?place.getSubLocality():place.getLocality());
		localityName=(!TextUtils.isEmpty(localityName) ?localityName:place.getVillage());
		localityName=(!TextUtils.isEmpty(localityName) ?localityName:place.getCity());
		localityName=(!TextUtils.isEmpty(localityName) ?localityName:place.getSubDistrict());
		return localityName;
	}

	/**
	 * Builds "<day> <short English month> '<year % 100>" in the device zone. The year part is not
	 * zero-padded.
	 */
	public static String formatDateShortMonthYear(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		String monthName = new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[calendar.get(Calendar.MONTH)];
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int year = calendar.get(Calendar.YEAR);
		return day + " " + monthName + " '" + (year % 100);
	}

	/**
	 * Same as formatDateShortMonthYear without the year: "<day> <short English month>".
	 */
	public static String formatDayMonth(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		String monthName = new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[calendar.get(Calendar.MONTH)];
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		return day + " " + monthName;
	}

    /**
     * Each build-flavour name resource is compared with "production" in the listed order, and the
     * first match decides the label. Only the ptcu 2.0 match appends its extra value. If none
     * match, the result is "Ver 0.0".
     */
    public static String getAppVersionLabel(Context context) {
        String str_version = "0.0";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            if("production".equals(context.getResources().getString(R.string.build_flavour_dev_name))) {
                str_version = pInfo.versionName;
            }else if("production".equals(context.getResources().getString(R.string.build_flavour_uat_name))) {
                str_version = pInfo.versionName;
			}else if("production".equals(context.getResources().getString(R.string.build_flavour_preprod_name))) {
                str_version = pInfo.versionName;
			}else if("production".equals(context.getResources().getString(R.string.build_flavour_mpreprod_name))) {
                str_version = pInfo.versionName;
			}else if("production".equals(context.getResources().getString(R.string.build_flavour_w601_name))) {
                str_version = pInfo.versionName;
            }else if("production".equals(context.getResources().getString(R.string.build_flavour_ptcu_2_0_name))) {
                str_version = pInfo.versionName+ " "+context.getResources().getString(R.string.build_flavour_ptcu_2_0_value);
            }else if("production".equals(context.getResources().getString(R.string.build_flavour_prod_name))) {
                str_version = pInfo.versionName;
            }
		str_version = "Ver " + str_version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return str_version;
    }
	/**
	 * Heuristic over Build strings; any single match counts as an emulator. The "sdk" substring
	 * check alone already covers the more specific sdk names listed beside it.
	 */
	public static boolean isEmulator() {
		if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
			return true;
		}
		if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) {
			return true;
		}
		if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
			return true;
		}
		if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")) {
			return true;
		}
		if (Build.MANUFACTURER.contains("Genymotion")) {
			return true;
		}
		if (Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk")
				|| Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86")
				|| Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains("emulator")
				|| Build.PRODUCT.contains("simulator")) {
			return true;
		}
		return false;
	}

    /**
     * Counts only networks with a cellular or Wi-Fi transport, so an active Ethernet-only network
     * reports false. Whether the network actually reaches the internet is not checked. A null
     * context returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
		if (context == null)
			return false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
			if (capabilities != null
					&& (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
					|| capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {
				return true;
			}
		}
		return false;
	}

    /**
     * City is left out on purpose of the check, so buildFullAddress can test city separately from
     * locality, village and sub-district.
     */
    public static boolean hasRegionInfo(Place place) {
		// Check if any of the administrative region fields have data
		return !TextUtils.isEmpty(place.getLocality()) ||
				!TextUtils.isEmpty(place.getVillage()) ||
				!TextUtils.isEmpty(place.getSubDistrict());
	}

	public static boolean isJsonValid(String json) {
		return x.c().f(json);
	}

	/**
	 * Compares the second response's fields against the first with equals, so a null longitude,
	 * latitude or name in the second argument throws.
	 */
	public static boolean isSameResponse(Response first, Response second) {
		return second.longitude.equals(first.longitude) &&
				second.latitude.equals(first.latitude) &&
				second.name.equals(first.name);
	}

	/**
	 * Scans the application singleton's stored response list linearly and stops at the first
	 * match.
	 */
	public static boolean containsResponse(Response response) {
		ArrayList<Response> responses = MahindraApplication.getInstance().getResponses();
		for (Response r : responses) {
			if (isSameResponse(response, r)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isValidEmail(String target) {
		return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target)
				.matches();
	}
	/** A ten-digit Indian mobile number, which starts with 6 to 9. */
	public static boolean isValidMobileNumber(String number) {
		// Pattern.matches needs the whole string to match, so a number still carrying "+91" or
		// spaces fails; stripCountryCode produces the ten-digit form.
		return number != null && Pattern.matches("[6-9]\\d{9}", number);
	}

	/** Lamp-off is offered for the vehicle models whose lamps take the remote command. */
	public static boolean isLampOffSupported() {
		// Uses substring checks, so any model string containing one of the three listed codes
		// qualifies. A null model returns false.
		String model = MahindraApplication.getInstance().vehicleModel;
		return model != null && (model.contains("XUV700") || model.contains("W601") || model.contains("Z101"));
	}

	/** Chauffeur and secondary users see no owner-only items. */
	public static boolean isRestrictedRegion() {
		// Exact, case-sensitive comparison; a null region returns false because the constants are
		// the receivers.
		String region = MahindraApplication.getInstance().userRegion;
		return "CHAUFFEUR".equals(region) || "SECONDARY".equals(region);
	}

	public static boolean isValidName(String name){
		return !Pattern.matches("[a-zA-Z]+", name) && name.length() <= 10;
	}

	/**
	 * Unlike isLampOffSupported, this needs the whole model string to equal the code, ignoring
	 * case.
	 */
	public static boolean isXuv300Vehicle() {
		String vehicleName = MahindraApplication.getInstance().vehicleModel;
		if (vehicleName == null || vehicleName.isEmpty()) return false;
		return vehicleName.equalsIgnoreCase("XUV300");
	}

	/**
	 * Returns the first non-empty field in order: sub-locality, locality, village, sub-district,
	 * district, city, state, formatted address. The value is trimmed, so a field of only spaces
	 * yields "". A null place, or a place with every field empty, also yields "".
	 */
	public static String getBestAddressLine(Place place) {
			if(place!=null) {
				if (!TextUtils.isEmpty(place.getSubLocality())) {
					return place.getSubLocality().trim();
				} else if (!TextUtils.isEmpty(place.getLocality())) {
					return place.getLocality().trim();
				} else if (!TextUtils.isEmpty(place.getVillage())) {
					return place.getVillage().trim();
				} else if (!TextUtils.isEmpty(place.getSubDistrict())) {
					return place.getSubDistrict().trim();
				} else if (!TextUtils.isEmpty(place.getDistrict())) {
					return place.getDistrict().trim();
				} else if (!TextUtils.isEmpty(place.getCity())) {
					return place.getCity().trim();
				} else if (!TextUtils.isEmpty(place.getState())) {
					return place.getState().trim();
				} else if (!TextUtils.isEmpty(place.getFormattedAddress())) {
					return place.getFormattedAddress().trim();
				}
			}
		return "";
	}

	/**
	 * Splits on single spaces and collects tokens that contain a colon (unless they also contain
	 * "ETA") or that are a signed integer or decimal. "Arriving in 12 mins at 10:30" bolds "12"
	 * and "10:30". A token cannot pass both tests, because a colon fails the number pattern.
	 */
	public static SpannableStringBuilder highlightNumbers(String defaultValue) {
		ArrayList<String> words = new ArrayList<>();
		for (String data : defaultValue.split(" ")) {
			if (data.contains(":") && !data.contains("ETA")) {
				words.add(data);
			}
			if (data.matches("-?\\d+(\\.\\d+)?")) {
				words.add(data);
			}
		}
		SpannableStringBuilder spanTxt = new SpannableStringBuilder(defaultValue);
		for (String word : words) {
			if (word.length() <= 0 || word.trim().equals(""))
				continue;
			// Each collected token is located by its first case-insensitive occurrence in the
			// whole text, and the bold span is placed there.
			int indexOfWord = defaultValue.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
			int endIndex = word.toLowerCase(Locale.US).length() + indexOfWord;
			if (indexOfWord >= 0 && endIndex >= 0) {
				// Span flags of 0 are passed, so the span's behaviour at its edges is left to the
				// platform default.
				spanTxt.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), indexOfWord, endIndex, 0);
			}
		}
		return spanTxt;
	}

    /**
     * Builds full address from available place components.
     * Falls back gracefully if individual fields are missing.
     *
     * @param place Place object
     * @return formatted full address string, or empty string if nothing is available
     */
	public static String buildFullAddress(Place place) {
		// Appends parts in order: house name, street, sub-locality, then locality or village, then
		// city, sub-district or district. Each part adds ", " only when some later part will be
		// printed. With house "A", sub-locality "B", sub-district "S" and the rest empty, the
		// result is "A, B, S". hasRegionInfo is true here through the sub-district alone, and the
		// tail prints "S".
		StringBuilder fullAddress = new StringBuilder("");

		// Starting point: Check for houseName
		if (!TextUtils.isEmpty(place.getHouseName())) {
			fullAddress.append(place.getHouseName());
			if (!TextUtils.isEmpty(place.getStreet()) || !TextUtils.isEmpty(place.getSubLocality()) || hasRegionInfo(place) || !TextUtils.isEmpty(place.getCity()))
				fullAddress.append(", ");
		}

		if (!TextUtils.isEmpty(place.getStreet())) {
			fullAddress.append(place.getStreet());
			if (!TextUtils.isEmpty(place.getSubLocality()) || hasRegionInfo(place) || !TextUtils.isEmpty(place.getCity()))
				fullAddress.append(", ");
		}

		if (!TextUtils.isEmpty(place.getSubLocality())) {
			fullAddress.append(place.getSubLocality());
			if (hasRegionInfo(place) || !TextUtils.isEmpty(place.getCity()))
				fullAddress.append(", ");
		}
		// Locality or Village or SubDistrict
		if (hasRegionInfo(place)) {
			if (!TextUtils.isEmpty(place.getLocality())) {
				fullAddress.append(place.getLocality());
				if (!TextUtils.isEmpty(place.getCity()))
					fullAddress.append(", ");
			} else if (!TextUtils.isEmpty(place.getVillage())) {
				fullAddress.append(place.getVillage());
				if (!TextUtils.isEmpty(place.getCity()))
					fullAddress.append(", ");
			}
		}
		// City or SubDistrict
		if (!TextUtils.isEmpty(place.getCity())) {
			fullAddress.append(place.getCity());
		} else if (!TextUtils.isEmpty(place.getSubDistrict())) {
			fullAddress.append(place.getSubDistrict());
		}else if (!TextUtils.isEmpty(place.getDistrict())) {
			fullAddress.append(place.getDistrict());
		}

		// With an empty suffix, trimAfterSuffix only removes an "Unnamed Road," fragment and skips
		// the cut step.
		return CommonHelper.trimAfterSuffix(fullAddress.toString(),"");
	}

	/**
	 * Expects text containing "Expiring on <dd MMMM yyyy>". Returns {today, expiry}, with today
	 * formatted and re-parsed so its time of day is dropped and the two dates compare at day
	 * level. Null or empty input leaves the expiry null.
	 */
	public static Date[ ] parseExpiryDates(String alertDate) {
		Date expiringDate = null;
		Date currDate = null;
		if (alertDate != null && !alertDate.isEmpty()) {
			String[] expiryDate = alertDate.split("Expiring on ");
			alertDate = expiryDate[1].trim();
		} else {
			alertDate = "";
		}
		DateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
		String date = format.format(new Date());
		try {
			// Today is parsed before the expiry, so an unparseable expiry still returns a valid
			// first element and a null second one.
			currDate = format.parse(date);
			expiringDate = format.parse(alertDate);
		}catch(ParseException ex){
            ex.getMessage();
		}

		return new Date[] {currDate, expiringDate};
	}

    /**
     * Only strictly positive latitude and longitude are looked up. Anything else, including null,
     * goes straight to onPlaceNotFound when a callback is given. A found place arrives
     * asynchronously through the wrapper passed to call.
     */
    public static void reverseGeocode(Double latitude, Double longitude, PlaceCallback placeCallback) {
		if(latitude != null && longitude != null && longitude> 0 && latitude>0) {
			EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder()
					.setLocation(latitude, longitude)
					.build();

			EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode).call(new com.google.android.material.snackbar.CallbackDispatcher(placeCallback, 29));

		}else {
			if(placeCallback!=null)
				placeCallback.onPlaceNotFound();
		}

	}

	/**
	 * BigDecimal.valueOf goes through Double.toString, so 2.345 is taken as written and rounds
	 * half-even to 2.34, while 2.355 gives 2.36. A null argument throws on unboxing.
	 */
	public static BigDecimal roundToTwoDecimals(Double d) {
		BigDecimal bd = BigDecimal.valueOf(d);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		return bd;
	}

	/**
	 * In production, only the first vehicle's plain VIN is stored, and only when the user, the
	 * list and that VIN are present. Otherwise nothing is written, and the cluster-id update then
	 * resends whatever is already stored. Other builds always store a fixed value. Every failure
	 * is swallowed.
	 */
	public static void storeVinForWhitelisting(User mUser,Context context){
		try {
			if ("production".equalsIgnoreCase(context.getResources().getString(R.string.build_flavour_prod_name))) {
				if (mUser != null && mUser.getVehicleList() != null && mUser.getVehicleList().size() > 0 && ((Vehicle) mUser.getVehicleList().get(0)).getVinPlainText() != null) {
					EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING", ((Vehicle) mUser.getVehicleList().get(0)).getVinPlainText());
				}

			} else {
				EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING", "MA1VM2WVUG6J10075");
			}
			// Reached only when the store step did not throw, so the account manager gets the
			// value just written.
			updateEvtetroClusterId();
		}catch(Exception ex){

		}
	}

    /**
     * Reads the stored VIN back from encrypted preferences and sets it as the account manager's
     * cluster id. The first getStoredVin call's result is dropped. Failures are swallowed.
     */
    public static void updateEvtetroClusterId() {
        try {
			getStoredVin();
            EvtetroAccountManager.getInstance().setClusterId(getStoredVin());
        } catch (Exception e) {
            e.getMessage();
        }
    }

	/**
	 * Both the singleton and its timer are null-checked, so this is a no-op before the timer
	 * exists.
	 */
	public static void cancelCountdown() {
		if(MahindraApplication.getInstance()!=null && MahindraApplication.getInstance().timer!=null)
			MahindraApplication.getInstance().timer.cancel();
	}

	/**
	 * Same flow as storeVinForWhitelisting, but the caller supplies the VIN used in production
	 * builds.
	 */
	public static void storeVin(Context context,String vin){
		try {
			if ("production".equalsIgnoreCase(context.getResources().getString(R.string.build_flavour_prod_name))) {
				EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING", vin);
			} else {
				EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING", "MA1VM2WVUG6J10075");
			}
			updateEvtetroClusterId();
		}catch(Exception ex){

		}
	}

	/**
	 * Returns "" when the preferences read throws; otherwise it returns whatever the preferences
	 * hold under the key.
	 */
	public static String getStoredVin(){
		try{
			return EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING");
		}catch(Exception ex){

		}

		return "";
	}
	/**
	 * Upper-cases only the first character in the default locale and leaves the rest unchanged:
	 * "hELLO" gives "HELLO". Null is returned as is.
	 */
	public static String capitalize(String str) {
		if (str == null) {
			return str;
		} else {
			return str.substring(0, 1).toUpperCase() + str.substring(1);
		}
	}

	/**
	 * Builds the shared alert from common_alertview and keeps it in alertDialog. navOption selects
	 * the header: logout shows the logout title, stop-share swaps the icon, and -1 shows the
	 * live-tracking title and makes the dialog non-cancelable with its own back-key handling. Any
	 * other value hides the title. Both buttons report to indexListener with navOption and index 0
	 * (positive) or 1 (negative).
	 */
	public static void showCommonAlert(Activity activity, String alertString, String positive_btn, String negative_btn, int navOption,
									   IndexListener indexListener) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so layout params of the root are not applied from a parent;
		// the builder's setView hosts it.
		View layout = inflater.inflate(R.layout.common_alertview, null);

		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

		builder.setView(layout);
		builder.setCancelable(true);

		alertDialog = builder.create();

		TextView tv_title = layout.findViewById(R.id.common_alert_title);
		ImageView tvInfo = layout.findViewById(R.id.ivInfo);

		TextView alert_title = layout.findViewById(R.id.alert_title);
		Button buttonPositive = layout.findViewById(R.id.common_alert_positiveButton);
		Button buttonNegative = layout.findViewById(R.id.common_alert_negativeButton);
		View vvView = layout.findViewById(R.id.vvView);

		tv_title.setText(alertString);

		if (navOption == R.id.nav_logout) {
			alert_title.setVisibility(View.VISIBLE);
			vvView.setVisibility(View.GONE);
			alert_title.setText(activity.getResources().getString(R.string.menu_logout));
		}else if (navOption == R.id.button_stop_share) {
			alert_title.setVisibility(View.VISIBLE);
			vvView.setVisibility(View.GONE);
			tvInfo.setImageResource(R.drawable.ic_stop_share);
		}else if(navOption == -1){
			alert_title.setVisibility(View.VISIBLE);
			vvView.setVisibility(View.GONE);
			alert_title.setText(activity.getResources().getString(R.string.live_tracking_stop_msg_title));
			// Touch-outside, cancel and the back key are all locked for -1, so the only way out is
			// one of the two buttons.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setCancelable(false);
			alertDialog.setOnKeyListener( new BackKeyListener( activity , 0 ) );
		}
		else
		{
			alert_title.setVisibility(View.GONE);
			vvView.setVisibility(View.GONE);
		}

		buttonPositive.setText(positive_btn);

		// A transparent window background leaves only the background drawn by the inflated layout
		// visible.
		alertDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// The show is skipped for a finishing activity, but the listeners below are still attached
		// to the unshown dialog.
		if (!activity.isFinishing())
			alertDialog.show();
		buttonPositive.setOnClickListener(new ButtonClickListener( indexListener , navOption , 0 ));

		buttonNegative.setText(negative_btn);
		buttonNegative.setOnClickListener(new ButtonClickListener( indexListener , navOption , 1 ));
	}
	/**
	 * Runs only when the selected model lacks "601". Among menu items titled audio or climate: a
	 * code containing "W6", or exactly "W4", hides climate and shows audio. Exactly "W5" hides
	 * both, and any other code shows both. "W6X" takes the W6 path; "W4X" falls to show-both.
	 */
	public static void updateBottomNavVisibility( Context contx, final String vehicleCode ,
												BottomNavigationView navigation, String selectedVehicleModel ) {
		if ( !selectedVehicleModel.contains("601") ) {
			for ( int itemPos = 0; itemPos < navigation.getMenu().size(); itemPos++ ) {
				if ( contx.getString( R.string.bottom_audio ).contentEquals( navigation.getMenu().getItem( itemPos ).getTitle() ) ||
						contx.getString( R.string.bottom_climate ).contentEquals( navigation.getMenu().getItem( itemPos ).getTitle() ) ) {

					if ( vehicleCode.contains( "W6" ) )
					{    //W6
						navigation.getMenu().getItem( itemPos )
								.setVisible( !contx.getString( R.string.bottom_climate ).contentEquals( navigation.getMenu().getItem( itemPos ).getTitle() ) );
					}
					else if ( vehicleCode.equals( "W4" ) )
					{    //W4
						navigation.getMenu().getItem( itemPos )
								.setVisible( !contx.getString( R.string.bottom_climate ).contentEquals( navigation.getMenu().getItem( itemPos ).getTitle() ) );
					}
					else if ( vehicleCode.equals( "W5" ) )
					{    //W5
						if ( contx.getString( R.string.bottom_audio ).contentEquals( navigation.getMenu().getItem( itemPos ).getTitle() ) ||
								contx.getString( R.string.bottom_climate ).contentEquals( navigation.getMenu().getItem( itemPos ).getTitle() ) ) {
							navigation.getMenu().getItem( itemPos ).setVisible( false );
						}
					}
					else
						navigation.getMenu().getItem( itemPos ).setVisible( true );
				}
			}
		}
	}

	/**
	 * Maps provider weather codes onto drawables looked up by name in packageName. Several codes
	 * share each icon, and any unlisted code gets the generic weather icon. getIdentifier returns
	 * 0 when the named drawable is missing.
	 */
	public static int getWeatherIconResId(Context context,int code, String packageName) {
		switch (code) {
			case 1:
				return context.getResources().getIdentifier("sunny", "drawable", packageName);
			case 2:
			case 3:
			case 4:
			case 21:
				return context.getResources().getIdentifier("mostly_sunny", "drawable", packageName);
			case 5:
			case 6:
			case 20:
			case 22:
			case 23:
			case 36:
				return context.getResources().getIdentifier("mostly_cloudy", "drawable", packageName);
			case 7:
			case 8:
			case 11:
			case 19:
			case 35:
			case 38:
			case 43:
			case 44:
				return context.getResources().getIdentifier("cloudy", "drawable", packageName);
			case 12:
			case 13:
			case 14:
			case 18:
			case 25:
			case 26:
			case 29:
				return context.getResources().getIdentifier("showers", "drawable", packageName);
			case 15:
			case 16:
			case 17:
			case 41:
			case 42:
				return context.getResources().getIdentifier("thunderstorm", "drawable", packageName);
			default:
				return context.getResources().getIdentifier("tbt_weather_icon", "drawable", packageName);
		}
	}

	/**
	 * Checks in order length of at least 6, a special character, an upper-case letter, a
	 * lower-case letter and a digit. It returns the message for the first rule that fails, or null
	 * when all pass. "Abc123" fails on the special character; "Abc12!" returns null.
	 */
	public static String validatePassword(String password, BaseActivity activity) {
        Pattern pattern;
		Matcher matcher;
		// With CASE_INSENSITIVE, any character that is not a letter, digit or space counts as
		// special, so a space does not satisfy the rule.
		final String regexSpecialChar = "[^a-z0-9 ]";
		final String regexUpperCase = "[A-Z]";
		final String regexLowerCase = "[a-z]";
		final String regexNumber = "[0-9]";
        //Check for Length
		if(password.length()<6 ){
			return activity.getString(R.string.err_password_length);
		}
		//Check for Special character
		 pattern = Pattern.compile(regexSpecialChar, Pattern.CASE_INSENSITIVE);
		 matcher = pattern.matcher(password);
		if (!matcher.find()) {
			return activity.getString(R.string.err_password_special_characters);
		}
		//Check for Upper case letters
		pattern = Pattern.compile(regexUpperCase);
		matcher = pattern.matcher(password);
		if (!matcher.find()) {
			return activity.getString(R.string.err_password_uppercase);
		}
		//Check for Lower case letters
		pattern = Pattern.compile(regexLowerCase);
		matcher = pattern.matcher(password);
		if (!matcher.find()) {
			return activity.getString(R.string.err_password_lowercase);
		}
		//Check for Numeric Digits
		pattern = Pattern.compile(regexNumber);
		matcher = pattern.matcher(password);
		if (!matcher.find()) {
			return activity.getString(R.string.err_password_digit);
		}

		return null;
	}

	/**
	 * Returns an unshown, translucent, non-cancelable dialog; the caller decides when to show it.
	 * The back key goes to BackKeyListener.
	 */
	public static Dialog createNoNetworkDialog(Context context) {
		Dialog alertbox = new Dialog(context , android.R.style.Theme_Translucent_NoTitleBar);
		alertbox.setContentView(R.layout.layout_common_error_dialog_transparent);
		TextView tvErrorMsg = alertbox.findViewById(R.id.tv_error_message);
		tvErrorMsg.setText( MahindraApplication.appContext.getString(R.string.no_network));
		alertbox.setCancelable(false);
		alertbox.setCanceledOnTouchOutside(false);
        alertbox.setOnKeyListener( new BackKeyListener( context , 2 ));
		return alertbox;
	}

	/**
	 * Both patterns must match the whole four-digit string. "1111" fails the repeat check, "1234"
	 * fails the sequence check, and "1357" passes.
	 */
	public static boolean isValidPin(String pin) {
		if (pin == null || pin.length() != 4) return false;

		Matcher matcher1 = notAllSameDigitPattern.matcher(pin);
		Matcher matcher2 = sequentialPinPattern.matcher(pin);
		return matcher1.matches() && matcher2.matches();
	}

	/**
	 * Returns the scheduled days in Sunday-first order whatever the input order: {"Wed","Sun"}
	 * gives ["Sun","Wed"]. Matching is exact and case-sensitive, so "MON" needs capitalizeEach
	 * first. A day listed twice is added twice.
	 */
	public static ArrayList filterDaysOfWeek(ArrayList scheduledDays) {

		final List<String> daysOfWeek = Arrays.asList("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat");
		ArrayList sheduid = new ArrayList();
		if (scheduledDays != null && scheduledDays.size() > 0) {
			for (int i = 0; i < daysOfWeek.size(); i++) {
				for (int j = 0; j < scheduledDays.size(); j++) {
					if (daysOfWeek.get(i).equals(scheduledDays.get(j))) {
						sheduid.add(daysOfWeek.get(i));
					}
				}
			}
		}

		return sheduid;
	}

	/**
	 * Within a day, mDays is 0 and mHours is the whole hours elapsed, so the check reduces to age
	 * of at least two hours. 90 minutes gives 1 and is fresh; 2 h 5 min is stale. A future
	 * timestamp makes diff negative and is never stale.
	 */
	public static boolean isStaleTimestamp(long time){
		boolean isStale = false;
		Calendar ccal = Calendar.getInstance();
		Calendar tcal = Calendar.getInstance();
		ccal.setTimeInMillis(System.currentTimeMillis());
		tcal.setTimeInMillis(time);
		Date cDate = ccal.getTime();
		Date tDate = tcal.getTime();

		long diff = cDate.getTime() - tDate.getTime();

		long mHours = diff / (1000l * 60 * 60) % 24;
		long mDays = diff / (1000l * 60 * 60 * 24);

		if(mDays >= 1 || mHours >= 2){
			isStale = true;
		}

		return isStale;
	}

	/**
	 * Uses city when present, otherwise the first non-empty of district, locality, village and
	 * state, or "" when all are empty.
	 */
	public static String getCityName(Place place){
		String cityName = "";

		if(!TextUtils.isEmpty(place.getCity())) {
			cityName = place.getCity();
		}else {
			cityName = (!TextUtils.isEmpty(place.getDistrict()) ? place.getDistrict() : "");
			cityName = (!TextUtils.isEmpty(cityName)) ? cityName : ((!TextUtils.isEmpty(place.getLocality()) ? place.getLocality() : ""));
			cityName = (!TextUtils.isEmpty(cityName)) ? cityName : ((!TextUtils.isEmpty(place.getVillage()) ? place.getVillage() : ""));
			cityName = (!TextUtils.isEmpty(cityName)) ? cityName : ((!TextUtils.isEmpty(place.getState()) ? place.getState() : ""));
		}
		return cityName;
	}

	/**
	 * Exactly 1000 and anything above it are shown in km via Double.toString: 1000 gives "1.0 Km"
	 * and 1234.5 gives "1.2345 Km". Below 1000, metres are rounded to a whole number, so 999.6
	 * gives "1000 m". A null distance throws on unboxing.
	 */
	public static String formatDistanceOrKm(Double distance) {
		if (distance != 1000 && distance != 1000) {
			if (distance > 1000) {
				double km = (double) distance / 1000d;
				return km + " Km";
			} else {
				int roundedMeters = (int) Math.round(distance);
				return roundedMeters + " m";
			}
		} else {
			double km2 = (double) distance / 1000d;
			return km2 + " Km";
		}
	}

	/**
	 * If the text contains "unnamed road" in any case, only the exact "unnamed road," and "Unnamed
	 * Road," fragments are removed and the suffix step is skipped. Otherwise the text is cut after
	 * the first occurrence of suffix: "A, B, C" with "B" gives "A, B". A missing suffix makes
	 * substring throw, which is swallowed, and the original text is returned.
	 */
	public static String trimAfterSuffix(String text, String suffix) {
		String modifiedString = text;
			try {
				//Workaround to remove "Unnamed Road,"
				if (!TextUtils.isEmpty(text) && text.toLowerCase().contains("unnamed road")) {
					modifiedString = text.replace("unnamed road,", "");
					modifiedString = modifiedString.replace("Unnamed Road,", "");
				} else {
					if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(suffix)) {
						int suffixIndex = text.indexOf(suffix);
						modifiedString = text.substring(0, suffixIndex) + suffix;
					}
				}
			} catch (Exception ex) {

			}
		return modifiedString;
	}

	/**
	 * Keeps each first character as given and lower-cases the rest, so "MON" becomes "Mon", the
	 * form filterDaysOfWeek compares against. Elements are cast to String.
	 */
	public static ArrayList capitalizeEach(List scheduledDays) {
		ArrayList sheduidlst = new ArrayList();
		if (scheduledDays != null && scheduledDays.size() > 0) {
			String word = "";
			for (int i = 0; i < scheduledDays.size(); i++) {
				word = (String) scheduledDays.get(i);
				word = word.substring(0, 1) + word.substring(1).toLowerCase();
				sheduidlst.add(word);
			}
		}
		return sheduidlst;
	}

	/**
	 * Treats the status as a bit set: front left 1, front right 2, rear right 4, rear left 8,
	 * spare 16. So 5 (1+4) names front left and rear right, and 31 is all tyres. Values outside 1
	 * to 31 give "". Some texts carry a trailing space.
	 */
	public static String getTyreDescription(int tyreStatus) {
		String position = "";

		if ( tyreStatus == 1) {
			position = "Front left tyre";
		}
		else if ( tyreStatus == 2) {
			position = "Front right tyre";
		}
		else if (tyreStatus == 3) {
			position = "Front left tyre and Front right tyre";
		}
		else if (tyreStatus == 4) {
			position = "Rear right tyre";
		}
		else if (tyreStatus == 5) {
			position = "Front left tyre and Rear right tyre";
		}
		else if (tyreStatus == 6) {
			position = "Front right tyre and Rear right tyre";
		}
		else if (tyreStatus == 7) {
			position = "Front left tyre, Front right tyre and Rear right tyre";
		}
		else if (tyreStatus == 8) {
			position = "Rear left tyre";
		}
		else if (tyreStatus == 9) {
			position = "Front left tyre and Rear left tyre";
		}
		else if (tyreStatus == 10) {
			position = "Front right tyre and Rear left tyre";
		}
		else if (tyreStatus == 11) {
			position = "Front left tyre,Front right tyre and Rear left tyre";
		}
		else if (tyreStatus == 12) {
			position = "Rear right tyre and Rear left tyre";
		}
		else if (tyreStatus == 13) {
			position = "Front left tyre, Rear right tyre and Rear left tyre";
		}
		else if (tyreStatus == 14) {
			position = "Front right tyre,Rear right tyre and Rear left tyre";
		}
		else if (tyreStatus == 15) {
			position = "Front left tyre,Front right tyre,Rear right tyre and Rear left tyre ";
		}
		else if (tyreStatus == 16) {
			position = "Spare tyre ";
		}
		else if (tyreStatus == 17) {
			position = "Front left tyre and Spare tyre ";
		}
		else if (tyreStatus == 18) {
			position = "Front right tyre and Spare tyre ";
		}
		else if (tyreStatus == 19) {
			position = "Front left tyre, Front right tyre and Spare tyre";
		}
		else if (tyreStatus == 20) {
			position = "Rear right tyre and Spare tyre ";
		}
		else if (tyreStatus == 21) {
			position = "Front left tyre, Rear right tyre and Spare tyre ";
		}
		else if (tyreStatus == 22) {
			position = "Front right tyre, Rear right tyre and Spare tyre ";
		}
		else if (tyreStatus == 23) {
			position = "Front left tyre, Front right tyre, Rear right tyre and Spare tyre";
		}
		else if (tyreStatus == 24) {
			position = "Rear left tyre and Spare tyre";
		}
		else if (tyreStatus == 25) {
			position = "Front left tyre, Rear left tyre and Spare tyre ";
		}
		else if (tyreStatus == 26) {
			position = "Front right tyre, Rear left tyre and Spare tyre ";
		}
		else if (tyreStatus == 27) {
			position = "Front left tyre, Front right tyre, Rear left tyre and spare tyre";
		}
		else if (tyreStatus == 28) {
			position = "Rear right tyre, Rear left tyre and spare tyre";
		}
		else if (tyreStatus == 29) {
			position = "Front left tyre,Rear right tyre,Rear left tyre and spare tyre";
		}
		else if (tyreStatus == 30) {
			position = "Front right tyre, Rear right tyre, Rear left tyre and spare tyre";
		}
		else if (tyreStatus == 31) {
			position = "All tyres";
		}

		return position;
	}

	/**
	 * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap. createBitmap rejects
	 * non-positive sizes, so the drawable must report a positive intrinsic width and height.
	 */
	public static Bitmap drawableToBitmap(Context context, int drawableId) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableId);
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Today's timestamps render as the label, "Today " and a 12-hour time. Older ones get the
	 * label and a full date with time. Both use the device zone.
	 */
	public static String formatLastUpdated(FragmentActivity carGaugesFragment, long lastUpdatedTimeStamp){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(lastUpdatedTimeStamp);
		boolean isToday = DateUtils.isToday(lastUpdatedTimeStamp);
		String lastUpdatedOnStr = "";
		if (isToday) {
			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a",  Locale.ENGLISH);
			lastUpdatedOnStr =  sdf.format(calendar.getTime());
			lastUpdatedOnStr =  carGaugesFragment.getString(R.string.text_string_lastupdated)+"Today "+lastUpdatedOnStr;
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a",  Locale.ENGLISH);
			lastUpdatedOnStr =  sdf.format(calendar.getTime());
			lastUpdatedOnStr =  carGaugesFragment.getString(R.string.text_string_lastupdated)+lastUpdatedOnStr;
		}

		return lastUpdatedOnStr;
	}

	/**
	 * Appends the two values read from each point, separated by commas, into one flat
	 * comma-separated list with no trailing comma. Any exception, including a null list, is
	 * swallowed and the text built so far is returned.
	 */
	public static String latLngListToString( ArrayList<LatLng> latLngList ){

		StringBuilder stringBuilder = new StringBuilder();
		try {
			for (int i = 0; latLngList.size() > i; i++) {

				LatLng latLng = latLngList.get(i);
				stringBuilder.append(latLng.b());
				stringBuilder.append(",");
				stringBuilder.append(latLng.c());

				if(i != latLngList.size()-1)
					stringBuilder.append(",");
			}
		}catch (Exception ex){

		}

		return stringBuilder.toString();
	}

	/**
	 * The pattern is anchored at both ends, so find acts as a full match: "5" and "12.34" pass,
	 * while "123", ".5" and "1.234" fail.
	 */
	public static boolean isValidDecimal(String input) {
		return Pattern.compile("^\\d{1,2}(\\.\\d{1,2})?$")
				.matcher(input)
				.find();
	}

	/**
	 * Parses as UTC and formats in the device zone. DateFormat.parse reads from the start and
	 * ignores trailing text, so fractional seconds or a trailing "Z" do not cause a failure.
	 */
	public static String formatUtcIsoDateTime(String utcIsoDate) {
		SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.ENGLISH);
		outputFormat.setTimeZone(TimeZone.getDefault());
		Date date;
		try {
			date = inputFormat.parse(utcIsoDate);
			return outputFormat.format(date);
		} catch (ParseException e) {
			e.getMessage();
			return "";
		}
	}

	/**
	 * The limit is 150 for "P150", 180 for "P151" and 60 for every other pid. An empty value is
	 * false. Non-numeric text throws NumberFormatException to the caller.
	 */
	public static boolean isWithinLimit(String value,String pid) {
		if (pid.equals("P150")) {
			return value.length() > 0 && Float.parseFloat(value) <= 150;
		} else if(pid.equals("P151")) {
			return value.length() > 0 && Float.parseFloat(value) <= 180;
		}else{
			return value.length() > 0 && Float.parseFloat(value) <= 60;
		}
	}

	/**
	 * Deletes children before their directory, because File.delete cannot remove a non-empty
	 * directory. A directory whose listing returns null makes requireNonNull throw. Delete results
	 * are not checked.
	 */
	public static void deleteRecursively(File file) {

		if (file.isDirectory()) {
			for (File child : Objects.requireNonNull(file.listFiles())) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}

	/**
	 * The input pattern uses the default locale and zone, and no zone conversion happens, so the
	 * wall-clock time only changes to 12-hour form with seconds.
	 */
	public static String formatDateTimeSeconds(String input_data_format) {
		String datetime = "";

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat desiredFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);
		try {
			Date date = format.parse(input_data_format);
			datetime = desiredFormat.format(date);
		} catch (ParseException e) {
			return "";
		}
		return datetime;
	}

	/**
	 * Uses a fixed +05:30 offset rather than the device zone, so the output is the same on every
	 * device.
	 */
	public static String convertUtcToIst(String utcDateTime) {
		SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		SimpleDateFormat istFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);
		istFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
		Date date = null;

		try {
			date = utcFormat.parse(utcDateTime);
			String istDateTime = istFormat.format(date);
			return istDateTime;
		} catch (ParseException e) {
			return "";
		}

	}


	/**
	 * JPEG at quality 60 drops any alpha. Base64.DEFAULT wraps lines, so the string contains line
	 * breaks.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		return Base64.encodeToString(byteArray, Base64.DEFAULT);
	}


	/**
	 * Splits once at the first whole word "on" and keeps everything after it, including its
	 * leading space: "Insurance due on the tenth" gives "Expiring on  the tenth". If "on" appears
	 * only inside another word, there is no second part, and the caught exception leads to the
	 * fallback text.
	 */
	public static String formatExpiryAlert(String message) {
		try {
			if(!TextUtils.isEmpty(message) && message.contains("on")){
				String[] parts = message.split("\\bon\\b", 2);
				return "Expiring on "+parts[1];
			}
		}catch(Exception ex){

		}
		return "Alert/Notification";
	}
	/**
	 * Parses as UTC and formats in the device zone; empty input gives "" and a parse failure gives
	 * "".
	 */
	public static String formatIsoDateTime(String input_data_format) {
		String datetime = "";
		if (!TextUtils.isEmpty(input_data_format)) {
			DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault());
			parser.setTimeZone(TimeZone.getTimeZone("UTC"));
			DateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.ENGLISH);
			try {
				Date date = parser.parse(input_data_format);
				datetime = sdf.format(date);
			} catch (ParseException e) {
				return "";
			}
		}
		return datetime;
	}

	/**
	 * Unlike the other formatters, this returns null rather than "" when the input cannot be
	 * parsed.
	 */
	public static String formatDateOnly(String input_data_format) {
		String datetime = null;
		DateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		DateFormat outputDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
		try {
			Date date = inputDate.parse(input_data_format);
			datetime = outputDate.format(date);
		} catch (ParseException e) {
			e.getMessage();
		}
		return datetime;
	}

	/**
	 * Truncates to whole seconds and always pads seconds to two digits. Minutes are padded only
	 * from 1 to 9, so 65.9 gives "01:05", 600 gives "10:00" and 30 gives "0:30".
	 */
	public static String formatDuration(double mDuration) {
		int seconds = (int) mDuration;
		int check = seconds % 60;
		int mins = seconds / 60;
		int check01 = mins;
		String secMin;
		if (check <= 9) {
			String mSec = "0" + check;
			secMin = mSec;
		} else {
			secMin = String.valueOf(check);
		}

		if (check01 >= 1 && check01 <= 9) {
			String mMin = "0" + check01;
			secMin = mMin + ":" + secMin;
		} else {
			String mMin = String.valueOf(check01);
			secMin = mMin + ":" + secMin;
		}
		return secMin;
	}

	/**
	 * Parsing and formatting with the same lenient pattern normalises the value: an out-of-range
	 * day rolls into the following month and text after the date is dropped. An unparseable input
	 * returns null.
	 */
	public static String normalizeDate(String date) {
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		DateFormat dtaeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		try {
			date = dtaeFormat.format(sdf.parse(date));
		} catch (ParseException e) {
			e.getMessage();
			date = null;
		}
		return date;
	}

	/**
	 * Under a minute, only whole seconds are shown: 5000 gives "00:05" and 45000 gives "00:45".
	 * From a minute up, minutes and seconds are each padded to two digits: 125000 gives "02:05".
	 * Zero takes that second path and gives "00:00".
	 */
	public static String formatMillisDuration(int duration){
		String lblDuration = "";
		if(duration>0 && duration<60000) {
			if(duration<10000) {
				lblDuration = "00:0" + (duration / 1000);
			}
			else {
				lblDuration = "00:" + (duration / 1000);
			}
		}else {
			int minutes = duration / 60000;
			int seconds = (duration % 60000) / 1000;
			if(seconds < 10){
				if (minutes < 10) {
					lblDuration = "0" + minutes + ":0" + seconds;
				} else {
					lblDuration = minutes + ":0" + seconds;
				}
			}
			else {
				if (minutes < 10) {
					lblDuration = "0" + minutes + ":" + seconds;
				} else {
					lblDuration = minutes + ":" + seconds;
				}
			}
		}
		return lblDuration;
	}

	//Get month range string based on passed difference between the two months
	public static String getMonthRange(int monthDifference) {

		Calendar cal = Calendar.getInstance();
		// A negative difference moves back. The time of day is kept from now, so monthStartMillis
		// and monthEndMillis are not midnight boundaries.
		cal.add(Calendar.MONTH, monthDifference);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
		Date minDate = cal.getTime();
		monthStartMillis = cal.getTimeInMillis();
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date maxDate = cal.getTime();
		monthEndMillis = cal.getTimeInMillis();
		String dateRange = "";

		// Date format
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
		String startDate = sdf.format(minDate);
		String endDate = sdf.format(maxDate);

		cal.get(Calendar.DAY_OF_MONTH);

		dateRange = startDate + " - " + endDate;
		return dateRange;
	}

    /**
     * Fills the trip_last_summary resource's single format argument with the current time as "dd
     * MMM yyyy hh:mm aa".
     */
    public static String getTripSummaryText(Context context){
		Calendar calendar = Calendar.getInstance();
		Date currTimeStamp = calendar.getTime();
		DateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
		return String.format(context.getResources().getString(R.string.trip_last_summary), format.format(currTimeStamp));
	}


	/**
	 * Formats epoch millis in the device zone as "dd MMM yyyy, hh:mm aa".
	 */
	public static String formatDateTime(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.ENGLISH);
		return sdf.format(calendar.getTime());
	}

	//To Show week range based on passed difference between the two weeks
	public static String getWeekRange(int weekDifference) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.WEEK_OF_YEAR, weekDifference);
		// The range runs Monday to Sunday. The week is resolved with the
		// locale's first day of week, so on a Sunday in a Sunday-first locale the range starts the
		// following day.
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
		String startDate = df.format(cal.getTime());
		// Like the month range, the start keeps the current time of day, and the end is exactly
		// six days later at that same time.
		weekStartMillis = cal.getTimeInMillis();
		cal.add(Calendar.DATE, 6);
		String endDate = df.format(cal.getTime());
		weekEndMillis = cal.getTimeInMillis();

		cal.get(Calendar.DAY_OF_WEEK);

		return startDate + " - " + endDate;
	}
}
