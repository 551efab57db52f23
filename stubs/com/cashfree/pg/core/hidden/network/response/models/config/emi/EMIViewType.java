/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the kinds of row in the EMI plan list. */
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

public enum EMIViewType { EMIPlan, EMICard }
