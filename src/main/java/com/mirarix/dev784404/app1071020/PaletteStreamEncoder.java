/*
 * Serializes a palette resource by wrapping it in PaletteKeyIndex and writing that with Java
 * object serialization, the format PaletteStreamDecoder reads back.
 */
package com.mirarix.dev784404.app1071020;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class PaletteStreamEncoder implements com.bumptech.glide.load.ResourceEncoder {
    private static boolean writePalette(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> data, OutputStream os) {
        PaletteKeyIndex index = new PaletteKeyIndex(data.get());
        try {
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(index);
            // Flushing pushes the buffered object data through to os; the stream is not closed
            // here and stays open for the caller.
            oos.flush();
            return true;
        } catch (IOException ignored) {
            // Write failures report false instead of throwing.
            return false;
        }
    }

    @Override
    public String getId() {
        return PaletteStreamEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(Object data, OutputStream os) {
        return writePalette((com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette>) data, os);
    }
}
