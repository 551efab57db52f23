/* Stand-in for the Cashfree payment SDK (not served by Maven Central): a bank that offers EMI, with its plan rows. */
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;

import java.util.ArrayList;
import java.util.List;

public class EmiPaymentOption {
    private final PaymentOption paymentOption;
    private final EmiOption emiOption;
    private boolean emiPlanViewExpanded;

    public EmiPaymentOption(PaymentOption paymentOption, EmiOption emiOption) {
        this.paymentOption = paymentOption;
        this.emiOption = emiOption;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public EmiOption getEmiOption() {
        return emiOption;
    }

    public boolean isEmiPlanViewExpanded() {
        return emiPlanViewExpanded;
    }

    public void setEmiPlanViewExpanded(boolean expanded) {
        emiPlanViewExpanded = expanded;
    }

    public void resetEmiCardDetailViewAddedFlag() {
        paymentOption.isEmiCardDetailViewAdded = false;
    }

    /** One plan row for each scheme. */
    public List<EmiDetailInfo> getEmiDetailInfo() {
        List<EmiDetailInfo> rows = new ArrayList<>();
        for (Scheme scheme : emiOption.getSchemes()) {
            rows.add(new EmiDetailInfo(EMIViewType.EMIPlan, new EmiPlan(scheme)));
        }
        return rows;
    }

    /** The plan rows followed by the card form row. */
    public List<EmiDetailInfo> getEmiDetailInfoForCard() {
        List<EmiDetailInfo> rows = getEmiDetailInfo();
        rows.add(new EmiDetailInfo(EMIViewType.EMICard, null));
        paymentOption.isEmiCardDetailViewAdded = true;
        return rows;
    }
}
