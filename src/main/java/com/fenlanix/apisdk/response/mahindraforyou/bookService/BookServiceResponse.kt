/*
 * Holds the single message string returned after booking a service.
 */
package com.fenlanix.apisdk.response.mahindraforyou.bookService

data class BookServiceResponse(
    val message: String
){
    override fun toString(): String {
        return "MFUBookServiceResponse(message=$message)"
    }
}
