/*
 * Makes a palette serializable by hand, because the Palette field itself is transient. writeObject
 * writes the swatch count followed by an rgb and population int pair for each swatch. readObject
 * reads them back in the same order and rebuilds the palette with Palette.from.
 */
package com.mirarix.dev784404.app1071020;

import android.support.v7.graphics.Palette;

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
    transient Palette palette;

    public PaletteKeyIndex(Palette palette) {
        this.palette = palette;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // A palette with two swatches writes five ints: 2, then rgb and population, then rgb and
        // population.
        out.writeInt(palette.getSwatches().size());
        for (Palette.Swatch swatch : palette.getSwatches()) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        int count = in.readInt();
        List<Palette.Swatch> swatches = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Java evaluates arguments left to right, so the first readInt is the rgb and the
            // second the population, matching the write order.
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        palette = Palette.from(swatches);
    }
}
