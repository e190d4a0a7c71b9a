package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which
 * the SDK 35 android-all jar lacks, so WallpaperManager fails to load under the tests without it.
 * Only its name is needed; the SDK 35 paths never create one.
 */
public final class WallpaperDescription {
}
