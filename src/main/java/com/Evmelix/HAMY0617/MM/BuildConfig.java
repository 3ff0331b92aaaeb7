package com.Evmelix.HAMY0617.MM;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
