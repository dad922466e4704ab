/*
 * Robolectric tests of the palette codec. PaletteResourceDecoder turns PNG images into palettes
 * and reads back what PaletteResourceEncoder wrote, and GlideConfiguration is expected to set
 * ARGB_8888 decoding. The images are 10x10 pixels in two flat colours, so the swatches and their
 * populations can be written out exactly.
 */
package com.mirarix.dev784404.app1071020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaletteCodecTest {
    /** The bitmap decoder Glide's caller hands in. */
    private static final ResourceDecoder<InputStream, Bitmap> BITMAPS = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public Resource<Bitmap> decode(InputStream source, int width, int height) {
            // Ignores the requested width and height and decodes the whole stream at full size.
            return new SimpleResource<>(BitmapFactory.decodeStream(source));
        }

        @Override
        public String getId() {
            return "bitmaps";
        }
    };

    private final PaletteResourceDecoder decoder = new PaletteResourceDecoder(new PaletteStreamDecoder(), BITMAPS);

    /** A PNG of 10x10 pixels, the first {@code firstCount} of colour {@code first}, the rest {@code second}. */
    private static InputStream png(int first, int firstCount, int second) {
        int[] pixels = new int[100];
        Arrays.fill(pixels, second);
        // The second fill overwrites the start, so firstCount=30 gives 30 pixels of the first
        // colour and 70 of the second.
        Arrays.fill(pixels, 0, firstCount, first);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    private static Palette palette(Object resource) {
        // Unchecked cast: the decoder's result is assumed to wrap a Palette.
        return ((Resource<Palette>) resource).get();
    }

    @Test
    public void imageDecodesToPaletteOfItsColours() throws Exception {
        Palette palette = palette(decoder.decode(png(Color.BLUE, 30, Color.RED), 10, 10));
        // the quantiser keeps 5 bits a channel: 0xFF becomes 0xF8
        assertEquals(Arrays.asList(new Palette.Swatch(0xFF0000F8, 30), new Palette.Swatch(0xFFF80000, 70)), palette.getSwatches());
    }

    @Test
    public void blackAndWhiteImageGivesSwatchesWithoutFilter() throws Exception {
        Palette palette = palette(decoder.decode(png(Color.BLACK, 40, Color.WHITE), 10, 10));
        // Black stays 0xFF000000 and white quantises to 0xFFF8F8F8. Palette's default filter would
        // drop both, so the expected list shows the decoder keeps them.
        assertEquals(Arrays.asList(new Palette.Swatch(Color.BLACK, 40), new Palette.Swatch(0xFFF8F8F8, 60)), palette.getSwatches());
    }

    @Test
    public void encodedPaletteDecodesBackToEqualPalette() throws Exception {
        Palette palette = palette(decoder.decode(png(Color.GREEN, 25, Color.MAGENTA), 10, 10));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertFalse(palette.getSwatches().isEmpty());
        assertTrue(new PaletteResourceEncoder(new PaletteStreamEncoder()).encode(new SimpleResource<>(palette), out));
        // The first encoded byte is expected to be 0. The same decoder then reads the encoded
        // bytes back into swatches equal to the original ones.
        assertEquals(0, out.toByteArray()[0]);
        assertEquals(palette.getSwatches(), palette(decoder.decode(new ByteArrayInputStream(out.toByteArray()), 10, 10)).getSwatches());
    }

    @Test
    public void glideConfigurationPrefersArgb8888() throws Exception {
        GlideBuilder builder = new GlideBuilder(RuntimeEnvironment.getApplication());
        new GlideConfiguration().applyOptions(RuntimeEnvironment.getApplication(), builder);
        // GlideBuilder exposes no getter for the format, so the private decodeFormat field is read
        // by reflection.
        Field decodeFormat = GlideBuilder.class.getDeclaredField("decodeFormat");
        decodeFormat.setAccessible(true);
        assertSame(DecodeFormat.PREFER_ARGB_8888, decodeFormat.get(builder));
    }
}
