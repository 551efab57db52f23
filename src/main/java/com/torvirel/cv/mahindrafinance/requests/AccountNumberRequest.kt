/*
 * Request body carrying one read-only account number, which may be null and defaults to null.
 */
package com.torvirel.cv.mahindrafinance.requests

class AccountNumberRequest {

    val AccountNumber : String?

    constructor(AccountNumber: String? = null){
        this.AccountNumber=AccountNumber
    }
}
