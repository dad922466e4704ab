/*
 * Glide decoder that produces a Palette from one stream in either of two formats. A leading zero
 * byte marks a palette written by PaletteResourceEncoder; the byte is consumed and the rest goes
 * to the injected palette decoder. Any other stream is decoded as a bitmap, and a palette is
 * generated from it over eight fixed targets. If none of them resolve, generation is retried
 * without filters.
 */
package com.mirarix.dev784404.app1071020;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes palettes from streams holding either an encoded palette or an image.
 */
public class PaletteResourceDecoder implements com.bumptech.glide.load.ResourceDecoder {
    /**
     * Reads the bytes that follow the zero marker.
     */
    private final com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> paletteDecoder;
    /**
     * Decodes non-palette streams to a bitmap for palette generation; that bitmap resource is
     * recycled afterwards.
     */
    private final com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    /**
     * Constructor for palette decoding pipeline portion given an underlying decoder.
     *
     * @param paletteDecoder Palette decoder
     * @param bitmapDecoder  Bitmap decoder
     */
    public PaletteResourceDecoder(
            com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> paletteDecoder,
            com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> decodeStream(InputStream is, int width, int height) throws IOException {
        if (!is.markSupported()) {
            // Markable input streams are safe for double-reading. We need markability
            // in order to investigate the next byte without consuming it from the stream.
            is = new BufferedInputStream(is);
        }

        if ((is.markSupported())) {
            // Check the first byte to determine what's in the stream.
            is.mark(1);
            // mark(1) suffices because only one byte is read before reset. An empty stream gives
            // -1, which takes the bitmap path.
            int b = is.read();

            final boolean isPalette = (b == 0x0);
            // Rewinds so that the bitmap decoder sees the stream from its first byte.
            is.reset();
            if (isPalette) {
                // It's a palette
                b = is.read();
                // Consumes the marker so the palette decoder starts at the data the inner encoder
                // wrote.
                if (b != 0x0) {
                    throw new IOException("Cannot read palette magic.");
                }

                return paletteDecoder.decode(is, width, height);
            }

            // It's not a palette. It must be a bitmap
            com.bumptech.glide.load.engine.Resource<Bitmap> resource = bitmapDecoder.decode(is, width, height);
            try {
                // clearTargets drops the builder's default targets, so only the PaletteTargets
                // entries added below are resolved.
                android.support.v7.graphics.Palette.Builder builder = new android.support.v7.graphics.Palette.Builder(resource.get()).clearTargets();
                builder = builder.addTarget(PaletteTargets.VIBRANT)
                        .addTarget(PaletteTargets.LIGHT_VIBRANT)
                        .addTarget(PaletteTargets.DARK_VIBRANT)
                        .addTarget(PaletteTargets.MUTED)
                        .addTarget(PaletteTargets.LIGHT_MUTED)
                        .addTarget(PaletteTargets.DARK_MUTED)
                        .addTarget(PaletteTargets.DOMINANT)
                        .addTarget(PaletteTargets.FALLBACK);

                android.support.v7.graphics.Palette palette = builder.generate();

                // If there are no swatches, build again with the builder's filters cleared
                if (palette.getSwatches().isEmpty()) {
                    builder = new android.support.v7.graphics.Palette.Builder(resource.get()).clearTargets();
                    builder = builder.addTarget(PaletteTargets.VIBRANT)
                            .addTarget(PaletteTargets.LIGHT_VIBRANT)
                            .addTarget(PaletteTargets.DARK_VIBRANT)
                            .addTarget(PaletteTargets.MUTED)
                            .addTarget(PaletteTargets.LIGHT_MUTED)
                            .addTarget(PaletteTargets.DARK_MUTED)
                            .addTarget(PaletteTargets.DOMINANT)
                            .addTarget(PaletteTargets.FALLBACK);
                    // Without the default filter, colors it rejects, such as near-black or
                    // near-white, can form swatches, so a solid black image still yields one.
                    builder.clearFilters();
                    palette = builder.generate();
                }
                return new SimpleResource<>(palette);
            } finally {
                // Runs on success and on exceptions alike; the palette is already built by then,
                // so the bitmap is no longer needed.
                resource.recycle();
            }
        }

        throw new IllegalArgumentException("Cannot peek");
    }

    @Override
    public com.bumptech.glide.load.engine.Resource decode(Object source, int width, int height) throws IOException {
        // Sources that are not InputStreams fail here with a ClassCastException.
        return decodeStream((InputStream) source, width, height);
    }

    @Override
    public String getId() {
        // The id is the simple class name, so renaming the class changes it.
        return PaletteResourceDecoder.class.getSimpleName();
    }
}
