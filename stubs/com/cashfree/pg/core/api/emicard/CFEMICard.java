/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the card an EMI payment is made with. */
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public final class CFEMICard {
    public final String cardHolderName;
    public final String cardNumber;
    public final String cardExpiryMonth;
    public final String cardExpiryYear;
    public final String cvv;
    public final String bankName;
    public final int emiTenure;

    private CFEMICard(CFEMICardBuilder b) {
        cardHolderName = b.cardHolderName;
        cardNumber = b.cardNumber;
        cardExpiryMonth = b.cardExpiryMonth;
        cardExpiryYear = b.cardExpiryYear;
        cvv = b.cvv;
        bankName = b.bankName;
        emiTenure = b.emiTenure;
    }

    public static final class CFEMICardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String bankName;
        private int emiTenure;

        public CFEMICardBuilder setCardHolderName(String value) {
            cardHolderName = value;
            return this;
        }

        public CFEMICardBuilder setCardNumber(String value) {
            cardNumber = value;
            return this;
        }

        public CFEMICardBuilder setCardExpiryMonth(String value) {
            cardExpiryMonth = value;
            return this;
        }

        public CFEMICardBuilder setCardExpiryYear(String value) {
            cardExpiryYear = value;
            return this;
        }

        public CFEMICardBuilder setCVV(String value) {
            cvv = value;
            return this;
        }

        public CFEMICardBuilder setBankName(String value) {
            bankName = value;
            return this;
        }

        public CFEMICardBuilder setEMITenure(int value) {
            emiTenure = value;
            return this;
        }

        public CFEMICard build() throws CFInvalidArgumentException {
            if (cardNumber == null || cardNumber.isEmpty() || cardExpiryMonth == null || cardExpiryYear == null
                    || cvv == null || cvv.isEmpty() || emiTenure <= 0) {
                throw new CFInvalidArgumentException("card number, expiry, CVV and tenure are required");
            }
            return new CFEMICard(this);
        }
    }
}
