/* Stand-in for the Cashfree payment SDK (not served by Maven Central): one row of the EMI plan list: a plan, or the card form. */
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

public class EmiDetailInfo {
    private final EMIViewType emiViewType;
    private final Object emiInfo;

    public EmiDetailInfo(EMIViewType emiViewType, Object emiInfo) {
        this.emiViewType = emiViewType;
        this.emiInfo = emiInfo;
    }

    public EMIViewType getEmiViewType() {
        return emiViewType;
    }

    public Object getEmiInfo() {
        return emiInfo;
    }
}
