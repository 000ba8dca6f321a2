/*
 * Shows a list of name/value string pairs as table rows in a RecyclerView. onCreateViewHolder
 * inflates one ItemSpecTableBinding per row and wraps it in a ViewHolder. onBindViewHolder hands
 * the pair at that position to ViewHolder.bind, which writes the name as the title and the value
 * as the text. The constructor keeps the caller's list by reference, so rows show whatever that
 * list holds when they bind.
 */
package com.talravio.emeapp.Adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.databinding.ItemSpecTableBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

public final class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.ViewHolder> {

    private final List<Pair<String, String>> specList;

    public SpecAdapter(List<Pair<String, String>> specList) {
        // A null list fails here at construction rather than later inside getItemCount.
        Intrinsics.checkNotNullParameter(specList, "specList");
        this.specList = specList;
    }

    @Override
    public SpecAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemSpecTableBinding inflate = ItemSpecTableBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SpecAdapter.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        viewHolder.bind(specList.get(i));
    }

    @Override
    public int getItemCount() {
        return specList.size();
    }

    public final List<Pair<String, String>> getSpecList() {
        return specList;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSpecTableBinding binding;

        public ViewHolder(ItemSpecTableBinding itemSpecTableBinding) {
            super(itemSpecTableBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemSpecTableBinding, "binding");
            this.binding = itemSpecTableBinding;
        }

        public final void bind(Pair<String, String> spec) {
            Intrinsics.checkNotNullParameter(spec, "spec");
            String first = spec.component1();
            String second = spec.component2();
            // Only a name exactly equal to "Dimensions" (case-sensitive) gets a unit suffix. For
            // example, ("Dimensions", "140") shows "140 mm", while ("Weight", "20 g") shows "20 g"
            // unchanged.
            if (first.equals("Dimensions")){
                binding.valueSpec.setText(Intrinsics.stringPlus(second," mm"));
            }else {
                binding.valueSpec.setText(second);
            }

            binding.titleSpec.setText(first);
        }

        public final ItemSpecTableBinding getBinding() {
            return binding;
        }
    }
}
