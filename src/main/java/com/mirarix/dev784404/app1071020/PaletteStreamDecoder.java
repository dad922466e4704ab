/*
 * Reads a palette back by deserializing the PaletteKeyIndex that PaletteStreamEncoder writes and
 * returning its palette field; width and height are ignored.
 */
package com.mirarix.dev784404.app1071020;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class PaletteStreamDecoder implements com.bumptech.glide.load.ResourceDecoder {
    private static com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> readPalette(InputStream is) throws IOException {
        try {
            // The stream must begin with the object-stream header that ObjectOutputStream in
            // PaletteStreamEncoder writes.
            ObjectInputStream ois = new ObjectInputStream(is);
            PaletteKeyIndex index = (PaletteKeyIndex) ois.readObject();
            return new SimpleResource<>(index.palette);
        } catch (Exception e) {
            // Any failure, including a class mismatch or a corrupt stream, surfaces as an
            // IOException with the cause attached.
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.engine.Resource decode(Object source, int width, int height) throws IOException {
        return readPalette((InputStream) source);
    }

    @Override
    public String getId() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
