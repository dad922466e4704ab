package com.mirarix.dev784404.app1071020;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Palette encoder which first writes a magic byte indicating the starting bytes are a palette
 * and not an original bitmap
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.f {
    private final com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder;

    /**
     * Creates the encoder from an encoder for the palette itself.
     *
     * @param paletteEncoder Encoder for palette stream format.
     */
    public PaletteResourceEncoder(
            com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> data, OutputStream os) {
        try {
            // Write a byte to identify as Palette
            os.write(0);

            // Write the palette
            return paletteEncoder.a(data, os);
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public String a() {
        return PaletteResourceEncoder.class.getSimpleName();
    }

    @Override
    public boolean a(Object data, OutputStream os) {
        return encodePalette((com.bumptech.glide.load.b.l<android.support.v7.d.b>) data, os);
    }
}
