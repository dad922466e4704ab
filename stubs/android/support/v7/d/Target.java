package android.support.v7.d;

/** Stand-in for the support library's Palette.Target: a kind of swatch a palette is asked for. */
public final class Target {
}
