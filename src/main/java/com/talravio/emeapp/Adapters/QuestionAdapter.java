/*
 * Lists questions, each with a RadioGroup of its options, and reports answers to a listener.
 * onBindViewHolder rebuilds a group's buttons on every bind and uses each option's index as the
 * button id. A checked-change listener turns that id into an answer string. Answers go into one
 * SparseArray keyed by adapter position and shared by all rows. The whole map is passed on every
 * change, so the caller sees all answers given so far.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.CoolLensesModel;
import com.talravio.emeapp.views.custom_views.CoolRadioButton;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private List<CoolLensesModel.DataBean.QuestionsBean> list = new ArrayList<>();
    private onOptionSelectedListner listner;
    private Context context;
    private String cat_id;
    private LayoutInflater inflater;
    /**
     * This holds one answer per question position; a new choice for the same question overwrites
     * the earlier entry.
     */
    private SparseArray<String> map;

    public QuestionAdapter(Context context, String cat_id, onOptionSelectedListner listner) {
        this.context = context;
        this.listner = listner;
        this.cat_id = cat_id;
        this.map = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CoolLensesModel.DataBean.QuestionsBean model = list.get(position);
        holder.question.setText(String.format("%s", model.getDescQuestion()));

        // A recycled holder keeps the buttons it already holds, so they are cleared before the new
        // options are added.
        holder.radio_group.setOnCheckedChangeListener(null);
        // The listener was detached first because clearCheck reports -1 to a checked-change
        // listener, which the answer code would use as an option index.
        holder.radio_group.clearCheck();
        holder.radio_group.removeAllViews();
        for (int i = 0; i < model.getOptions().size(); i++) {
            CoolLensesModel.DataBean.QuestionsBean.OptionsBean optionsBean = model.getOptions().get(i);
            View layout =
                    LayoutInflater.from(context).inflate(R.layout.radio_ques, null);
            CoolRadioButton coolRadioButton = layout.findViewById(R.id.promo);

            // Button ids run 0 to n-1, so checkedId doubles as the option index; for example,
            // checking the third option gives id 2 and reads options.get(2).
            coolRadioButton.setId(i);
            coolRadioButton.setText(optionsBean.getDesc());
            coolRadioButton.setChecked(false);

            holder.radio_group.addView(coolRadioButton);


        }


        holder.radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // This joins the category id, question code and option id with underscores; for
                // example, cat_id "3", code "Q1" and option id 7 give "3_Q1_7".
                String answer = cat_id + "_" + model.getCode() + "_" + String.valueOf(model.getOptions().get(checkedId).getId());
                LogHelper.logMessage("this is the answer  >>>..   ",answer,"ans adapter >>  ");

                // getAdapterPosition is read when the choice happens, not at bind time, so the key
                // follows the row if items shift.
                map.put(holder.getAdapterPosition(), answer);
                listner.checkedClicked(holder.getAdapterPosition(), model, map);

            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view;
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        view = inflater.inflate(R.layout.question_item, parent, false);


        return new ViewHolder(view);
    }

    public void setData(List<CoolLensesModel.DataBean.QuestionsBean> list) {
        // The new list is kept by reference, and every row is rebound; the answer map is not
        // cleared, so old answers remain keyed by position.
        this.list = list;
        notifyDataSetChanged();
    }


    public interface onOptionSelectedListner {
        /**
         * This receives the changed row's position, its question and the shared map of all answers
         * so far.
         */
        void checkedClicked(int position, CoolLensesModel.DataBean.QuestionsBean questionsBean, SparseArray<String> map);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question)
        public PlayFairTextView question;

        @BindView(R.id.radio_group)
        public RadioGroup radio_group;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
