/*
 * Callback that receives the newly selected position as an int.
 */
package com.mirarix.dev784404.app1071020;

/**
 * Listener notified of a change in selection.
 */

public interface PageListener {
    void onPositionSelected(int position);
}
