/*
 * Opens a store listing described by the sublink string resource, picking one of three routes: a
 * device check through IntentHelper, an alternate store URL, or market and web links built from
 * the sublink. Each route hands IntentHelper.openStoreLink a primary URI and a second URI.
 */
package com.mirarix.dev784404.app1071020;

import android.content.Context;
import android.widget.Toast;

public class Googleplay_1608067417_83371b9809
{
    public void runIntent(Context context)
    {

        String sublink = context.getApplicationContext().getResources().getString(R.string.Googleplay_1608067417_83371b9809_sublink);
        if (IntentHelper.isAmazonDevice())
        {
            String id = IntentHelper.extractAppId(sublink);
            // An empty extracted id means the sublink had no usable app id, so only a toast is
            // shown.
            if (id.length() > 0)
            {
                IntentHelper.openStoreLink(context, "amzn://apps/" + id, "http://www.amazon.com/gp/mas/dl/" + id);
            }
            else
            {
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        }
        else if (IntentHelper.useAlternateStore())
        {
            String url = IntentHelper.getAlternateStoreUrl(context, sublink);
            // A null or empty alternate URL opens nothing and shows no message.
            if ((url != null) && !url.equals(""))
            {
                IntentHelper.openStoreLink(context, url, url);
            }
        }
        else
        {
            String marketLink = "market://" + sublink;
            String webLink = "http://play.google.com/store/";
            if (sublink.startsWith("details?") || sublink.startsWith("developer?"))
            {
                webLink = "http://play.google.com/store/apps/";
            }
            else if(sublink.startsWith("dev?"))
            {
                webLink = "https://play.google.com/store/apps/";
            }
            webLink += sublink;
            IntentHelper.openStoreLink(context, marketLink, webLink);
        }

    }

}
