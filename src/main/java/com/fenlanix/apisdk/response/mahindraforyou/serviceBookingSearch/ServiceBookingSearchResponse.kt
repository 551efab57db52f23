package com.fenlanix.apisdk.response.mahindraforyou.serviceBookingSearch

import com.google.gson.annotations.SerializedName
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.Dealers

/**
 * Dealer list data sent from API
 */
class ServiceBookingSearchResponse(@SerializedName("data") val dealers: List<Dealers>)
