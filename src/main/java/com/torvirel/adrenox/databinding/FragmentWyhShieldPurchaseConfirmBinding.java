package com.torvirel.adrenox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.fragments.WyhShieldPurchaseConfirmFragment;

/**
 * Base binding of fragment_wyh_shield_purchase_confirm: the RSA or shield plan about to be bought, chosen by flag.
 */
public abstract class FragmentWyhShieldPurchaseConfirmBinding extends ViewDataBinding {
    public final TitleBarView titleBar;
    public final AppCompatImageView productImage;
    public final View viewPurchase1;
    public final View viewPurchase2;
    public final AppCompatButton backButton;
    public final AppCompatTextView detailText8;
    public final AppCompatTextView detailText9;
    public final AppCompatTextView detailText1;
    public final AppCompatButton confirmButton;
    public final AppCompatTextView vehicleNameText;
    public final AppCompatTextView registrationText;
    public final AppCompatTextView detailText10;
    public final AppCompatTextView validToDateText;
    public final AppCompatTextView validToKmText;
    public final AppCompatTextView odometerText;
    public final AppCompatTextView shieldEmailText;
    public final AppCompatTextView shieldSchemeText;
    public final AppCompatTextView shieldAmountText;
    public final AppCompatTextView rsaEmailText;
    public final AppCompatTextView detailText21;
    public final AppCompatTextView detailText20;
    public final AppCompatTextView dateText;
    public final AppCompatTextView purchaseLabel;
    public final AppCompatTextView detailText16;
    public final AppCompatTextView detailText17;
    public final AppCompatTextView detailText19;
    public final AppCompatTextView detailText18;
    public final AppCompatTextView rsaAmountText;
    public final AppCompatTextView rsaSchemeText;
    public final AppCompatTextView detailText15;
    public final AppCompatTextView rsaGstText;
    public Boolean flag;
    public WyhShieldPurchaseConfirmFragment fragment;

    protected FragmentWyhShieldPurchaseConfirmBinding(Object bindingComponent, View root, TitleBarView titleBar, AppCompatImageView productImage, View viewPurchase1, View viewPurchase2, AppCompatButton backButton, AppCompatTextView detailText8, AppCompatTextView detailText9, AppCompatTextView detailText1, AppCompatButton confirmButton, AppCompatTextView vehicleNameText, AppCompatTextView registrationText, AppCompatTextView detailText10, AppCompatTextView validToDateText, AppCompatTextView validToKmText, AppCompatTextView odometerText, AppCompatTextView shieldEmailText, AppCompatTextView shieldSchemeText, AppCompatTextView shieldAmountText, AppCompatTextView rsaEmailText, AppCompatTextView detailText21, AppCompatTextView detailText20, AppCompatTextView dateText, AppCompatTextView purchaseLabel, AppCompatTextView detailText16, AppCompatTextView detailText17, AppCompatTextView detailText19, AppCompatTextView detailText18, AppCompatTextView rsaAmountText, AppCompatTextView rsaSchemeText, AppCompatTextView detailText15, AppCompatTextView rsaGstText) {
        super(bindingComponent, root, 0);
        this.titleBar = titleBar;
        this.productImage = productImage;
        this.viewPurchase1 = viewPurchase1;
        this.viewPurchase2 = viewPurchase2;
        this.backButton = backButton;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText1 = detailText1;
        this.confirmButton = confirmButton;
        this.vehicleNameText = vehicleNameText;
        this.registrationText = registrationText;
        this.detailText10 = detailText10;
        this.validToDateText = validToDateText;
        this.validToKmText = validToKmText;
        this.odometerText = odometerText;
        this.shieldEmailText = shieldEmailText;
        this.shieldSchemeText = shieldSchemeText;
        this.shieldAmountText = shieldAmountText;
        this.rsaEmailText = rsaEmailText;
        this.detailText21 = detailText21;
        this.detailText20 = detailText20;
        this.dateText = dateText;
        this.purchaseLabel = purchaseLabel;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText19 = detailText19;
        this.detailText18 = detailText18;
        this.rsaAmountText = rsaAmountText;
        this.rsaSchemeText = rsaSchemeText;
        this.detailText15 = detailText15;
        this.rsaGstText = rsaGstText;
    }

    public static FragmentWyhShieldPurchaseConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWyhShieldPurchaseConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_shield_purchase_confirm, parent, attachToParent);
    }

    public abstract void setFlag(Boolean flag);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
