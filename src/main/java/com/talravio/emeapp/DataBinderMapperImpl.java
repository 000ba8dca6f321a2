/*
 * Chooses the data-binding class for a root view inflated from one of this app's 17 binding
 * layouts. getDataBinder turns the layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag string and builds the matching
 * BindingImpl; layouts outside the table give null. getLayoutId works the other way, from tag
 * string to resource id through InnerLayoutIdLookup, and convertBrIdToString turns a BR field
 * number into its property name through InnerBrLookup. Static initializers fill the three tables
 * when their classes load, and the tables are only read afterwards.
 */
package com.talravio.emeapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.databinding.ActivityLoginBindingImpl;
import com.talravio.emeapp.databinding.ActivityNewProductDetailsBindingImpl;
import com.talravio.emeapp.databinding.ActivityPreviousUploadsBindingImpl;
import com.talravio.emeapp.databinding.ActivityProfileBindingImpl;
import com.talravio.emeapp.databinding.ActivityUploadPrescriptionBindingImpl;
import com.talravio.emeapp.databinding.ContentLoginBindingImpl;
import com.talravio.emeapp.databinding.ContentProductDetailsNewBindingImpl;
import com.talravio.emeapp.databinding.ContentUploadPrescriptionBindingImpl;
import com.talravio.emeapp.databinding.ImagePresLayBindingImpl;
import com.talravio.emeapp.databinding.ItemCardPrescriptionBindingImpl;
import com.talravio.emeapp.databinding.ItemImagePrescriptionBindingImpl;
import com.talravio.emeapp.databinding.ItemSpecTableBindingImpl;
import com.talravio.emeapp.databinding.ItemStoreListBindingImpl;
import com.talravio.emeapp.databinding.SharingLayoutBindingImpl;
import com.talravio.emeapp.databinding.MelriroActivityResultBindingImpl;
import com.talravio.emeapp.databinding.MelriroPdLensesResultLayoutBindingImpl;
import com.talravio.emeapp.databinding.ViewRecentPresBindingImpl;
import com.talravio.emeapp.databinding.ViewRecentPresBindingXhdpiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so a
   * 0 in getDataBinder means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYNEWPRODUCTDETAILS = 2;

  private static final int LAYOUT_ACTIVITYPREVIOUSUPLOADS = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYUPLOADPRESCRIPTION = 5;

  private static final int LAYOUT_CONTENTLOGIN = 6;

  private static final int LAYOUT_CONTENTPRODUCTDETAILSNEW = 7;

  private static final int LAYOUT_CONTENTUPLOADPRESCRIPTION = 8;

  private static final int LAYOUT_IMAGEPRESLAY = 9;

  private static final int LAYOUT_ITEMCARDPRESCRIPTION = 10;

  private static final int LAYOUT_ITEMIMAGEPRESCRIPTION = 11;

  private static final int LAYOUT_ITEMSPECTABLE = 12;

  private static final int LAYOUT_ITEMSTORELIST = 13;

  private static final int LAYOUT_SHARINGLAYOUT = 14;

  /**
   * This constant and the next are keyed to the melriro_ layouts in the static block below and are
   * matched against melriro_ tags.
   */
  private static final int LAYOUT_SIXOVERSIXACTIVITYRESULT = 15;

  private static final int LAYOUT_SIXOVERSIXPDLENSESRESULTLAYOUT = 16;

  private static final int LAYOUT_VIEWRECENTPRES = 17;

  /**
   * Capacity 17 matches the 17 puts below, one per layout. The keys are R.layout ids and the
   * values are the local numbers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each R.layout id appears once here, even for view_recent_pres, which has two tag variants; a
    // repeated key would keep only its later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_product_details, LAYOUT_ACTIVITYNEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_previous_uploads, LAYOUT_ACTIVITYPREVIOUSUPLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_prescription, LAYOUT_ACTIVITYUPLOADPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_login, LAYOUT_CONTENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_product_details_new, LAYOUT_CONTENTPRODUCTDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_upload_prescription, LAYOUT_CONTENTUPLOADPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_pres_lay, LAYOUT_IMAGEPRESLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_prescription, LAYOUT_ITEMCARDPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_prescription, LAYOUT_ITEMIMAGEPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_table, LAYOUT_ITEMSPECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_list, LAYOUT_ITEMSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharing_layout, LAYOUT_SHARINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.melriro_activity_result, LAYOUT_SIXOVERSIXACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.melriro_pd_lenses_result_layout, LAYOUT_SIXOVERSIXPDLENSESRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_pres, LAYOUT_VIEWRECENTPRES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds exactly the one dependency added below, the mapper from the data-binding library's
    // base adapters package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a view inflated from R.layout.item_spec_table gives local number 12 and passes the
    // check below. It must then carry the tag "layout/item_spec_table_0": any other tag throws
    // IllegalArgumentException, and no tag at all throws RuntimeException.
    int localizedLayoutId = 0;
      localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unrelated view without a tag simply yields
      // null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, putting the literal first in equals. When the
      // tag differs, the case throws with the received tag in the message, so a layout never falls
      // through to another case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPRODUCTDETAILS: {
          if ("layout/activity_new_product_details_0".equals(tag)) {
            return new ActivityNewProductDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIOUSUPLOADS: {
          if ("layout/activity_previous_uploads_0".equals(tag)) {
            return new ActivityPreviousUploadsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_previous_uploads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPRESCRIPTION: {
          if ("layout/activity_upload_prescription_0".equals(tag)) {
            return new ActivityUploadPrescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLOGIN: {
          if ("layout/content_login_0".equals(tag)) {
            return new ContentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRODUCTDETAILSNEW: {
          if ("layout/content_product_details_new_0".equals(tag)) {
            return new ContentProductDetailsNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_product_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTUPLOADPRESCRIPTION: {
          if ("layout/content_upload_prescription_0".equals(tag)) {
            return new ContentUploadPrescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_upload_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPRESLAY: {
          if ("layout/image_pres_lay_0".equals(tag)) {
            return new ImagePresLayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_pres_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPRESCRIPTION: {
          if ("layout/item_card_prescription_0".equals(tag)) {
            return new ItemCardPrescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_card_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEPRESCRIPTION: {
          if ("layout/item_image_prescription_0".equals(tag)) {
            return new ItemImagePrescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECTABLE: {
          if ("layout/item_spec_table_0".equals(tag)) {
            return new ItemSpecTableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_spec_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORELIST: {
          if ("layout/item_store_list_0".equals(tag)) {
            return new ItemStoreListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARINGLAYOUT: {
          if ("layout/sharing_layout_0".equals(tag)) {
            return new SharingLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXOVERSIXACTIVITYRESULT: {
          if ("layout/melriro_activity_result_0".equals(tag)) {
            return new MelriroActivityResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for melriro_activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXOVERSIXPDLENSESRESULTLAYOUT: {
          if ("layout/melriro_pd_lenses_result_layout_0".equals(tag)) {
            return new MelriroPdLensesResultLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for melriro_pd_lenses_result_layout is invalid. Received: " + tag);
        }
        // view_recent_pres is the only layout with two tags. The xhdpi tag is tested first and
        // builds ViewRecentPresBindingXhdpiImpl, and the plain tag builds
        // ViewRecentPresBindingImpl; both share one resource id, so the tag alone picks the class.
        case  LAYOUT_VIEWRECENTPRES: {
          if ("layout-xhdpi/view_recent_pres_0".equals(tag)) {
            return new ViewRecentPresBindingXhdpiImpl(bindingComponent, view);
          }
          if ("layout/view_recent_pres_0".equals(tag)) {
            return new ViewRecentPresBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_recent_pres is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layoutId missing from
    // INTERNAL_LAYOUT_ID_LOOKUP; every known layout either returns or throws in its case.
    return null;
  }

  /**
   * Overload for layouts whose bound root is several views. A null or empty array returns null
   * before any lookup, and the first view's tag stands for the whole set.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this method still
      // returns null; its only other effect is the RuntimeException for a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps BR field numbers to bindable property names. Number 0 is "_all", and the rest follow the
   * alphabetical order of the names. The private constructor below keeps the class from being
   * instantiated, so only the static table is used.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 13 equals the entries 0 to 12 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bannerLink");
      sKeys.put(2, "cardValue");
      sKeys.put(3, "profilemodel");
      sKeys.put(4, "recentCardValue");
      sKeys.put(5, "recentImage");
      sKeys.put(6, "recentImagePrescription");
      sKeys.put(7, "recentPresCardValue");
      sKeys.put(8, "recentPresImageValue");
      sKeys.put(9, "selectedCardValue");
      sKeys.put(10, "selectedImagePrescription");
      sKeys.put(11, "shimmerLayout");
      sKeys.put(12, "viewmodel");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It has 18 keys for 17 layouts because both
   * view_recent_pres tags lead to the same id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 18 gives a table of 32 with the default load factor of 0.75, so the
     * 18 entries are stored without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_new_product_details_0", R.layout.activity_new_product_details);
      sKeys.put("layout/activity_previous_uploads_0", R.layout.activity_previous_uploads);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_upload_prescription_0", R.layout.activity_upload_prescription);
      sKeys.put("layout/content_login_0", R.layout.content_login);
      sKeys.put("layout/content_product_details_new_0", R.layout.content_product_details_new);
      sKeys.put("layout/content_upload_prescription_0", R.layout.content_upload_prescription);
      sKeys.put("layout/image_pres_lay_0", R.layout.image_pres_lay);
      sKeys.put("layout/item_card_prescription_0", R.layout.item_card_prescription);
      sKeys.put("layout/item_image_prescription_0", R.layout.item_image_prescription);
      sKeys.put("layout/item_spec_table_0", R.layout.item_spec_table);
      sKeys.put("layout/item_store_list_0", R.layout.item_store_list);
      sKeys.put("layout/sharing_layout_0", R.layout.sharing_layout);
      sKeys.put("layout/melriro_activity_result_0", R.layout.melriro_activity_result);
      sKeys.put("layout/melriro_pd_lenses_result_layout_0", R.layout.melriro_pd_lenses_result_layout);
      sKeys.put("layout-xhdpi/view_recent_pres_0", R.layout.view_recent_pres);
      sKeys.put("layout/view_recent_pres_0", R.layout.view_recent_pres);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
