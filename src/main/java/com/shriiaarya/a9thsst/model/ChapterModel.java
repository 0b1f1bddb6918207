/*
 * One chapter row of a book, shown as unit and chapter joined by a colon, e.g. "Unit 1: Socialism
 * in Europe". url is the PDF address, and id goes into the download's file name.
 */
package com.shriiaarya.a9thsst.model;

public final class ChapterModel {
    public final String id;
    public final String unit;
    public final String chapter;
    public final String bookID;
    public final String url;

    public ChapterModel(String id, String unit, String chapter, String bookID, String url) {
        this.id = id;
        this.unit = unit;
        this.chapter = chapter;
        this.bookID = bookID;
        this.url = url;
    }

    @Override
    public String toString() {
        return unit + ": " + chapter;
    }
}
