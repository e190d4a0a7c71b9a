package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.main.activity

import events.AdEvents

// Keeps the default behaviour of every interstitial callback.
internal class DefaultInterstitialListener : AdEvents
