package android.support.v4.media.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler;

import com.google.android.material.snackbar.Snackbar;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.ActivityFinishClickListener;
import com.torvirel.adrenox.common.utils.DialogDismissClickListener;
import com.torvirel.adrenox.common.utils.DismissDialogTimerTask;
import com.torvirel.bluesensepluscv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * App helper shared by every screen: messages (snackbar showMessage), the common alert dialog
 * (showCommonAlert, showErrorInDialog, showInfoInDialog), the app-update dialog (showUpdateDialog),
 * view helpers (findChildView, setTextIfChanged, setButtonEnabled, drawToBitmap, getDrawable),
 * session clean-up (clearSession) and small value helpers. The shared dialog is kept in
 * commonAlertDialog (common alert) and callerDialog (a caller's own dialog) so the timer tasks and
 * click listeners of common/utils can close it.
 */
public final class ScreenHelpers {
    /** The shared common alert dialog. */
    public static Dialog commonAlertDialog;
    /** The splash screen's retry dialog. */
    public static Dialog retryDialog;
    /** The last caller-owned dialog filled by showErrorInDialog or showInfoInDialog. */
    public static Dialog callerDialog;
    /** The user id of the document wallet that is open. */
    public static String walletUserId;
    /** The VIN of the document wallet that is open. */
    public static String walletVin;

    public static final String EXPIRY_DATE_FORMAT = "MM/dd/yyyy";

    private ScreenHelpers() {
    }

    /** The message itself, or the generic communication error when it is empty. */
    public static String messageOrDefault(Context context, String message) {
        return TextUtils.isEmpty(message) ? context.getString(R.string.communication_error) : message;
    }

    /**
     * Shows a message as a snackbar on an activity (a toast elsewhere). Style 7 is a success
     * message, otherwise isError picks the error or the information colour.
     */
    public static void showMessage(Context context, String message, boolean isError, int style) {
        if (context == null) {
            return;
        }
        String text = messageOrDefault(context, message);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            View root = ((Activity) context).findViewById(android.R.id.content);
            if (root != null) {
                Snackbar snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG);
                int color = style == 7 ? R.color.core_message_success
                        : (isError ? R.color.core_message_error : R.color.core_message_info);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, color));
                snackbar.show();
                return;
            }
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** The common alert dialog; see the overload with a listener. */
    public static void showCommonAlert(Activity activity, String title, String message, String subMessage, boolean success,
                         boolean error, String buttonText, boolean keepHostOpen) {
        showCommonAlert(activity, title, message, subMessage, success, error, buttonText, keepHostOpen, null);
    }

    /**
     * Shows the common alert dialog in commonAlertDialog. With a button text the button closes it (and, when an
     * IndexListener is given, reports index 0; without one, keepHostOpen false finishes a remote
     * or alert host). Without a button text the dialog closes itself after two seconds.
     */
    public static void showCommonAlert(Activity activity, String title, String message, String subMessage, boolean success,
                         boolean error, String buttonText, boolean keepHostOpen, Object listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissSharedDialogs(activity);
        Dialog dialog = new Dialog(activity);
        commonAlertDialog = dialog;
        fill(dialog, title, message, subMessage, success, error);
        Button close = dialog.findViewById(R.id.btn_common_alert_close);
        if (!TextUtils.isEmpty(buttonText)) {
            close.setVisibility(View.VISIBLE);
            close.setText(buttonText);
            if (listener instanceof IndexListener) {
                close.setOnClickListener(new ClickHandler(listener, 14));
            } else {
                close.setOnClickListener(new ActivityFinishClickListener(activity, keepHostOpen, 0));
            }
        } else {
            close.setVisibility(View.GONE);
            Timer timer = new Timer();
            timer.schedule(new DismissDialogTimerTask(timer, 0), 2000L);
        }
        dialog.show();
    }

    /** Shows an error message in the caller's own dialog, with a close button. */
    public static void showErrorInDialog(Activity activity, Dialog dialog, String message, int style) {
        if (activity == null || activity.isFinishing() || dialog == null) {
            return;
        }
        callerDialog = dialog;
        fill(dialog, "", messageOrDefault(activity, message), "", false, true);
        Button close = dialog.findViewById(R.id.btn_common_alert_close);
        close.setVisibility(View.VISIBLE);
        close.setText(activity.getString(R.string.closetxt));
        close.setOnClickListener(new DialogDismissClickListener(0));
        dialog.show();
    }

    /** Shows an information in the caller's own dialog, with an OK button. */
    public static void showInfoInDialog(Activity activity, Dialog dialog, String title, String message, String subMessage) {
        if (activity == null || activity.isFinishing() || dialog == null) {
            return;
        }
        callerDialog = dialog;
        fill(dialog, title, message, subMessage, false, false);
        Button close = dialog.findViewById(R.id.btn_common_alert_close);
        close.setVisibility(View.VISIBLE);
        close.setText(activity.getString(R.string.ok));
        close.setOnClickListener(new DialogDismissClickListener(0));
        dialog.show();
    }

    private static void fill(Dialog dialog, String title, String message, String subMessage, boolean success,
                             boolean error) {
        if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(R.layout.layout_common_alert_dialog);
        dialog.setCancelable(false);
        setOrHide(dialog.findViewById(R.id.tv_alert_text), title);
        setOrHide(dialog.findViewById(R.id.tv_alert_text_date), message);
        setOrHide(dialog.findViewById(R.id.tv_alert_sub_text), subMessage);
        ImageView failureIcon = dialog.findViewById(R.id.iv_common_alert_failure_icon);
        failureIcon.setVisibility(error ? View.VISIBLE : View.GONE);
        ImageView infoIcon = dialog.findViewById(R.id.iv_common_alert_info_icon);
        infoIcon.setVisibility(success || !error ? View.VISIBLE : View.GONE);
    }

    private static void setOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Closes the shared alert dialogs, so a loader or a new dialog does not stack on them. */
    public static void dismissSharedDialogs(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (commonAlertDialog != null && commonAlertDialog.isShowing()) {
            commonAlertDialog.dismiss();
        }
        if (callerDialog != null && callerDialog.isShowing()) {
            callerDialog.dismiss();
        }
    }

    /**
     * The update dialog: "update" opens the store page; an optional update can be put off with
     * "later", which stores the offered version as SKIP_VERSION.
     */
    public static void showUpdateDialog(Activity activity, String title, String message, boolean forced, String version) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!forced)
                .setPositiveButton(R.string.core_update, (dialog, which) -> new ClickHandler(activity, 13).onClick(null));
        if (!forced) {
            builder.setNegativeButton(R.string.core_later, (dialog, which) -> {
                try {
                    EncryptedPreferences.putString(activity, "SKIP_VERSION", version);
                } catch (PreferenceNotFoundException ex) {
                    ex.printStackTrace();
                }
            });
        }
        builder.show();
    }

    /** Ends the stored session: the tokens are dropped so the next start asks for login. */
    public static void clearSession(Activity activity) {
        try {
            EncryptedPreferences.remove(activity, "JWTTOKEN");
            EncryptedPreferences.remove(activity, "REFRESHTOKEN");
        } catch (PreferenceNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /** Finds a view by id among the children of root (null when there is none). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Sets a text only when it differs from the shown one. */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text != null && text.toString().contentEquals(old == null ? "" : old))) {
            return;
        }
        view.setText(text);
    }

    /** Enables or disables a button, dimming it when disabled. */
    public static void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    /** The view drawn into a bitmap of its own size. */
    public static Bitmap drawToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Opens the dialer with the number. */
    public static void openDialer(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static long round(double value) {
        return Math.round(value);
    }

    /** The latest of the "MM/dd/yyyy" dates of the list, or null when none parses. */
    public static String p(List<String> dates) {
        String latest = null;
        Date latestDate = null;
        for (String text : dates) {
            Date date = parseExpiry(text);
            if (date != null && (latestDate == null || date.after(latestDate))) {
                latestDate = date;
                latest = text;
            }
        }
        return latest;
    }

    /** True while the "MM/dd/yyyy" expiry date is today or later. */
    public static boolean d(String expiryDate) {
        Date date = parseExpiry(expiryDate);
        if (date == null) {
            return false;
        }
        Date today = parseExpiry(new SimpleDateFormat(EXPIRY_DATE_FORMAT, Locale.ENGLISH).format(new Date()));
        return !date.before(today);
    }

    /** The "MM/dd/yyyy" expiry date as "dd MMM yyyy", or the text unchanged when it does not parse. */
    public static String h(String expiryDate) {
        Date date = parseExpiry(expiryDate);
        return date == null ? expiryDate : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }

    private static Date parseExpiry(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(EXPIRY_DATE_FORMAT, Locale.ENGLISH).parse(text);
        } catch (ParseException ex) {
            return null;
        }
    }
}
