/*
 * Lists three vehicle types, EV, PV and CV, with ordinals zero to two.
 */
package com.fenlanix.apisdk;

public enum VehicleType {
    EV,
    PV,
    CV
}
