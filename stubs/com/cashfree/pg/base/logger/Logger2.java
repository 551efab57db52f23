/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the SDK's logger, whose callers only take the instance. */
package com.cashfree.pg.base.logger;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getInstance() {
        return INSTANCE;
    }
}
