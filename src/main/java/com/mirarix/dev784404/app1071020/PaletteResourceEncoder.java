/*
 * Writes a cached palette as a zero marker byte followed by the injected encoder's output.
 * PaletteResourceDecoder checks for that layout to tell stored palettes apart from images.
 */
package com.mirarix.dev784404.app1071020;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Palette encoder which first writes a magic byte indicating the starting bytes are a palette
 * and not an original bitmap
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.ResourceEncoder {
    private final com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> paletteEncoder;

    /**
     * Creates the encoder from an encoder for the palette itself.
     *
     * @param paletteEncoder Encoder for palette stream format.
     */
    public PaletteResourceEncoder(
            com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    /**
     * Returns false if writing the marker throws; otherwise the result is whatever the inner
     * encoder reports.
     */
    private boolean encodePalette(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> data, OutputStream os) {
        try {
            // Write a byte to identify as Palette
            os.write(0);

            // Write the palette
            return paletteEncoder.encode(data, os);
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public String getId() {
        return PaletteResourceEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(Object data, OutputStream os) {
        // Arguments that are not a Resource fail here with a ClassCastException.
        return encodePalette((com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette>) data, os);
    }
}
