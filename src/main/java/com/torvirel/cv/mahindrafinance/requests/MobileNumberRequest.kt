/*
 * Request body holding one mutable mobile number, nullable and null by default.
 */
package com.torvirel.cv.mahindrafinance.requests

class MobileNumberRequest {

    var MobileNo : String?=null

    constructor(MobileNo: String? = null){
        this.MobileNo=MobileNo
    }
}
