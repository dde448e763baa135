/*
 * RecyclerView adapter for news posts that also owns the row holder and the static bindPost used
 * by the donor and programme adapters. All three lists therefore share one row layout and one tap
 * behaviour. Posts are copied from the JSON array at construction. Each bind fills the row, swaps
 * in a click listener that opens the post's detail screen, and then sets the title colour.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.MainApplication.Corresponding_post;
import org.elradex.suryafoundation.R;

/**
 * The news posts (category 34), one row each: image, title and date. A tap opens the post in
 * Corresponding_post as news.
 */
public class LatestUpdatesAdapter extends RecyclerView.Adapter<LatestUpdatesAdapter.PostViewHolder> {
    /**
     * How many posts the home screen shows; its "view all" opens the whole list.
     */
    public static final int HOME_LIMIT = 3;
    public Context context;
    public ArrayList<JSONObject> posts = new ArrayList<>();
    public boolean onHome;
    public int page;

    /**
     * With pageWithTitle, element 0 of the array is a page title, not a post, and is skipped.
     * page picks the title colour as the form types tab does: dark green for page 1, red for
     * the others.
     */
    public LatestUpdatesAdapter(Context context, JSONArray array, boolean pageWithTitle, boolean onHome, int page) throws JSONException {
        this.context = context;
        // With pageWithTitle, ["News", p1] lists only p1. A non-object element throws
        // JSONException out of the constructor.
        for (int i = pageWithTitle ? 1 : 0; i < array.length(); i++) {
            posts.add(array.getJSONObject(i));
        }
        this.onHome = onHome;
        this.page = page;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_row, parent, false);
        return new PostViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        bindPost(holder, posts.get(position), context, "news");
        // The colour is set after bindPost and on every bind, so it follows page for recycled rows
        // as well.
        holder.title.setTextColor(ContextCompat.getColor(context, page == 1 ? R.color.dark_green : R.color.text_red));
    }

    /**
     * Fills a row from a post (keys title, date, image, content) and makes a tap open it in
     * Corresponding_post with viewFor as its "view_for" extra.
     */
    static void bindPost(PostViewHolder holder, final JSONObject post, final Context context, final String viewFor) {
        // optString gives "" for an absent key, so a post missing a field shows blank text or an
        // empty image source instead of failing.
        holder.title.setText(post.optString("title"));
        holder.date.setText(post.optString("date"));
        Glide.with(context).load(post.optString("image")).into(holder.image);
        // The listener is replaced on every bind and captures this post, so a recycled row opens
        // the post it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Corresponding_post.class);
                intent.putExtra("view_for", viewFor);
                intent.putExtra("header", post.optString("title"));
                intent.putExtra("text", post.optString("content"));
                intent.putExtra("image", post.optString("image"));
                // Some callers hand the application context, which starts activities only as
                // a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, ten posts on home give three rows; two posts give two rows either way.
        return onHome ? Math.min(HOME_LIMIT, posts.size()) : posts.size();
    }

    /**
     * Holder shared by all three post adapters; it looks up the row's views once per inflated row
     * so binding can reuse them.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, date;

        public PostViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.post_image);
            title = itemView.findViewById(R.id.post_title);
            date = itemView.findViewById(R.id.post_date);
        }
    }
}
