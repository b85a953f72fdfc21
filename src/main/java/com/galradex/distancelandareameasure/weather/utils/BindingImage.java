/*
 * Data-binding adapters that load images into ImageViews with Glide: a remote URL, a bundled asset
 * picked from an icon URL, or a sun or moon drawable, plus one that sets rotation.
 */
package com.galradex.distancelandareameasure.weather.utils;

import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;

public class BindingImage {

    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        Glide.with(view.getContext())
                .load(imageUrl)
                .into(view);
    }

    /**
     * Strips the fixed CDN path prefix and loads the rest as a file from the app's assets folder;
     * a null URL throws in replace and is only logged.
     */
    @BindingAdapter({"iconUrl"})
    public static void loadImageIcon(ImageView view, String imageUrl) {
        try {
            Glide.with(view.getContext())
                    .load("file:///android_asset/" + imageUrl.replace("//cdn.weatherapi.com/weather/64x64/", ""))
                    .into(view);
        } catch (Exception e) {
            Log.d("TAG", "loadImageIcon: "+e);
        }
    }

    @BindingAdapter({"degree"})
    public static void setRotation(ImageView view, int degree) {
        view.setRotation(degree);
    }

    /**
     * 0 selects the moon drawable; every other value, including negatives, selects the sun.
     */
    @BindingAdapter({"is_day_next"})
    public static void setSunMoonForWind(ImageView view, int is_day_next) {
        int res;
        if (is_day_next==0){
            res = R.drawable.moon_icon;
        }else{
            res = R.drawable.sun_icon;
        }
        Glide.with(view.getContext()).load(res).into(view);
    }
}
