/*
 * Builds the home screen: onCreateView binds the views, wires five buttons to open other
 * activities, and queues three POST requests. The banner reply reaches showBanners through
 * BannersResponseListener, which fills the banner pager and starts a timer that keeps advancing
 * it; the categories 34 and 35 replies are turned into the latestUpdatesList and donarSpeakList
 * lists by their own listeners, which read these public fields. The error listeners used here only
 * log, so a failed request leaves its part of the screen empty, and onDestroyView stops the banner
 * timer.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.About_Us;
import org.elradex.suryafoundation.MainApplication.All_News;
import org.elradex.suryafoundation.MainApplication.All_donars_Speak;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import org.elradex.suryafoundation.MainApplication.make_donation;
import org.elradex.suryafoundation.R;

import app.adapters.BannerPagerAdapter;
import app.handlers.StringHolder;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class HomeFragment extends Fragment {


    public ViewPager bannerPager;
    public CircleIndicator bannerIndicator;
    ArrayList<String> imagesList = new ArrayList<>();
    public TextView viewAllDonarsText;
    public LinearLayout makeDonationButton;
    public TextView readMoreText;
    public CardView viewAllUpdatesCard;
    public RecyclerView latestUpdatesList;
    /**
     * Filled by DonarSpeakResponseListener with a horizontal list; latestUpdatesList is filled the
     * same way, vertically, by LatestUpdatesResponseListener.
     */
    public RecyclerView donarSpeakList;
    /**
     * Created in showBanners and cancelled in onDestroyView; null until a banner reply has been
     * parsed.
     */
    public Timer bannerTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View llContent = inflater.inflate(R.layout.home, container, false);
        bannerIndicator = llContent.findViewById(R.id.circleindicator);
        bannerPager = llContent.findViewById(R.id.imageslider);
        TextView aboutHeading = llContent.findViewById(R.id.about_heading);
        readMoreText = llContent.findViewById(R.id.read_more);
        viewAllUpdatesCard = llContent.findViewById(R.id.view_all_updates);
        latestUpdatesList = llContent.findViewById(R.id.latest_updates);
        donarSpeakList = llContent.findViewById(R.id.donar_speak);
        viewAllDonarsText = llContent.findViewById(R.id.view_all_donar_speaks);
        LinearLayout viewReceiptButton = llContent.findViewById(R.id.view_receipt);

        makeDonationButton = llContent.findViewById(R.id.make_donation);
        // Each of the five click handlers starts one activity with no extras, using the fragment's
        // context.
        viewAllDonarsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getContext(), All_donars_Speak.class);
                startActivity(mainIntent);
            }
        });

        viewReceiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getContext(), My_jobs.class);
                startActivity(mainIntent);
            }
        });

        readMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getContext(), About_Us.class);
                startActivity(mainIntent);
            }
        });

        viewAllUpdatesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getContext(), All_News.class);
                startActivity(mainIntent);
            }
        });

        makeDonationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getContext(), make_donation.class);
                startActivity(mainIntent);
            }
        });

        String url = "https://www.ngo.example/master/get_banners.php";

        Log.d("url_wordpress", "" + url);

        // Volley.newRequestQueue creates and starts a new queue on each call, so the three
        // requests here run on three separate queues and their replies can arrive in any order.
        Volley.newRequestQueue(getContext()).add(new BannersRequest(this, Request.Method.POST, url,
                new BannersResponseListener(this),
                new BannersErrorListener(this)));

        // Latest updates and donar speak share this endpoint; the request classes tell them apart
        // by categories_id 34 and 35.
        String urlWordpress = "https://www.ngo.example/master/get_json_wordpress.php";

        Log.d("url_wordpress", "" + urlWordpress);

        Volley.newRequestQueue(getContext()).add(new LatestUpdatesRequest(this, Request.Method.POST, urlWordpress,
                new LatestUpdatesResponseListener(this),
                new LatestUpdatesErrorListener(this)));

        Log.d("inside_donars_call", "safkas");
        Log.d("url_wordpress", "" + urlWordpress);

        Volley.newRequestQueue(getContext()).add(new DonarSpeakRequest(this, Request.Method.POST, urlWordpress,
                new DonarSpeakResponseListener(this),
                new DonarSpeakErrorListener(this)));
        return llContent;
    }

    public HomeFragment() {

    }

    /**
     * Called from Volley's delivery on the main thread after onCreateView; throws JSONException
     * when the reply is not a JSON array, before the pager is touched.
     */
    public void showBanners(String response) throws JSONException {
        ArrayList<String> stringArrayList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(response);
        for (int i = 0; i < jsonArray.length(); i++) {
            Log.d("json_data2 ", jsonArray.get(i).toString());
            // Each element's string form becomes one banner's text, in reply order; nested objects
            // are kept as their JSON text.
            stringArrayList.add(jsonArray.get(i).toString());
        }

        final ArrayList<StringHolder> banners = new ArrayList<>() ;
        for (int i=0;i<stringArrayList.size();i++){
            StringHolder holder = new StringHolder();
            holder.text = stringArrayList.get(i);
            banners.add(holder);
        }

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(banners
                , getContext());
        bannerPager.setAdapter(pagerAdapter);
        bannerIndicator.setViewPager(bannerPager);

    // auto scroll for banners

        final Handler handler = new Handler();

        // The TimerTask runs on the timer's own thread. The Handler, created on the calling
        // thread, moves each page change onto that thread's looper. The first tick comes after
        // 4000 ms, then one every 4000 ms, until the view is destroyed.
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    // Each tick builds a new Runnable whose currentItem is read from the pager at
                    // that moment, so a manual swipe is picked up and the next tick continues from
                    // the swiped page.
                    int currentItem = bannerPager.getCurrentItem();
                    @Override
                    public void run() {
                        // Wraps to the first page after the last: with 3 banners, pages go 0, 1,
                        // 2, 0 and so on.
                        currentItem = (currentItem == banners.size()-1) ? 0 : currentItem+1;
                        bannerPager.setCurrentItem(currentItem, true);
                    }
                });
            }
        }, 4000, 4000);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks, which would otherwise keep moving the pager of a destroyed view;
        // the null check covers a view destroyed before any banner reply was parsed.
        if (bannerTimer != null) bannerTimer.cancel();
    }
}
