package com.mirarix.dev784404.app1071020;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class PaletteStreamEncoder implements com.bumptech.glide.load.f {
    private static boolean writePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> data, OutputStream os) {
        PaletteKeyIndex index = new PaletteKeyIndex(data.a());
        try {
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(index);
            oos.flush();
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public String a() {
        return PaletteStreamEncoder.class.getSimpleName();
    }

    @Override
    public boolean a(Object data, OutputStream os) {
        return writePalette((com.bumptech.glide.load.b.l<android.support.v7.d.b>) data, os);
    }
}
