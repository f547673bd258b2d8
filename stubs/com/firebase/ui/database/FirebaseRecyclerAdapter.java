/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter (see FirebaseRecyclerOptions), on the support
 * library's RecyclerView: one row for each child of the query, in the query's order.
 */
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirebaseRecyclerOptions<T> options;
    private final List<T> models = new ArrayList<>();
    private ValueEventListener listener;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    /** Fills the rows from the query now, and again after every write. */
    public void startListening() {
        listener = options.query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                models.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    models.add(child.getValue(options.modelClass));
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /** The rows stay as they are and hear no more writes. */
    public void stopListening() {
        options.query.removeEventListener(listener);
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
