/*
 * Plain holder of a name, a number and an int icon value, set together by the constructor and
 * changeable through setters.
 */
package com.torvirel.adrenox.eassist.model;

public final class ServiceContact {
    private String name;
    private String number;
    private int icons;

    public int getIcons() {
        return icons;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The parameter is named icon but is stored in the icons field that getIcons returns.
     */
    public void setIcons(int icon) {
        this.icons = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public ServiceContact(final String name, final String number, final int icon) {
        this.name = name;
        this.number = number;
        this.icons = icon;
    }
}
