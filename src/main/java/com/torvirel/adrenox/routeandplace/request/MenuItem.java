package com.torvirel.adrenox.routeandplace.request;

/** A row of the route and place menu sheet: its label and icon. */
public final class MenuItem {

    private final String name;
    private final int icon;

    public MenuItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
