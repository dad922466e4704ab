/*
 * Playback states of the audio service; only Paused exists, sent by its name().
 */
package com.mirarix.dev784404.app1071020;

/** States the audio service reports. */
public final class PlaybackStates {
    public enum State {
        Paused
    }
}
