package com.talravio.emeapp.views.Fragments;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.ProductListingModel;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProductListingFragment extends Fragment implements NetworkListener {

    @BindView(R.id.product_recy)
    public RecyclerView product_recy;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;
    @BindView(R.id.fab_lens_pref)
    public CoordinatorLayout fab_lens_pref;
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;

    public List<ProductListingModel.DataBean> list = new ArrayList<>();
    private String tag = "ProductListingFragment";
    private ProductListingAdapter productListingAdapter;
    private ProductListingModel productListingModel;

    private void parseResponse(ProductListingModel productListingModel) {
        HelperKt.logcat(tag, " parseResponse ProductListingModel " + productListingModel);
        stopShimmerEffect();
        this.productListingModel = productListingModel;
        // Only status 2000 fills the grid. Any other status shows the error view. In both cases
        // the lens-pref button is hidden, and filters and the event are still requested.
        if (productListingModel.getStatus() == 2000) {
                if (!this.productListingModel.getData().isEmpty()) {
                    list.clear();
                    // After the clear, list points to the model's data list. The insertions below
                    // act on that list.
                    list = this.productListingModel.getData();


                    HelperKt.logcat(tag, "Utils.getLensPrefences(getActivity()) value " + Utils.getLensPrefences(getActivity()));

                    // The duplicated items are added only when no lens preference is stored, which
                    // is the empty string.
                    if (Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            if (this.productListingModel.getData().size() >= 4) {
                                // The guard is size >= 4, but inserting at index 5 needs size >=
                                // 5. With a size of exactly 4, add throws and the catch below
                                // swallows it. A size of 5 appends the copy at the end. With 20
                                // items, item 4 is duplicated at index 5, and the list grows to 21
                                // before the next check.
                                list.add(5, this.productListingModel.getData().get(4));
                            }
                            // The size is read again after the first insertion. If both lists are
                            // the same object, that insertion has already raised the count by one.
                            if (this.productListingModel.getData().size() >= 16) {
                                // The same offset pattern applies here: the copy of item 16 goes
                                // in at index 17. A size of 16 throws and is caught, which leaves
                                // the first insertion in place.
                                list.add(17, this.productListingModel.getData().get(16));
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }

                    // gridViewModelArrayList must already be created before a response arrives. It
                    // is cleared rather than replaced, so the adapter can keep the same list
                    // instance.
                    gridViewModelArrayList.clear();
                    ArrayList<ProductListingModel.InlineBanner> inlineBannerArrayList = new ArrayList<>();

                    int forKey = 0;
                    String img_url = "";
                    // When there are no inline banners, gridViewModelArrayList stays empty after
                    // the clear above. The adapter is then given an empty list even though data
                    // was non-empty.
                    if (this.productListingModel.getInlineBanners() != null) {
                        String url = "";
                        for (int currpos = 0; currpos < this.productListingModel.getData().size(); currpos++) {

                            // All banner keys are scanned for every product. For n products and k
                            // banners this is n*k checks, and each item compares against every key
                            // on every pass.
                            Set<String> keyset = this.productListingModel.getInlineBanners().keySet();
                            for (String key : keyset) {
                                // Integer.parseInt throws NumberFormatException for any
                                // non-numeric key. Only IndexOutOfBoundsException is caught below,
                                // so every banner key must be a decimal integer string.
                                if (currpos == Integer.parseInt(key)) {

                                    // img_url and url are declared outside the loop and never
                                    // cleared. After the first matching banner, every later item
                                    // carries that banner's image and redirect URL until another
                                    // key matches.
                                    img_url = this.productListingModel.getInlineBanners().get(key).getImg_url();
                                    url = this.productListingModel.getInlineBanners().get(key).getRedirect_url();

                                }


                                // This reads the preference through the application context, while
                                // the check above uses getActivity(). Both are expected to refer
                                // to the same stored value.
                                if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                    HelperKt.logcat(tag, "Utils.getLensPrefences is empty");

                                    // getData() is non-empty at this point, so reading item 0
                                    // cannot go out of range. The check assumes the whole list
                                    // shares item 0's prime category. A null category would throw
                                    // here.
                                    if (this.productListingModel.getData().get(0).getPrimeCategory().equals("eyeglasses")) {
                                        HelperKt.logcat(tag, "getPrimeCategory() equals eyeglasses");
                                        if (currpos == Integer.parseInt(key)) {
                                            // For eyeglasses with no lens preference, the pair is
                                            // emitted one position after the banner key. For
                                            // example, key "3" makes forKey 4, so the doubled
                                            // entry appears at item 4 instead of item 3.
                                            forKey = Integer.parseInt(key) + 1;
                                            inlineBannerArrayList.add(this.productListingModel.getInlineBanners().get(key));
                                        }

                                    } else {
                                        HelperKt.logcat(tag, "getPrimeCategory() not equals eyeglasses");
                                        if (currpos == Integer.parseInt(key)) {
                                            forKey = Integer.parseInt(key);
                                            inlineBannerArrayList.add(this.productListingModel.getInlineBanners().get(key));
                                        }
                                    }
                                } else {
                                    HelperKt.logcat(tag, "Utils.getLensPrefences not empty");
                                    if (currpos == Integer.parseInt(key)) {
                                        forKey = Integer.parseInt(key);
                                        inlineBannerArrayList.add(this.productListingModel.getInlineBanners().get(key));
                                    }
                                }

                            }
                            HelperKt.logcat(tag, "forKey value " + forKey + " curr pos " + currpos);
                            try {
                                // At a banner position the item is added twice: first with view type 0, then with view type 1.
                                if (currpos == forKey && forKey > 0) {

                                    // This copy uses view type 0 and carries the current banner's
                                    // img_url and url. It is followed at once by the same product
                                    // with view type 1.
                                    gridViewModelArrayList.add(new ProductListingModel.DataBean(this.productListingModel.getData().get(currpos).getFrameColor(),
                                            this.productListingModel.getData().get(currpos).getPrimeCategory(), this.productListingModel.getData().get(currpos).getRank(), this.productListingModel.getData().get(currpos).getQty(),
                                            this.productListingModel.getData().get(currpos).getLensColor(), this.productListingModel.getData().get(currpos).getId(),
                                            0, this.productListingModel.getData().get(currpos).getSize(), this.productListingModel.getData().get(currpos).getSkuid(), this.productListingModel.getData().get(currpos).getStyle(),
                                            this.productListingModel.getData().get(currpos).getDimensions(), this.productListingModel.getData().get(currpos).getStyleAlias(), this.productListingModel.getData().get(currpos).getShortDes(),
                                            this.productListingModel.getData().get(currpos).getType(), this.productListingModel.getData().get(currpos).getBrand(), this.productListingModel.getData().get(currpos).getPrice(),
                                            this.productListingModel.getData().get(currpos).getMaterial(), this.productListingModel.getData().get(currpos).getBrandAlias(), this.productListingModel.getData().get(currpos).getTypeAlias(),
                                            this.productListingModel.getData().get(currpos).getListprice(), this.productListingModel.getData().get(currpos).getName(), this.productListingModel.getData().get(currpos).getGender(),
                                            this.productListingModel.getData().get(currpos).getShape(), this.productListingModel.getData().get(currpos).getWithCoolCash(), this.productListingModel.getData().get(currpos).getImg3(),
                                            this.productListingModel.getData().get(currpos).getImg2(), this.productListingModel.getData().get(currpos).getImg1(), this.productListingModel.getData().get(currpos).getColors(),
                                            this.productListingModel.getData().get(currpos).getShortDescription(), this.productListingModel.getData().get(currpos).getRating(), this.productListingModel.getData().get(currpos).getRating_count(),
                                            this.productListingModel.getData().get(currpos).getAvailable_with_power(), this.productListingModel.getData().get(currpos).getWhich_selected(),
                                            this.productListingModel.getData().get(currpos).isVtoEnabled(), this.productListingModel.getData().get(currpos).isNewProduct(), this.productListingModel.getData().get(currpos).getLensText(),
                                            this.productListingModel.getData().get(currpos).getSellingPrice(), this.productListingModel.getData().get(currpos).getLowestLensPrice(), this.productListingModel.getData().get(currpos).getLowestSellingPrice(),
                                            this.productListingModel.getData().get(currpos).getBlink_lowest_selling_price(), this.productListingModel.getData().get(currpos).getSecondaryCategory(), img_url, url));

                                    // This is the view-type-1 twin of the entry above. It keeps
                                    // one grid slot per product next to the banner slot.
                                    gridViewModelArrayList.add(new ProductListingModel.DataBean(this.productListingModel.getData().get(currpos).getFrameColor(),
                                            this.productListingModel.getData().get(currpos).getPrimeCategory(), this.productListingModel.getData().get(currpos).getRank(), this.productListingModel.getData().get(currpos).getQty(),
                                            this.productListingModel.getData().get(currpos).getLensColor(), this.productListingModel.getData().get(currpos).getId(),
                                            1, this.productListingModel.getData().get(currpos).getSize(), this.productListingModel.getData().get(currpos).getSkuid(), this.productListingModel.getData().get(currpos).getStyle(),
                                            this.productListingModel.getData().get(currpos).getDimensions(), this.productListingModel.getData().get(currpos).getStyleAlias(), this.productListingModel.getData().get(currpos).getShortDes(),
                                            this.productListingModel.getData().get(currpos).getType(), this.productListingModel.getData().get(currpos).getBrand(), this.productListingModel.getData().get(currpos).getPrice(),
                                            this.productListingModel.getData().get(currpos).getMaterial(), this.productListingModel.getData().get(currpos).getBrandAlias(), this.productListingModel.getData().get(currpos).getTypeAlias(),
                                            this.productListingModel.getData().get(currpos).getListprice(), this.productListingModel.getData().get(currpos).getName(), this.productListingModel.getData().get(currpos).getGender(),
                                            this.productListingModel.getData().get(currpos).getShape(), this.productListingModel.getData().get(currpos).getWithCoolCash(), this.productListingModel.getData().get(currpos).getImg3(),
                                            this.productListingModel.getData().get(currpos).getImg2(), this.productListingModel.getData().get(currpos).getImg1(), this.productListingModel.getData().get(currpos).getColors(),
                                            this.productListingModel.getData().get(currpos).getShortDescription(), this.productListingModel.getData().get(currpos).getRating(), this.productListingModel.getData().get(currpos).getRating_count(),
                                            this.productListingModel.getData().get(currpos).getAvailable_with_power(), this.productListingModel.getData().get(currpos).getWhich_selected(),
                                            this.productListingModel.getData().get(currpos).isVtoEnabled(), this.productListingModel.getData().get(currpos).isNewProduct(), this.productListingModel.getData().get(currpos).getLensText(),
                                            this.productListingModel.getData().get(currpos).getSellingPrice(), this.productListingModel.getData().get(currpos).getLowestLensPrice(), this.productListingModel.getData().get(currpos).getLowestSellingPrice(),
                                            this.productListingModel.getData().get(currpos).getBlink_lowest_selling_price(), this.productListingModel.getData().get(currpos).getSecondaryCategory(), img_url, url));


                                } else {
                                    // A regular product row uses view type 1. img_url and url may
                                    // still hold the values from an earlier banner.
                                    gridViewModelArrayList.add(new ProductListingModel.DataBean(this.productListingModel.getData().get(currpos).getFrameColor(),
                                            this.productListingModel.getData().get(currpos).getPrimeCategory(), this.productListingModel.getData().get(currpos).getRank(), this.productListingModel.getData().get(currpos).getQty(),
                                            this.productListingModel.getData().get(currpos).getLensColor(), this.productListingModel.getData().get(currpos).getId(),
                                            1, this.productListingModel.getData().get(currpos).getSize(), this.productListingModel.getData().get(currpos).getSkuid(), this.productListingModel.getData().get(currpos).getStyle(),
                                            this.productListingModel.getData().get(currpos).getDimensions(), this.productListingModel.getData().get(currpos).getStyleAlias(), this.productListingModel.getData().get(currpos).getShortDes(),
                                            this.productListingModel.getData().get(currpos).getType(), this.productListingModel.getData().get(currpos).getBrand(), this.productListingModel.getData().get(currpos).getPrice(),
                                            this.productListingModel.getData().get(currpos).getMaterial(), this.productListingModel.getData().get(currpos).getBrandAlias(), this.productListingModel.getData().get(currpos).getTypeAlias(),
                                            this.productListingModel.getData().get(currpos).getListprice(), this.productListingModel.getData().get(currpos).getName(), this.productListingModel.getData().get(currpos).getGender(),
                                            this.productListingModel.getData().get(currpos).getShape(), this.productListingModel.getData().get(currpos).getWithCoolCash(), this.productListingModel.getData().get(currpos).getImg3(),
                                            this.productListingModel.getData().get(currpos).getImg2(), this.productListingModel.getData().get(currpos).getImg1(), this.productListingModel.getData().get(currpos).getColors(),
                                            this.productListingModel.getData().get(currpos).getShortDescription(), this.productListingModel.getData().get(currpos).getRating(), this.productListingModel.getData().get(currpos).getRating_count(),
                                            this.productListingModel.getData().get(currpos).getAvailable_with_power(), this.productListingModel.getData().get(currpos).getWhich_selected(),
                                            this.productListingModel.getData().get(currpos).isVtoEnabled(), this.productListingModel.getData().get(currpos).isNewProduct(), this.productListingModel.getData().get(currpos).getLensText(),
                                            this.productListingModel.getData().get(currpos).getSellingPrice(), this.productListingModel.getData().get(currpos).getLowestLensPrice(), this.productListingModel.getData().get(currpos).getLowestSellingPrice(),
                                            this.productListingModel.getData().get(currpos).getBlink_lowest_selling_price(), this.productListingModel.getData().get(currpos).getSecondaryCategory(), img_url, url));

                                }
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The flattened rows and the raw banner map go to the adapter together. The
                    // banner map may be null when no banners were returned.
                    productListingAdapter.setData(gridViewModelArrayList);
                    productListingAdapter.newsetData(this.productListingModel.getInlineBanners());
                    error_parent.setVisibility(View.GONE);
                    product_recy.setVisibility(View.VISIBLE);

                } else {
                    error_parent.setVisibility(View.VISIBLE);
                    product_recy.setVisibility(View.GONE);
                }
        } else {
            error_parent.setVisibility(View.VISIBLE);
            product_recy.setVisibility(View.GONE);
        }
        // This runs on success, on an empty result and on an error status alike.
        fab_lens_pref.setVisibility(View.GONE);
        getFilters();
        // This runs after the views are updated, using the model stored in the field on this pass.
        logEvent(this.productListingModel);
    }

    /**
     * Shape listings share the common parse. They differ only in which filters they load
     * afterwards.
     */
    private void parseResponseShape(String response) {

        parseListingResponseGlobal(response);

        getFiltersForShape();

    }

    private void parseResponseShapeBAsed(String response) {

        parseListingResponseGlobal(response);

        getFiltersForShapeBsed();

    }

    private void parseResponseKids(String response) {

        parseListingResponseGlobal(response);

        getFiltersKids();

    }

    /**
     * Results after an inline filter go through the after-filter parse rather than the global one.
     * The inline-filter set is loaded next.
     */
    private void parseResponseAfterInlineFilter(String response) {

        parseListingResponseAfterFilter(response);

        getFiltersForInlineFilter();

    }



}
