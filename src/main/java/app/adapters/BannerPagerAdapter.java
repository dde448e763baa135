/*
 * ViewPager adapter that builds one image page per banner holder and passes each holder's text to
 * Glide as the image source. Pages are inflated when the pager asks for them and removed when it
 * releases them.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.elradex.suryafoundation.R;

import app.handlers.StringHolder;

/**
 * Banner pager: one page for each banner, its image loaded from the holder's URL.
 */
public class BannerPagerAdapter extends PagerAdapter {
    public ArrayList<StringHolder> banners;
    public Context context;

    public BannerPagerAdapter(ArrayList<StringHolder> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view returned by instantiateItem, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.banner_image_page, container, false);
        ImageView image = page.findViewById(R.id.banner_image);
        // Glide loads asynchronously, so the page is returned and attached before its image
        // appears.
        Glide.with(context).load(banners.get(position).text).into(image);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the same view that instantiateItem attached and returned as the key.
        container.removeView((View) object);
    }
}
