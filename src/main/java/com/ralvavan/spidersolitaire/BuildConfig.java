package com.ralvavan.spidersolitaire;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
