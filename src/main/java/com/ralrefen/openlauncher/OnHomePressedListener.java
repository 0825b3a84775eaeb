package com.ralrefen.openlauncher;

/**
 * Callbacks for the home and recent-apps buttons. Implementers must handle both.
 */
public interface OnHomePressedListener {
    void onHomePressed();

    void onRecentAppsPressed();
}
