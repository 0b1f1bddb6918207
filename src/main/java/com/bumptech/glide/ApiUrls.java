/*
 * Builds each endpoint by appending a path to one base, read from a system property once when the
 * class loads, so the property must be set before first use. The base has to end in "/". Icons,
 * covers and pdf end in one too, so a file name is appended directly, as in pdf + "ch1.pdf".
 */
package com.bumptech.glide;

/**
 * The app's server addresses, all under the "api.base" system property, whose default is the API
 * stand-in (stubs/api) on this machine.
 */
public final class ApiUrls {
    public static final String base = System.getProperty("api.base", "http://localhost:8080/");
    public static final String icons = base + "icons/";
    public static final String covers = base + "covers/";
    public static final String apps = base + "apps";
    public static final String books = base + "books";
    public static final String chapters = base + "chapter";
    public static final String pdf = base + "pdf/";
}
