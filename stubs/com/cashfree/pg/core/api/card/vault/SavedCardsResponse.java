/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the cards the payer saved. */
package com.cashfree.pg.core.api.card.vault;

import java.util.List;

public class SavedCardsResponse {
    private final List<Object> savedCards;

    public SavedCardsResponse(List<Object> savedCards) {
        this.savedCards = savedCards;
    }

    public List<Object> getSavedCards() {
        return savedCards;
    }
}
