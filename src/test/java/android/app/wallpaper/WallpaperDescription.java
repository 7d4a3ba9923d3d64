package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks, so
 * WallpaperManager fails to load on SDK 35 without it (robolectric issue 11520). Never used.
 */
public final class WallpaperDescription {
}
