/*
 * ViewPager adapter that inflates one text page per title when the pager asks for it and removes
 * that page when the pager releases it. The page count and each page's text both come from the
 * title list passed in.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import org.elradex.suryafoundation.R;

/**
 * Slider of title pages, one page for each title.
 */
public class BannerAdapter extends PagerAdapter {
    public ArrayList<String> titles;
    public Context context;
    /**
     * The slider's kind as its caller names it: "1" is the form types tab's page titles.
     */
    public String sliderType;

    /**
     * The list is kept as given, so its size at each getCount call sets how many pages the pager
     * offers.
     */
    public BannerAdapter(ArrayList<String> titles, Context context, String sliderType) {
        this.titles = titles;
        this.context = context;
        this.sliderType = sliderType;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a page matches its key only
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.banner_title_page, container, false);
        TextView title = page.findViewById(R.id.banner_title);
        title.setText(titles.get(position));
        // The pager expects instantiateItem to attach the page it returns; destroyItem later
        // removes that same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
