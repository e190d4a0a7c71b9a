/*
 * Copies image assets out of the app package and applies them as device wallpaper. Each method
 * takes a path inside the assets folder, opens the asset stream itself and closes it when done.
 * setHomeWallpaper and setLockWallpaper both go through applyWallpaper, and they differ only in
 * the target flag.
 */
package app.images;

import kotlin.text.StringsKt;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperSetter {

	public final boolean copyAssetToPictures(Context context, String str, String str2) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(str, "path");
		try {
			File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// Only the part after the last slash is kept as the file name, so wallpapers/sea.jpg
			// becomes sea.jpg in the public Pictures folder, and a path with no slash is used
			// whole.
			File file = new File(externalStoragePublicDirectory, StringsKt.substringAfterLast(str, "/", str));
			InputStream open = context.getAssets().open(str);
			try {
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				try {
					Intrinsics.checkNotNull(open);
					ByteStreamsKt.copyTo(open, fileOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
				} catch (Throwable th2) {
					// closeFinally closes the output and attaches any close failure to th2, so the
					// copy error is the one rethrown.
					CloseableKt.closeFinally(fileOutputStream, th2);
					throw th2;
				}
				CloseableKt.closeFinally(fileOutputStream, null);
			} catch (Throwable th4) {
				CloseableKt.closeFinally(open, th4);
				throw th4;
			}
			CloseableKt.closeFinally(open, null);
			// True comes only after both streams are closed, and an IOException anywhere,
			// including a missing asset, gives false.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public final void setHomeWallpaper(Context context, String str) {
		Intrinsics.checkNotNullParameter(context, "context");
		// 1 is WallpaperManager.FLAG_SYSTEM, the home screen.
		applyWallpaper(context, str, 1);
	}

	public final void setLockWallpaper(Context context, String str) {
		Intrinsics.checkNotNullParameter(context, "context");
		// 2 is WallpaperManager.FLAG_LOCK, the lock screen.
		applyWallpaper(context, str, 2);
	}

	public final void setWallpaper(Context context, String str) {
		Intrinsics.checkNotNullParameter(context, "context");
		WallpaperManager instance = WallpaperManager.getInstance(context);
		try {
			AssetManager assets = context.getAssets();
			Intrinsics.checkNotNull(str);
			try (InputStream open = assets.open(str)) {
				instance.setBitmap(BitmapFactory.decodeStream(open));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private final void applyWallpaper(Context context, String str, int i) {
		WallpaperManager instance = WallpaperManager.getInstance(context);
		try {
			AssetManager assets = context.getAssets();
			Intrinsics.checkNotNull(str);
			try (InputStream open = assets.open(str)) {
				// The null crop hint uses the whole bitmap, true allows backup, and the flag i
				// picks home or lock.
				instance.setBitmap(BitmapFactory.decodeStream(open), null, true, i);
			}
		} catch (Exception unused) {
		}
	}
}
