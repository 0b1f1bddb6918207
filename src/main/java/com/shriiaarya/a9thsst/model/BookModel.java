/*
 * One book row. toString gives the title for the list, and id is what BooksActivity passes on as
 * bookId. AppUtils saves and restores these through Gson.
 */
package com.shriiaarya.a9thsst.model;

public final class BookModel {
    public final String id;
    public final String title;
    public final String cover;
    public final String subName;

    public BookModel(String id, String title, String cover, String subName) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.subName = subName;
    }

    @Override
    public String toString() {
        return title;
    }
}
