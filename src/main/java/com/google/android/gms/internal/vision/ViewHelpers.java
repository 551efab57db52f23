package com.google.android.gms.internal.vision;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * App helper of the screens: text and colour setters, message building, list setup, item
 * inflation, screen opening, dialog windows, date text, drawing offsets, parcel reads and response
 * checks.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** The rect's height scaled, plus an offset: the vertical twin of CommonUtils.scaledWidthOffset. */
    public static float scaledHeightOffset(RectF rect, float scale, float offset) {
        return rect.height() * scale + offset;
    }

    /** Colours a text of the fragment's screen. */
    public static void setTextColor(Fragment fragment, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void colorText(Fragment fragment, int colorRes, TextView view) {
        setTextColor(fragment, colorRes, view);
    }

    /** Shows a string resource of the fragment's screen. */
    public static void showString(Fragment fragment, int stringRes, TextView view) {
        view.setText(fragment.getString(stringRes));
    }

    /** True when the field holds no text but blanks. */
    public static boolean isBlank(TextView field) {
        return field == null || field.getText() == null || field.getText().toString().trim().isEmpty();
    }

    /** The list's default item animation. */
    public static void setDefaultItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** A linear list in the given orientation. */
    public static void setLinearLayout(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** An alert row: its icon and its name. */
    public static void showAlertRow(ImageView icon, int drawableRes, Activity activity, int nameRes, TextView name) {
        icon.setImageResource(drawableRes);
        name.setText(activity.getString(nameRes));
    }

    /** A builder that starts with the value and the separator. */
    public static StringBuilder startBuilder(Object value, String separator) {
        return new StringBuilder().append(value).append(separator);
    }

    /** Completes the builder with a string resource and shows it. */
    public static void appendStringAndShow(Activity activity, int stringRes, StringBuilder prefix, TextView view) {
        view.setText(prefix.append(activity.getString(stringRes)).toString());
    }

    /** Completes the builder with the text and shows it as a message. */
    public static void appendAndShowMessage(StringBuilder prefix, String text, Activity activity, boolean isError, int style) {
        android.support.v4.media.session.ScreenHelpers.showMessage(activity, prefix.append(text).toString(), isError, style);
    }

    /** A transparent dialog window background of the given colour (0 is transparent). */
    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color == 0 ? Color.TRANSPARENT : color));
    }

    public static View inflate(ViewGroup parent, String name, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    public static void startScreen(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /** The date text of the input format rewritten in the pattern (unchanged when it doesn't parse). */
    public static String reformatDate(String pattern, Locale locale, String date, SimpleDateFormat inputFormat) {
        try {
            return new SimpleDateFormat(pattern, locale).format(inputFormat.parse(date));
        } catch (ParseException | NullPointerException ex) {
            return date;
        }
    }

    /** Reads a list written with writeList into current with the loader of its items' class, then the value after it. */
    @SuppressWarnings("unchecked")
    public static <T> T readListThenValue(Class<?> owner, Parcel in, Object current, Class<T> type) {
        in.readList((List<Object>) current, owner.getClassLoader());
        return (T) in.readValue(type.getClassLoader());
    }

    /** The number a numeric id carries, as a report's language id; text that is no number throws. */
    public static int parseLanguageId(String id) {
        return Integer.parseInt(id);
    }

    /** True when the call failed: no success code or no body. */
    public static boolean isFailedResponse(Call<?> call, Response<?> response) {
        return response == null || !response.isSuccessful() || response.body() == null;
    }
}
