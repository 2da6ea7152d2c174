/*
 * Gives ExoPlayer a setAudioAttributes call that forwards to the player's audio component.
 */
package com.ixsalin.iptv.android.fragments.netflix

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes

/** ExoPlayer 2.14 takes the audio attributes through its audio component. */
fun ExoPlayer.setAudioAttributes(attributes: AudioAttributes, handleAudioFocus: Boolean) {
    // When the player has no audio component, the ?. call does nothing.
    audioComponent?.setAudioAttributes(attributes, handleAudioFocus)
}
