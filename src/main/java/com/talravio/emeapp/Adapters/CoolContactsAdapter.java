/*
 * Lists contacts in a RecyclerView with two row kinds. An entry named "add banner" becomes a
 * banner row, and every other entry becomes a contact row with a lettered round avatar, a name and
 * a phone number. getItemViewType picks the kind for each position, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills only contact rows. setData replaces
 * the list and records whether it holds at least five entries.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.CoolContactsModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class CoolContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int BANNER_TYPE = 1;
    private final int NUMBER_TYPE = 2;
    private Context context;
    private boolean is_banner_good;
    private LayoutInflater inflater;
    private List<CoolContactsModel.CoolContactsBean> list = new ArrayList<>();

    public CoolContactsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The match ignores case, so "Add Banner" also gives a banner row.
        if (list.get(position).getName().equalsIgnoreCase("add banner"))
            return BANNER_TYPE;
        return NUMBER_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Banner rows get no data bound in this method. Only contact rows are cast and filled.
        if (holder.getItemViewType() != BANNER_TYPE) {
            NumberViewHolder numberViewHolder = (NumberViewHolder) holder;
            CoolContactsModel.CoolContactsBean bean = list.get(position);
            // Show the contact's initials as the avatar
            if (!bean.getName().trim().equalsIgnoreCase("")) {
                // A blank or all-space name sets no avatar. Names are trimmed and split on runs of
                // spaces: "Ana Maria Lopez" gives three parts and the avatar "AM", while "Ana
                // Lopez" gives two parts and just "A".
                if (bean.getName().trim().contains(" ")) {
                    String traffic_name[] = bean.getName().trim().split(" +");
                    if (traffic_name.length > 2) {
                        numberViewHolder.image.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(traffic_name[0].substring(0, 1).toUpperCase() + traffic_name[1].substring(0, 1).toUpperCase(), ContextCompat.getColor(context, R.color.thanq_color)));
                    } else {
                        numberViewHolder.image.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(traffic_name[0].substring(0, 1).toUpperCase(), ContextCompat.getColor(context, R.color.thanq_color)));
                    }
                } else {
                    // A single word uses its first letter in upper case, so "bob" shows "B".
                    numberViewHolder.image.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(bean.getName().substring(0, 1).toUpperCase(), ContextCompat.getColor(context, R.color.thanq_color)));
                }
            }
            numberViewHolder.name.setText(bean.getName());
            numberViewHolder.phone.setText(bean.getPhoneNumber());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // Any viewType other than BANNER_TYPE gets a contact row, which covers the two values
        // getItemViewType returns.
        if (viewType == BANNER_TYPE) {
            View view = inflater.inflate(R.layout.banner_item, parent, false);
            return new BannerViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.phone_item, parent, false);
            return new NumberViewHolder(view);
        }
    }

    public void setData(List<CoolContactsModel.CoolContactsBean> _list) {
        // The threshold is five: 4 entries set is_banner_good to false, and 5 or more set it to
        // true. A null list throws here.
        if (_list.size() < 5) {
            this.is_banner_good = false;
        } else {
            this.is_banner_good = true;
        }
        this.list = _list;
        this.notifyDataSetChanged();
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.phone)
        public BodyTextview phone;
        @BindView(R.id.name)
        public PlayFairTextView name;

        public NumberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_image)
        public ImageView banner_image;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
