package com.mirarix.dev784404.app1071020;

import com.bumptech.glide.load.resource.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class PaletteStreamDecoder implements com.bumptech.glide.load.e {
    private static com.bumptech.glide.load.b.l<android.support.v7.d.b> readPalette(InputStream is) throws IOException {
        try {
            ObjectInputStream ois = new ObjectInputStream(is);
            PaletteKeyIndex index = (PaletteKeyIndex) ois.readObject();
            return new c_2<>(index.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        return readPalette((InputStream) source);
    }

    @Override
    public String a() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
