/*
 * Shows a row of tappable text links, one per entry, using each entry's tag as the label.
 * setData() swaps in the list and redraws. Each tap reports the row's current position and its
 * entry to the onLinkClickListner given in the constructor.
 */
package com.talravio.emeapp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;

import java.util.ArrayList;
import java.util.List;

public class FooterAdapter extends RecyclerView.Adapter<FooterAdapter.ViewHolder> {


    /**
     * Empty until setData() is called, so nothing is shown before then.
     */
    private List<NewHomeScreenModel.DataBean.NewDataBean> list=new ArrayList<>();
    private onLinkClickListner listner;

    public FooterAdapter( onLinkClickListner listner) {
        this.listner=listner;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<NewHomeScreenModel.DataBean.NewDataBean> list)
    {this.list=list;
    notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final NewHomeScreenModel.DataBean.NewDataBean model=list.get(position);
        holder.text.setText(model.getTag());
        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // model is captured at bind time, while the position is read at tap time. After
                // items move, the two can refer to different rows until the next bind.
                listner.onLinkClicked(holder.getAdapterPosition(),model);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the other adapters here, the inflater is fetched from the parent on each call,
        // not cached.
        return new ViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.link_item,parent,false));
    }





   public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text)
        public BodyTextview text;

       public ViewHolder(@NonNull View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);

       }
   }
  public   interface onLinkClickListner{
       /**
        * Called once per tap on a row; pos may be RecyclerView.NO_POSITION (-1) if the holder has
        * no settled position.
        */
       void onLinkClicked(int pos,NewHomeScreenModel.DataBean.NewDataBean model);
    }

}
