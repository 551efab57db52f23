/*
 * Plain holder that pairs an untyped item list with an enabled flag.
 */
package com.torvirel.cv.alerts.model;

import java.util.List;

public final class AlertStatusModel {
    public List items;
    public boolean enabled;
}
