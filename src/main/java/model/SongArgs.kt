package model

import android.os.Bundle

/**
 * What CustomRingtonesActivity is opened with: the song and the cover image resource, carried in
 * a Bundle.
 */
data class SongArgs(val song: SongItem, val imageRes: Int) {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(KEY_SONG, song)
        bundle.putInt(KEY_IMAGE_RES, imageRes)
        return bundle
    }

    companion object {
        private const val KEY_SONG = "song"
        private const val KEY_IMAGE_RES = "imageRes"

        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SongArgs {
            // A bundle without the song fails on the cast to SongItem. A missing imageRes reads as
            // 0.
            return SongArgs(bundle.getSerializable(KEY_SONG) as SongItem, bundle.getInt(KEY_IMAGE_RES))
        }
    }
}
