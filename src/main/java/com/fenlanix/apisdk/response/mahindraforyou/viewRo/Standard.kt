/*
 * Holds three vehicle-area lists typed List<Any>, so elements need casting before use.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class Standard(
    val carExterior: List<Any>,
    val carInterior: List<Any>,
    val engineCompartment: List<Any>
) : java.io.Serializable
