/*
 * Holds one record as an immutable value object whose properties are all non-nullable and have no
 * defaults, so every constructor call must supply all 43 values. Being a data class, it gets
 * value-based equals, hashCode, toString, copy and componentN functions.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

/**
 * Java serialization of an instance succeeds only if the nested Standard and every element held in
 * its lists, including the untyped List<Any> ones, are themselves serializable at runtime;
 * otherwise writing throws NotSerializableException.
 */
data class PaperLessRo(
    val accessories: String,
    val accessoriesText: String,
    val backImage: String,
    val cdDvd: Int,
    val description: String,
    val dollIdol: Int,
    val drivenByIn: List<String>,
    val floorMat: Int,
    val fogLamp: Int,
    val frontImage: String,
    val fuelBrand: String,
    val fuelLevel: Int,
    val fuelLocation: String,
    val fuelUsed: List<String>,
    val horns: String,
    val inCityWithAC: String,
    val inCityWithoutAC: String,
    val inventories: List<Any>,
    val leftImage: String,
    val loadWithPerson: String,
    val loadWithPerson2: String,
    val modelId: String,
    val nonGenuineAccType: Boolean,
    val odometerReading: String,
    val offTen: List<String>,
    val optionalImages: List<Any>,
    val pdfUrl: String,
    val previousHistory: String,
    val problemDate: String,
    val rightImage: String,
    val seatCover: Boolean,
    val sideMirror: String,
    val signature: String,
    val speaker: Int,
    val standard: Standard,
    val symptoms: List<String>,
    val tabId: Int,
    val testDriveTaken: String,
    val tools: Boolean,
    val typeAreaWhereVehicleUsed: String,
    val typeComments: String,
    val upholstery: String,
    val whenWeatherIs: String
) : java.io.Serializable
