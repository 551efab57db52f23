/*
 * Bottom sheet for the checkout activity that builds one of two panels in onCreate, chosen by
 * mode: 0 gives the net banking list, and any other value gives the quick checkout list. Both
 * panels start with the pay button disabled and themed from CFTheme; in mode 0 an option click
 * enables it. The untyped fields hold different objects in each mode, so their casts are only
 * valid in the matching branch. userData is a List of options in mode 0 and QuickCheckoutData
 * otherwise. contentView is the DialogMultiListAdapter in mode 0 and a TextView otherwise.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.cf_analytics.network.request.QuickCheckoutData;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.persistence.CheckoutPersistence;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetannouncement.adapters.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PaymentBottomSheetDialog extends BottomSheetDialog {

    /**
     * Equals the mode value that builds the net banking panel.
     */
    public static final int DEFAULT_MODE = 0;

    public final CFTheme theme;

    public View titleView;

    public TextView actionView;

    public Object contentView;

    public final OrderDetails orderDetails;

    public final Object userData;

    public RecyclerView recyclerView;

    public MaterialButton payButton;

    public final Object activity;

    public final int mode;

    public PaymentBottomSheetDialog(
            CashfreeNativeCheckoutActivity context,
            Object userData,
            OrderDetails orderDetails,
            CFTheme theme,
            CashfreeNativeCheckoutActivity activity,
            int mode) {
        // The same checkout activity type serves as both context and activity; the sheet uses the
        // CFBottomSheetDialog style.
        super(context, R.style.CFBottomSheetDialog);
        this.mode = mode;
        this.userData = userData;
        this.activity = activity;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        switch (mode) {
            // region Net Banking Panel
            case 0:
                {
                    // super.onCreate runs first in each branch, before setContentView.
                    super.onCreate(savedInstance);
                    setContentView(R.layout.cf_dialog_nb);
                    titleView = findViewById(R.id.til_nb_bank_name);
                    // In this panel, actionView is the bank name text field, which gets a text
                    // watcher and a focus listener below.
                    actionView = findViewById(R.id.tie_nb_bank_name);
                    recyclerView = findViewById(R.id.nb_rv);

                    payButton = findViewById(R.id.btn_pay);
                    com.bumptech.glide.d.setPayButton(payButton, orderDetails, theme);

                    // The theme color strokes the text box. The hint uses the theme color when the
                    // layout is enabled and gray when it is not.
                    int themeColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
                    int[] COLORS = new int[] {themeColor, Color.GRAY};
                    int[][] STATES = new int[][] {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
                    ((TextInputLayout) titleView).setBoxStrokeColor(themeColor);
                    ((TextInputLayout) titleView)
                            .setHintTextColor(new ColorStateList(STATES, COLORS));

                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                    // The button stays disabled until OptionClickListener kind 0 tags and enables
                    // it after a bank is picked.
                    payButton.setEnabled(false);

                    // OptionClickListener reaches this dialog's pay button through this
                    // SharedCallback's target.
                    DialogMultiListAdapter adapter = new DialogMultiListAdapter(
                            theme, new androidx.navigation.dynamicfeatures.SharedCallback(this, 6));
                    contentView = adapter;
                    ArrayList items = (ArrayList) adapter.items;
                    // The adapter's list is cleared and refilled from userData, which must be a
                    // List here or the cast throws ClassCastException.
                    items.clear();
                    items.addAll((List) userData);
                    adapter.notifyDataSetChanged();
                    recyclerView.setAdapter((DialogMultiListAdapter) contentView);
                    payButton.setOnClickListener(
                            new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 1));

                    ((TextInputEditText) actionView)
                            .addTextChangedListener(new CheckoutDialogHolder(this, 0));
                    ((TextInputEditText) actionView)
                            .setOnFocusChangeListener(new FocusChangeListener(this, 0));
                    setOnShowListener(new com.cashfree.pg.core.api.ui.d(1));
                    break;
                }
            // endregion

            // region Quick Checkout Panel
            default:
                {
                    super.onCreate(savedInstance);
                    // getClass() throws NullPointerException if the persistence instance is not
                    // set, before any layout is inflated.
                    CheckoutPersistence.instance.getClass();
                    setContentView(R.layout.cf_dialog_quick_checkout);
                    recyclerView = findViewById(R.id.rv_quick_checkout);
                    actionView = findViewById(R.id.tv_show_others);
                    payButton = findViewById(R.id.btn_pay);
                    titleView = findViewById(R.id.tv_quick_title);
                    // In this panel, contentView holds the message TextView, not an adapter.
                    contentView = findViewById(R.id.tv_quick_message);

                    payButton.setEnabled(false);
                    androidx.navigation.dynamicfeatures.SharedCallback selectionCallback =
                            new androidx.navigation.dynamicfeatures.SharedCallback(this, 7);
                    // userData must be QuickCheckoutData in this mode, and item events go to a
                    // SharedCallback around this dialog with kind 7.
                    MultiTypeAdapter adapter =
                            new MultiTypeAdapter(
                                    theme, (QuickCheckoutData) userData, selectionCallback);

                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(adapter);
                    adapter.autoSelectFirst = true;

                    com.bumptech.glide.d.setPayButton(payButton, orderDetails, theme);
                    // The title and message use the primary text color when enabled and gray when
                    // disabled.
                    int[] COLORS =
                            new int[] {Color.parseColor(theme.getPrimaryTextColor()), Color.GRAY};
                    int[][] STATES = new int[][] {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
                    ColorStateList colorStateList = new ColorStateList(STATES, COLORS);

                    // The show-others link uses the navigation bar color instead, with gray when
                    // disabled.
                    COLORS =
                            new int[] {
                                    Color.parseColor(theme.getNavigationBarBackgroundColor()),
                                    Color.GRAY
                            };
                    STATES = new int[][] {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
                    ColorStateList colorStateList1 = new ColorStateList(STATES, COLORS);

                    actionView.setTextColor(colorStateList1);
                    ((TextView) titleView).setTextColor(colorStateList);
                    ((TextView) contentView).setTextColor(colorStateList);

                    // Divider drawn between the quick checkout rows
                    Resources resources = getContext().getResources();
                    Resources.Theme contextTheme = getContext().getTheme();
                    Drawable divider =
                            androidx.core.content.res.ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.cf_quick_checkout_divider,
                                    contextTheme);
                    androidx.recyclerview.widget.DividerItemDecoration divider1 =
                            new androidx.recyclerview.widget.DividerItemDecoration(getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
                    // getDrawable can return null; in that case the decoration keeps its default
                    // divider drawable.
                    if (divider != null) {
                        divider1.setDrawable(divider);
                    }
                    recyclerView.addItemDecoration(divider1);

                    // The show-others link and the pay button share QuickCheckoutClickListener,
                    // with kind 0 and kind 1 respectively.
                    actionView.setOnClickListener(new QuickCheckoutClickListener(this, 0));

                    payButton.setOnClickListener(new QuickCheckoutClickListener(this, 1));
                    break;
                }
                // endregion
        }
    }
}
