package com.mirarix.dev784404.app1071020;

import android.support.v7.d.b;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable form of a palette: its swatches as colour and population.
 */
public class PaletteKeyIndex implements Serializable {
    transient b palette;

    public PaletteKeyIndex(b palette) {
        this.palette = palette;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(palette.a.size());
        for (b.Swatch swatch : palette.a) {
            out.writeInt(swatch.rgb);
            out.writeInt(swatch.population);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        int count = in.readInt();
        List<b.Swatch> swatches = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            swatches.add(new b.Swatch(in.readInt(), in.readInt()));
        }
        palette = new b(swatches);
    }
}
