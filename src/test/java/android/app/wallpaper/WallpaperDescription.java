// Shim for Robolectric alone: its SDK 35 WallpaperManager shadow needs this class.
package android.app.wallpaper;

/**
 * Has no members, so it carries no state or behaviour.
 */
public final class WallpaperDescription {
}
