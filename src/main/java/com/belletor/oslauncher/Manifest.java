/*
 * Holds the app's cloud-to-device messaging permission name as a string constant.
 */
package com.belletor.oslauncher;

public final class Manifest { public Manifest() { }
public static final class permission { public permission() { }
public static final String C2D_MESSAGE = "com.belletor.oslauncher.permission.C2D_MESSAGE"; }
}
