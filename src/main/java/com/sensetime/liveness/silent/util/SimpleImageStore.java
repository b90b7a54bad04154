/*
 * Keeps bitmaps in one process-wide LRU cache keyed by string, so code can store an image and
 * fetch it later by the same key.
 */
package com.sensetime.liveness.silent.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Simple in-memory store for bitmaps, bounded by their byte size.
 */
public final class SimpleImageStore {
    /**
     * The 2 MiB budget is counted in bitmap bytes through sizeOf. For example, a 640x480 ARGB_8888
     * bitmap takes 1,228,800 bytes, so only one fits and adding a second evicts the least recently
     * used.
     */
    private static final int CACHE_SIZE = 1024 * 1024 * 2;
    private static final SimpleImageStore INSTANCE = new SimpleImageStore();
    private final LruCache<String, Bitmap> mBitmapCache = new LruCache<String, Bitmap>(CACHE_SIZE) {
        @Override
        protected int sizeOf(@NonNull String key, @NonNull Bitmap value) {
            return value.getByteCount();
        }
    };

    private SimpleImageStore() {

    }

    public static SimpleImageStore getInstance() {
        return INSTANCE;
    }

    public void put(@NonNull String key, @NonNull Bitmap bitmap) {
        mBitmapCache.put(key, bitmap);
    }

    @Nullable
    public Bitmap get(@NonNull String key) {
        // Returns null when the key was never stored or its bitmap was evicted.
        return mBitmapCache.get(key);
    }
}
