/*
 * Holds one invoice work item's optional fields, each defaulting to null.
 */
package com.torvirel.cv.m4u.models

data class ServiceInvoiceModel(
    val workItemId:String? =null,
    val workItemAmount:String? =null,
    val workItemName:String? =null,
    val workItemQty:Int? =null,
    val workItemGstAmount:String? =null){


}
