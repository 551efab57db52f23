/* Stand-in for the Cashfree payment SDK (not served by Maven Central): one bank, wallet or app the checkout lists. */
package com.cashfree.pg.core.hidden.network.response.models.config;

public class PaymentOption {
    private final String nick;
    private final String display;
    private final int code;
    public boolean isExpanded;
    public boolean isEmiCardDetailViewAdded;

    public PaymentOption(String nick, String display, int code) {
        this.nick = nick;
        this.display = display;
        this.code = code;
    }

    public String getNick() {
        return nick;
    }

    public String getDisplay() {
        return display;
    }

    public int getCode() {
        return code;
    }

    /** The display name in lower case without spaces, for sorting. */
    public String getSanitizedName() {
        return display == null ? "" : display.replace(" ", "").toLowerCase();
    }
}
