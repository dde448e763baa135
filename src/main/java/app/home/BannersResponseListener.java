package app.home;

import android.util.Log;

import org.json.JSONException;

import f2.p_2;

public class BannersResponseListener implements p_2.b_2 {
    public final HomeFragment home;

    public BannersResponseListener(HomeFragment home) {
        this.home = home;
    }

    /**
     * An empty body skips showBanners, so neither the pager adapter nor the auto-scroll timer is
     * set up.
     */
    @Override
    public void a(Object resp) {
        String response = (String) resp;
        Log.e("wordpress_Data", response);
        if (!response.isEmpty()){
            try {
                home.showBanners(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
