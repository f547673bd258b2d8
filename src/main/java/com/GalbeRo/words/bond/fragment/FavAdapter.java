/*
 * Adapts a list of saved quote strings to rows with share, copy and remove buttons, the list being
 * the one Favourite builds from the "myStrings" set in "myPref". The context is captured when a
 * holder is created and used later by the share and remove listeners, which relies on RecyclerView
 * creating a holder before binding it. Removing a quote writes the reduced set back to
 * preferences.
 */
package com.GalbeRo.words.bond.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.GalbeRo.words.bond.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class FavAdapter extends RecyclerView.Adapter<FavAdapter.FavHolder>
{
    /**
     * Backing list passed in by the caller; row count and order follow it directly, so an empty
     * list shows no rows.
     */
    ArrayList<String> mPost;
    /**
     * Set from the parent in onCreateViewHolder; the share listener starts its activity with it
     * and the remove listener opens preferences through it.
     */
    Context context;
    public FavAdapter(ArrayList<String> mPost) {
        this.mPost=mPost;
    }

    @NonNull
    @Override
    public FavHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.all_fav_post,parent,false); // creating a view from all_fav_post.xml which will be used by the ViewHolder
        context=parent.getContext();
        return new FavHolder(view); // returning the objects of favholder class here...
    }

    @Override
    public void onBindViewHolder(FavHolder holder, final int position) {
        holder.mPostText.setText(mPost.get(position)); // get the posts from arrayList using get method

        // Captured per bind so each listener acts on the text shown in this row; position is final
        // only so these closures can read it.
        final String val = mPost.get(position);

        holder.mbtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started directly through the stored context without a chooser; the text matches
                // what All and TopQuotes share.
                Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT,"\""+val+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Regards WordsBond");
                context.startActivity(intent);
                Toast.makeText( v.getContext(),"Saved",Toast.LENGTH_LONG).show();
            }
        });

        holder.mCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboardManager=(ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Same quoted text and recommendation as sharing, replacing any earlier clipboard
                // content.
                ClipData clipData= ClipData.newPlainText("WordsBond","\""+val+"\"\n\nLet me recommend you this amazing app WordsBond. It is great app and it's free,You should try this app.!! \n https://play.google.com/store/apps/details?id=com.GalbeRo.words.bond");
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(v.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();



            }
        });

        holder.mbtnLike.setOnClickListener(new View.OnClickListener() {

            // A second copy of the row text, read when this listener is built at bind time.
            final String val = mPost.get(position);
            @Override
            public void onClick(View v) {

                SharedPreferences pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                Set<String> set = new HashSet<String>(pref.getStringSet("myStrings", new HashSet<String>())); // copy all strings from pref into a new set.
                set.remove(val); //set.add will add the liked post into set but we want to unlike so we use set.remove..

                // clear() removes every key in "myPref" when apply runs, but Android performs a
                // clear before the puts of the same edit, so "myStrings" survives; with three
                // stored quotes and one removed, the stored set becomes the other two.
                editor.clear();
                editor.putStringSet("myStrings",set).apply(); // store the set to the pref again by using put method.. and use apply method to save asynchronously and commit to do it synchronously

                Toast.makeText( v.getContext(),"Removed",Toast.LENGTH_LONG).show();

            }
        });

    }

    @Override
    public int getItemCount()
    {
        return mPost.size();
    }

    /**
     * Finds the four row views once from all_fav_post; the ids must exist in that layout.
     */
    public class FavHolder extends RecyclerView.ViewHolder
    {
        TextView mPostText;
        Button mbtnShare,mCopy, mbtnLike;
        ClipboardManager mclipboardManager;
        ClipData mClipData;
        View mView;

        public FavHolder(View itemView) {
            super(itemView);

            mPostText = itemView.findViewById(R.id.all_favpost_text);
            mbtnShare = itemView.findViewById(R.id.btn_share);
            mCopy = itemView.findViewById(R.id.btn_copy);
            mbtnLike = itemView.findViewById(R.id.btn_like);
            mView=itemView;
        }

    }
}
