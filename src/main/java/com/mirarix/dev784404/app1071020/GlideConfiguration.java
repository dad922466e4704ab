package com.mirarix.dev784404.app1071020;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Makes Glide prefer ARGB_8888 when decoding images.
 */
public class GlideConfiguration implements com.bumptech.glide.d.a_2
{
    public GlideConfiguration()
    { }

    /**
     * ARGB_8888 uses 4 bytes per pixel, so a 100×100 image decodes to 40,000 bytes.
     */
    @Override
    public final void a(final f_2 builder)
    {
        DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;

        builder.g = format;
    }
}
