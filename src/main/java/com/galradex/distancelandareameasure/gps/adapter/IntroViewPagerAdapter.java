/*
 * Builds the intro pager's pages from a list of IntroModel. Each page inflates one layout holding
 * both a guide view and a full-screen ad view. A page titled "AdsView" shows the ad view and
 * starts loading a native ad into it, and every other page shows the guide. Each page's button
 * calls ClickButton with that page's index, and the last page shows a done image and hides the
 * swipe hint. instantiateItem returns the page's root view, and isViewFromObject and destroyItem
 * both rely on that.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.IntroRowBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsNativeFullUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.models.IntroModel;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {

    Activity mContext;
    List<IntroModel> arraylist;

    ClickButton clickButton;

    public IntroViewPagerAdapter(final Activity activity, final List<IntroModel> introPages, final ClickButton clickButton) {
        mContext = activity;
        arraylist = introPages;
        this.clickButton = clickButton;
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Identity works because instantiateItem returns the exact view it added to the container.
        return view == object;
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the root is added to the pager's container further
        // down.
        IntroRowBinding binding = IntroRowBinding.inflate(inflater);
        // The title text "AdsView" marks an ad page; the title and description are still set
        // afterwards, into the guide views this branch hides.
        if(arraylist.get(position).getTitle().equals("AdsView")) {
            binding.fullScreenRl.setVisibility(View.VISIBLE);
            binding.introGuidRl.setVisibility(View.GONE);
            AdsNativeFullUtils adsNativeFullUtils = new AdsNativeFullUtils(mContext);
            binding.mainNativeFull.constraintAds.setBackground(adsNativeFullUtils.getRoundRectForBg());
            binding.mainNativeFull.getRoot().setVisibility(View.VISIBLE);
            // The shimmer runs as a loading state until one of the ad callbacks below fires.
            binding.mainNativeFull.shimmerEffect.startShimmer();
            adsNativeFullUtils.callAdMobNative(AdsVariable.adsPreloadUtilsIntro,binding.mainNativeFull.nativeView1.flNativeAds,
                    AdsVariable.native_intro_full_screen,
                    mContext, new AdsNativeFullUtils.AdsInterface() {
                        @Override
                        public void nextActivity() {
                            // On success the ad container is shown and the shimmer is hidden.
                            binding.mainNativeFull.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                            binding.mainNativeFull.shimmerEffect.setVisibility(View.GONE);
                        }

                        @Override
                        public void loadToFail() {
                            // On failure the whole ad block is hidden; fullScreenRl stays visible
                            // and the guide stays hidden.
                            binding.mainNativeFull.getRoot().setVisibility(View.GONE);
                        }
                    });
        }else {
            binding.introGuidRl.setVisibility(View.VISIBLE);
            binding.fullScreenRl.setVisibility(View.GONE);
        }

        binding.introTitle.setText(arraylist.get(position).getTitle());
        binding.introDescription.setText(arraylist.get(position).getDescription());

        binding.introImg.setImageResource(arraylist.get(position).getScreenImg());
        binding.indicatorImg.setImageResource(arraylist.get(position).getIndicatorImage());

        // Size setup runs before the setSize calls, in the order used throughout these adapters.
        HelperResizer.getheightandwidth(mContext);
        HelperResizer.setSize(binding.introImg, 1080, 1183, false);
        HelperResizer.setSize(binding.indicatorImg, 130, 30, false);
        HelperResizer.setSize(binding.swipeImage, 220, 220, false);
        HelperResizer.setSize(binding.btnNext, 180, 180, false);


        Glide.with(mContext)
                .load(R.drawable.swipe_intro)
                .into(binding.swipeImage);

        // With four pages, position 3 gets the done image and no swipe hint, and positions 0 to 2
        // get the next image with the hint shown.
        if (arraylist.size() - 1 == position) {
            binding.btnNext.setImageDrawable(mContext.getResources().getDrawable(R.drawable.effect_intro_done));
            binding.swipeImage.setVisibility(View.GONE);
        } else {
            binding.btnNext.setImageDrawable(mContext.getResources().getDrawable(R.drawable.effect_intro_next));
            binding.swipeImage.setVisibility(View.VISIBLE);
        }

        binding.btnNext.setOnClickListener(v -> {
            // Only the page index is passed on; the caller decides whether to go to the next page
            // or finish.
            clickButton.click(position);
        });
        // A PagerAdapter must add its page to the container itself before returning the page
        // object.
        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        // The object is the root view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    public interface ClickButton {
        void click(int pos);
    }

}
