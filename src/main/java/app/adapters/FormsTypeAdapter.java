/*
 * RecyclerView adapter that flattens either one page or a list of pages into a single post list at
 * construction, skipping each page's leading title. Every row is drawn with LatestUpdatesAdapter's
 * shared binder under the "programs" view tag, then recoloured by the page number it was given.
 * The home variant is capped at HOME_LIMIT rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.R;

import app.adapters.LatestUpdatesAdapter.PostViewHolder;

/**
 * The programme posts of category 32, whose pages are arrays [page title, post...]. A tap opens
 * the post in Corresponding_post.
 */
public class FormsTypeAdapter extends RecyclerView.Adapter<PostViewHolder> {
    public Context context;
    public ArrayList<JSONObject> posts = new ArrayList<>();
    public boolean onHome;
    public int page;

    /**
     * With singlePage the array is one page and its posts are listed; without, the array holds
     * the pages and the posts of all of them are listed in order. page picks the title colour as
     * the form types tab does: dark green for page 1, red for the others. onHome shows only the
     * first LatestUpdatesAdapter.HOME_LIMIT posts.
     */
    public FormsTypeAdapter(Context context, JSONArray array, boolean singlePage, boolean onHome, int page) throws JSONException {
        this.context = context;
        if (singlePage) {
            addPosts(array);
        } else {
            for (int i = 0; i < array.length(); i++) {
                // Every element here must itself be an array, or getJSONArray throws JSONException
                // out of the constructor.
                addPosts(array.getJSONArray(i));
            }
        }
        this.onHome = onHome;
        this.page = page;
    }

    private void addPosts(JSONArray pageArray) throws JSONException {
        // Index 0 of every page is its title. For example, pages [["A", p1, p2], ["B", p3]] give
        // p1, p2, p3 in that order.
        for (int i = 1; i < pageArray.length(); i++) {
            posts.add(pageArray.getJSONObject(i));
        }
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_row, parent, false);
        return new PostViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        LatestUpdatesAdapter.bindPost(holder, posts.get(position), context, "programs");
        // The colour is set on every bind, after bindPost, so recycled rows also get it anew.
        holder.title.setTextColor(ContextCompat.getColor(context, page == 1 ? R.color.dark_green : R.color.text_red));
    }

    @Override
    public int getItemCount() {
        // With HOME_LIMIT at 3, seven flattened posts show three rows on home and seven elsewhere.
        return onHome ? Math.min(LatestUpdatesAdapter.HOME_LIMIT, posts.size()) : posts.size();
    }
}
