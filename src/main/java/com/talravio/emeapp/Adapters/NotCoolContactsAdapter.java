/*
 * Lists phone contacts who can be invited, with a text filter and multi-select. setData installs
 * the contacts and a reward amount and resets the selection. getFilter narrows the visible rows by
 * name or number. onBindViewHolder draws each row and turns taps into selection changes or invite
 * callbacks on the onOperationDoneListner. Selection is held in checked_map, keyed by contact, and
 * in numbers_list, the selected numbers. These two are changed together and handed to the
 * listener. An entry named "add banner" is drawn as a banner row instead of a contact.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.util.Patterns;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.CoolContactsModel;
import com.talravio.emeapp.models.CoolContactsModel.NotCoolContactsBean;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotCoolContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


  /**
   * View types returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder.
   */
  private final int BANNER_TYPE = 1;
  private final int NUMBER_TYPE = 2;
  private final Context applicationContext;
  private LayoutInflater inflater;
  /**
   * Inserted into each row's reward text; it stays empty until setData supplies a value.
   */
  private String cool_amount = "";
  private SparseBooleanArray sparseBooleanArray;
  private SparseBooleanArray sparseBooleanArray_flter;
  private List<NotCoolContactsBean> list = new ArrayList<>();
  /**
   * Selected phone numbers in the order they were picked. getContactsList returns this same list,
   * so the caller sees later changes and the clearing done by setData.
   */
  private ArrayList<String> numbers_list = new ArrayList<>();
  /**
   * The rows the adapter counts and binds. It is the same object as list after setData or an empty
   * query, and a filtered subset otherwise.
   */
  private List<NotCoolContactsBean> contactListFiltered = new ArrayList<>();

  /**
   * Holds an entry only for selected contacts; a null lookup means unselected. Lookups depend on
   * the model's equals and hashCode.
   */
  private HashMap<CoolContactsModel.NotCoolContactsBean, Boolean> checked_map = new HashMap<>();
  private onOperationDoneListner listner;

  public NotCoolContactsAdapter(Context applicationContext, onOperationDoneListner listner) {
    this.applicationContext = applicationContext;
    this.listner = listner;
    sparseBooleanArray = new SparseBooleanArray();
    sparseBooleanArray_flter = new SparseBooleanArray();


  }

  /**
   * Length checks use the trimmed text, but the prefix and pattern checks use the raw text.
   * Trimmed lengths of 10 to 12 pass only if Patterns.PHONE matches. Length 13 passes only with a
   * "+91" prefix. Example: "9876543210" (10 characters) goes to the pattern check, "+919876543210"
   * (13) passes on its prefix, and "12345" fails on length.
   */
  private boolean isValidMobile(String phone) {
    if (phone.trim().length() < 10) return false;
    if (phone.trim().length() > 13) return false;
    if (phone.trim().length() == 13) {
      if (phone.startsWith("+91")) return true;
      return false;
    }
    return Patterns.PHONE.matcher(phone).matches();

  }

  public ArrayList<String> getContactsList() {
    return numbers_list;
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      public FilterResults performFiltering(CharSequence charSequence) {
        // charSequence must be non-null, or toString throws before any filtering happens.
        String charString = charSequence.toString();
        List<NotCoolContactsBean> result;
        if (charString.isEmpty()) {
          // An empty query restores the full list itself, not a copy.
          result = list;
          sparseBooleanArray_flter = sparseBooleanArray;
        } else {
          List<NotCoolContactsBean> filteredList = new ArrayList<>();

          LogHelper.logMessage(" coolcontacts >>>   ",charString ,"non");
          for (CoolContactsModel.NotCoolContactsBean name : list) {
            // Name matching ignores case, but the number test uses the raw query. So "ra" matches
            // names such as "Rahul" or "Kiran", and "98" matches any number containing those
            // digits.
            if (name.getName().toLowerCase().contains(charString.toLowerCase()) || name.getPhoneNumber().contains(charSequence)) {
              HelperKt.logcat("non", " name matching >>>   " + name.getName().toLowerCase() + "       ==    " + charString.toLowerCase());
              filteredList.add(name);
            }
          }
          HelperKt.logcat("adapter ", "size >>   " + filteredList.size());
          result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
      }

      @Override
      public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        HelperKt.logcat("adapter ", "publishResults  called");
        // Filter delivers results on the UI thread. The cast relies on performFiltering always
        // storing a List of contacts in values.
        contactListFiltered = (List<NotCoolContactsBean>) filterResults.values;

        notifyDataSetChanged();

      }
    };

  }

  @Override
  public int getItemCount() {
    // Positions index contactListFiltered, not list, so every lookup by position follows the
    // current filter.
    return contactListFiltered.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A contact named "add banner" in any letter case becomes a banner row; getName must be
    // non-null here.
    if (contactListFiltered.get(position).getName().equalsIgnoreCase("add banner")) return BANNER_TYPE;
    else return NUMBER_TYPE;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

    // Banner rows carry no data and are shown exactly as inflated.
    if (holder.getItemViewType() == BANNER_TYPE) {
      return;
    }

    final NotCoolContactsBean model = contactListFiltered.get(position);
    NumberViewHolder numberViewHolder = (NumberViewHolder) holder;
    numberViewHolder.name.setText(model.getName());
    numberViewHolder.phone.setText(model.getPhoneNumber());
    // With cool_amount "100" the label reads "Get ₹100 EMECash".
    numberViewHolder.ref_amount.setText("Get ₹" + cool_amount + " EMECash");

    holder.itemView.setOnClickListener(new CoolOnClickListner() {
      @Override
      public void onOneClick(View v) {

        // A tap on the row toggles selection. An unselected contact with a valid number not yet in
        // numbers_list is added to both collections. If another contact with the same number is
        // already selected, nothing changes. An invalid number only shows a toast. A selected
        // contact is removed from both. The listener hears about every case, and the full redraw
        // refreshes every checkbox.
        if (checked_map.get(model) == null) {

          if (isValidMobile(model.getPhoneNumber())) {
            if (!numbers_list.contains(model.getPhoneNumber())) {
              numbers_list.add(model.getPhoneNumber());
              checked_map.put(model, true);

            }
          } else
            Helper.showToast(applicationContext, "Not a valid phone number to invite");
        } else {
          checked_map.remove(model);
          if (numbers_list.contains(model.getPhoneNumber())) numbers_list.remove(model.getPhoneNumber());
        }
        // getAdapterPosition is read at tap time, so it gives the row's current position.
        // numbers_list is passed by reference, not copied.
        listner.onMultipleInvited(model, holder.getAdapterPosition(), numbers_list);
        notifyDataSetChanged();
      }
    });


    numberViewHolder.invite.setOnClickListener(new CoolOnClickListner() {
      @Override
      public void onOneClick(View v) {
        // The invite button reports only this contact and leaves the selection unchanged.
        listner.onSingleInvited(model, holder.getAdapterPosition());
      }
    });

    numberViewHolder.image.setOnClickListener(new CoolOnClickListner() {
      @Override
      public void onOneClick(View v) {
        listner.onBannerClicked(model, holder.getAdapterPosition(), numbers_list);
      }
    });


    // This listener is set after the onBannerClicked one on the same view. So a tap on the
    // checkbox image runs this toggle, which follows the same rules as a tap on the row.
    numberViewHolder.image.setOnClickListener(new CoolOnClickListner() {
      @Override
      public void onOneClick(View v) {
        if (checked_map.get(model) == null) {

          if (isValidMobile(model.getPhoneNumber())) {
            if (!numbers_list.contains(model.getPhoneNumber())) {
              numbers_list.add(model.getPhoneNumber());
              checked_map.put(model, true);

            }
          } else
            Helper.showToast(applicationContext, "Not a valid phone number to invite");
        } else {
          checked_map.remove(model);
          if (numbers_list.contains(model.getPhoneNumber())) numbers_list.remove(model.getPhoneNumber());
        }
        listner.onMultipleInvited(model, holder.getAdapterPosition(), numbers_list);
        notifyDataSetChanged();
      }
    });


    // The checkbox picture is set on every bind, because a recycled holder may still show another
    // contact's state.
    if (checked_map.get(model) == null) {
      numberViewHolder.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.checkbox_border));
    } else {
      numberViewHolder.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.checkbox_active_new));
    }


  }


  @Override
  public
  @NonNull
  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (inflater == null) {
      inflater = LayoutInflater.from(parent.getContext());
    }
    // Any view type other than BANNER_TYPE gets the contact layout.
    if (viewType == BANNER_TYPE) {
      View view = inflater.inflate(R.layout.banner_item, parent, false);
      return new BannerViewHolder(view);
    } else {
      View view = inflater.inflate(R.layout.phone_item_non_cool, parent, false);
      return new NumberViewHolder(view);
    }
  }

  /**
   * Replacing the data clears every selection, which also empties the list returned earlier by
   * getContactsList. The visible rows are reset to the full list, so any active query no longer
   * applies until the filter runs again.
   */
  public void setData(List<NotCoolContactsBean> list, String cool_amount) {
    this.list = list;
    this.contactListFiltered = list;
    this.checked_map.clear();
    this.numbers_list.clear();
    this.cool_amount = cool_amount;
    notifyDataSetChanged();
  }

  /**
   * Callbacks from row taps. position is the adapter position at tap time, which RecyclerView
   * reports as NO_POSITION while the row is being removed.
   */
  public interface onOperationDoneListner {

    void onMultipleInvited(NotCoolContactsBean notCoolContactsBean, int position, ArrayList<String> numbers);

    void onSingleInvited(NotCoolContactsBean notCoolContactsBean, int position);

    void onBannerClicked(NotCoolContactsBean notCoolContactsBean, int position, ArrayList<String> numbers);


  }

  public class BannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner_image)
    public ImageView banner_image;

    public BannerViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Contact row: image is the selection checkbox, invite starts a single invite, and ref_amount
   * shows the reward text.
   */
  public class NumberViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.name)
    public PlayFairTextView name;
    @BindView(R.id.phone)
    public BodyTextview phone;
    @BindView(R.id.invite)
    public BodyTextview invite;
    @BindView(R.id.ref_amount)
    public BodyTextViewLight ref_amount;

    public NumberViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }


}
