package com.mirarix.dev784404.app1071020;

/**
 * Listener of a view holder's events.
 */
public interface HolderListener {
}
