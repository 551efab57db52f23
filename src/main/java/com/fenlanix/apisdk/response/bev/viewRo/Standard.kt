/*
 * Holds three untyped, non-nullable lists: exterior, interior and engine-compartment entries.
 */
package com.fenlanix.apisdk.response.bev.viewRo

data class Standard(
    val carExterior: List<Any>,
    val carInterior: List<Any>,
    val engineCompartment: List<Any>
)
