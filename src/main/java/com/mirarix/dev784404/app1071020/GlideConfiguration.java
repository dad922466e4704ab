/*
 * Glide module whose applyOptions sets the preferred decode format on the builder;
 * registerComponents adds nothing, so Glide keeps its default loaders and decoders.
 */
package com.mirarix.dev784404.app1071020;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Makes Glide prefer ARGB_8888 when decoding images.
 */
public class GlideConfiguration implements com.bumptech.glide.module.GlideModule
{
    public GlideConfiguration()
    { }

    @Override
    public final void applyOptions(final Context context, final GlideBuilder builder)
    {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide)
    { }
}
