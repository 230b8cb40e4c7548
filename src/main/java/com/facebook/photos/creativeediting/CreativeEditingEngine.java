package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;

/**
 * Auto-enhances photos off the UI thread, one job at a time so results come in the order asked.
 * Auto-enhance stretches the photo's range of channel values towards full black and white: value 0
 * leaves the pixels as they are, 100 stretches fully.
 */
public class CreativeEditingEngine {
    private static final CreativeEditingEngine INSTANCE = new CreativeEditingEngine();
    private final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(
            new ThreadFactoryBuilder().setNameFormat("creative-editing").setDaemon(true).build()));

    public static CreativeEditingEngine getInstance(InjectorLike injectorLike) {
        return INSTANCE;
    }

    /**
     * Reads the photo's pixels and their lowest and highest channel values once for the session.
     */
    public ListenableFuture<CreativeEditingEngine$Session> startSession(Bitmap bitmap, ImmutableList<RectF> faceBoxes, int autoEnhanceValue, boolean autoEnhanceEnabled) {
        return executor.submit(() -> {
            CreativeEditingEngine$Session session = new CreativeEditingEngine$Session();
            session.autoEnhanceValue = autoEnhanceValue;
            session.autoEnhanceEnabled = autoEnhanceEnabled;
            session.pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(session.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            session.low = 255;
            for (int pixel : session.pixels) {
                for (int shift = 0; shift <= 16; shift += 8) {
                    session.low = Math.min(session.low, (pixel >> shift) & 0xff);
                    session.high = Math.max(session.high, (pixel >> shift) & 0xff);
                }
            }
            return session;
        });
    }

    /**
     * The session's photo enhanced by the value (0 to 100), written into the given bitmap when
     * inPlace, else into a new one of its size.
     */
    public ListenableFuture<Bitmap> applyAutoEnhance(CreativeEditingEngine$Session session, int value, boolean inPlace, Bitmap bitmap) {
        return executor.submit(() -> {
            int[] pixels = session.pixels.clone();
            float range = Math.max(1, session.high - session.low);
            float strength = value / 100f;
            for (int i = 0; i < pixels.length; i++) {
                int pixel = pixels[i];
                int result = pixel & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int channel = (pixel >> shift) & 0xff;
                    float stretched = (channel - session.low) * 255f / range;
                    result |= Math.round(channel + strength * (stretched - channel)) << shift;
                }
                pixels[i] = result;
            }
            Bitmap out = inPlace ? bitmap : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            out.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return out;
        });
    }

    /**
     * Lets go of the session's pixels; an apply on it fails after this.
     */
    public void endSession(CreativeEditingEngine$Session session) {
        session.pixels = null;
    }
}
