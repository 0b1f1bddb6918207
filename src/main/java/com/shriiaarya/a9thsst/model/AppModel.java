/*
 * One app row. toString gives the title, which the list adapter shows as row text, and link is
 * what AppsActivity opens.
 */
package com.shriiaarya.a9thsst.model;

public final class AppModel {
    public final String id;
    public final String title;
    public final String icon;
    public final String link;

    public AppModel(String id, String title, String icon, String link) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.link = link;
    }

    @Override
    public String toString() {
        return title;
    }
}
