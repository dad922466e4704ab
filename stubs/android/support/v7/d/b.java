package android.support.v7.d;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the support library's Palette, under the name the app uses: the swatches (colour and
 * population) of a bitmap, most populous first. Its builder quantises the bitmap's colours to 5 bits a
 * channel, keeps the colours its filters allow (by default neither near-black nor near-white) and of
 * those the most populous.
 */
public class b {
    /** the swatches */
    public final List<Swatch> a;

    public b(List<Swatch> swatches) {
        a = swatches;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b && a.equals(((b) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Palette" + a;
    }

    public static final class Swatch {
        public final int rgb;
        public final int population;

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Swatch && rgb == ((Swatch) o).rgb && population == ((Swatch) o).population;
        }

        @Override
        public int hashCode() {
            return 31 * rgb + population;
        }

        @Override
        public String toString() {
            return String.format("#%06X x%d", rgb & 0xFFFFFF, population);
        }
    }

    public interface Filter {
        boolean isAllowed(int rgb);
    }

    /** Palette.Builder */
    public static class a_2 {
        private static final int MAX_COLORS = 16;
        private static final int MAX_AREA = 112 * 112;
        private static final Filter DEFAULT_FILTER = rgb -> {
            int max = Math.max(Color.red(rgb), Math.max(Color.green(rgb), Color.blue(rgb)));
            int min = Math.min(Color.red(rgb), Math.min(Color.green(rgb), Color.blue(rgb)));
            float lightness = (max + min) / 510f;
            return lightness > 0.05f && lightness < 0.95f;
        };

        private final Bitmap bitmap;
        private final List<Target> targets = new ArrayList<>();
        /** the filters */
        public final List<Filter> a = new ArrayList<>(Collections.singletonList(DEFAULT_FILTER));

        public a_2(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** clearTargets */
        public a_2 a() {
            targets.clear();
            return this;
        }

        /** addTarget */
        public a_2 a(Target target) {
            targets.add(target);
            return this;
        }

        /** generate */
        public b b() {
            Bitmap scaled = bitmap;
            int area = bitmap.getWidth() * bitmap.getHeight();
            if (area > MAX_AREA) {
                double scale = Math.sqrt((double) MAX_AREA / area);
                scaled = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale),
                        (int) Math.ceil(bitmap.getHeight() * scale), false);
            }
            int width = scaled.getWidth();
            int height = scaled.getHeight();
            int[] pixels = new int[width * height];
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);

            int[] counts = new int[1 << 15];
            for (int pixel : pixels) {
                counts[(Color.red(pixel) >> 3) << 10 | (Color.green(pixel) >> 3) << 5 | Color.blue(pixel) >> 3]++;
            }
            List<Swatch> swatches = new ArrayList<>();
            for (int key = 0; key < counts.length; key++) {
                if (counts[key] > 0) {
                    int rgb = Color.rgb(widen(key >> 10), widen((key >> 5) & 0x1F), widen(key & 0x1F));
                    if (isAllowed(rgb)) {
                        swatches.add(new Swatch(rgb, counts[key]));
                    }
                }
            }
            swatches.sort((s1, s2) -> Integer.compare(s2.population, s1.population));
            return new b(new ArrayList<>(swatches.subList(0, Math.min(MAX_COLORS, swatches.size()))));
        }

        private boolean isAllowed(int rgb) {
            for (Filter filter : a) {
                if (!filter.isAllowed(rgb)) {
                    return false;
                }
            }
            return true;
        }

        private static int widen(int value5) {
            return value5 << 3 | value5 >> 2;
        }
    }
}
