package com.brisaria.libraryautolayout;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
