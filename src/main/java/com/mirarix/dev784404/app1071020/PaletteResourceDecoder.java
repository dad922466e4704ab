package com.mirarix.dev784404.app1071020;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Decodes palettes from streams holding either an encoded palette or an image.
 */
public class PaletteResourceDecoder implements com.bumptech.glide.load.ResourceDecoder {
    private final com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.d.b> paletteDecoder;
    private final com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    /**
     * Constructor for palette decoding pipeline portion given an underlying decoder.
     *
     * @param paletteDecoder Palette decoder
     * @param bitmapDecoder  Bitmap decoder
     */
    public PaletteResourceDecoder(
            com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.d.b> paletteDecoder,
            com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private com.bumptech.glide.load.engine.Resource<android.support.v7.d.b> decodeStream(InputStream is, int width, int height) throws IOException {
        if (!is.markSupported()) {
            // Markable input streams are safe for double-reading. We need markability
            // in order to investigate the next byte without consuming it from the stream.
            is = new BufferedInputStream(is);
        }

        if ((is.markSupported())) {
            // Check the first byte to determine what's in the stream.
            is.mark(1);
            int b = is.read();

            final boolean isPalette = (b == 0x0);
            is.reset();
            if (isPalette) {
                // It's a palette
                b = is.read();
                if (b != 0x0) {
                    throw new IOException("Cannot read palette magic.");
                }

                return paletteDecoder.decode(is, width, height);
            }

            // It's not a palette. It must be a bitmap
            com.bumptech.glide.load.engine.Resource<Bitmap> resource = bitmapDecoder.decode(is, width, height);
            try {
                android.support.v7.d.b.a_2 builder = new android.support.v7.d.b.a_2(resource.get()).a();
                builder = builder.a(PaletteTargets.VIBRANT)
                        .a(PaletteTargets.LIGHT_VIBRANT)
                        .a(PaletteTargets.DARK_VIBRANT)
                        .a(PaletteTargets.MUTED)
                        .a(PaletteTargets.LIGHT_MUTED)
                        .a(PaletteTargets.DARK_MUTED)
                        .a(PaletteTargets.DOMINANT)
                        .a(PaletteTargets.FALLBACK);

                android.support.v7.d.b palette = builder.b();

                // If there are no swatches, build again with the builder's list cleared
                if (Collections.unmodifiableList(palette.a).isEmpty()) {
                    builder = new android.support.v7.d.b.a_2(resource.get()).a();
                    builder = builder.a(PaletteTargets.VIBRANT)
                            .a(PaletteTargets.LIGHT_VIBRANT)
                            .a(PaletteTargets.DARK_VIBRANT)
                            .a(PaletteTargets.MUTED)
                            .a(PaletteTargets.LIGHT_MUTED)
                            .a(PaletteTargets.DARK_MUTED)
                            .a(PaletteTargets.DOMINANT)
                            .a(PaletteTargets.FALLBACK);
                    builder.a.clear();
                    palette = builder.b();
                }
                return new SimpleResource<>(palette);
            } finally {
                resource.recycle();
            }
        }

        throw new IllegalArgumentException("Cannot peek");
    }

    @Override
    public com.bumptech.glide.load.engine.Resource decode(Object source, int width, int height) throws IOException {
        return decodeStream((InputStream) source, width, height);
    }

    @Override
    public String getId() {
        return PaletteResourceDecoder.class.getSimpleName();
    }
}
