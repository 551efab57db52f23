/*
 * Pairs a title string with an int value held in icons; both are set at construction and stay
 * mutable through setters.
 */
package com.torvirel.adrenox.timefence.models;

public final class TitleIcon {
  private  String title;
  private int icons;

  public TitleIcon(String title, int icons) {
    this.title = title;
    this.icons = icons;
  }

  public int getIcons() {
    return icons;
  }

  public String getTitle() {
    return title;
  }

  public void setIcons(int icons) {
    this.icons = icons;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
