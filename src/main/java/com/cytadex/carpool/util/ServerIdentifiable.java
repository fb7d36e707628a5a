/*
 * Implemented by anything that can report a non-null ServerId.
 */
package com.cytadex.carpool.util;

import androidx.annotation.NonNull;

public interface ServerIdentifiable {
    @NonNull
    ServerId getServerId();
}
