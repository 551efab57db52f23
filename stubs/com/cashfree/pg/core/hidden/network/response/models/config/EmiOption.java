/* Stand-in for the Cashfree payment SDK (not served by Maven Central): a bank's EMI plans. */
package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.List;

public class EmiOption {
    private final String nick;
    private final List<Scheme> schemes;

    public EmiOption(String nick, List<Scheme> schemes) {
        this.nick = nick;
        this.schemes = schemes;
    }

    public String getNick() {
        return nick;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }
}
