/*
 * Callback through which a theme adapter reports a tapped Theme to its fragment.
 */
package com.ixmera.prosecutorstest.test;

import com.ixmera.prosecutorstest.room.RoomEntities.Theme;

public interface ThemeClickListener {
    void onClick(Theme theme);
}
