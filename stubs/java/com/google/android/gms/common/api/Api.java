package com.google.android.gms.common.api;

/**
 * Stands in for Play services' API handle, which a client is built for.
 */
public final class Api {
}
