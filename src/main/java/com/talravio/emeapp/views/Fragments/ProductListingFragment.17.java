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

public class ProductListingFragment extends Fragment implements NetworkListener {
    private ProductListingAdapter productListingAdapter;
    private ProductListingModel productListingModel;
    private String tag = ProductListingFragment.class.getSimpleName();
    public List<ProductListingModel.DataBean> list = new ArrayList<>();
    @BindView(R.id.product_recy)
    public RecyclerView product_recy;
    @BindView(R.id.fab_lens_pref)
    public CoordinatorLayout fab_lens_pref;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;

    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;

    /**
     * Turns a listing response into grid rows. Status 2000 with non-empty data fills the adapter;
     * any other status or empty data shows the error view instead. In every case the
     * lens-preference button is hidden, and getFilters and logEvent run afterwards.
     */
    private void parseComputerGlassBottomSheetResponse(ProductListingModel productListingModel) {
        HelperKt.logcat(tag, " parseResponse ProductListingModel " + productListingModel);


        // Stopped before the status checks so the loading shimmer also ends when the error view is
        // shown.
        stopShimmerEffect();

        this.productListingModel = productListingModel;
        // Only status 2000 counts as a usable listing; every other value goes to the error view.
        if (this.productListingModel.getStatus() == 2000) {
            if (!this.productListingModel.getData().isEmpty()) {
                list.clear();
                list = this.productListingModel.getData();

                HelperKt.logcat(tag, "Utils.getLensPrefences(getActivity()) value " + Utils.getLensPrefences(getActivity()));

                // Without a lens preference, the products at positions 4 and 16 are repeated further down
                if (Utils.getLensPrefences(getActivity()).equals("")) {
                    // An IndexOutOfBoundsException from either insert is caught here. If the first
                    // insert throws, the second is skipped, and the listing still renders.
                    try {
                        // The item read from index 4 goes in at index 5, so it sits right after
                        // its original. With 10 items, the entry at 4 appears at both 4 and 5, and
                        // later entries shift down by one.
                        int position_4 = 5;
                        if (this.productListingModel.getData().size() >= 4) {
                            list.add(position_4, this.productListingModel.getData().get(4));
                        }
                        // This insert runs after the first one, so index 16 is read from the
                        // already shifted list whenever the first insert succeeded.
                        int position_16 = 17;
                        if (this.productListingModel.getData().size() >= 16) {
                            list.add(position_16, this.productListingModel.getData().get(16));
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }


                }
                // Cleared rather than recreated, so the field must already hold a list before this
                // method runs. Rows from an earlier response are dropped.
                gridViewModelArrayList.clear();
                // These values persist across loop iterations. A position with no banner key keeps
                // the urls of the last matched key, and forKey keeps its last value until another
                // key matches.
                String img_url = "";
                String redirect_url = "";
                int forKey = 0;
                List<ProductListingModel.InlineBanner> list_InlineBanner = new ArrayList<>();

                // With no banner map the loop never runs. The adapter then receives an empty grid,
                // but the error view is still hidden.
                if (this.productListingModel.getInlineBanners() != null) {
                    int currentPosition = 0;
                    // Walks the response data by index. It emits one grid row per item, or two
                    // rows at a banner position.
                    while (currentPosition < this.productListingModel.getData().size()) {
                        // Banner keys are grid positions; find the one matching the current position
                        for (String key : this.productListingModel.getInlineBanners().keySet()) {

                            // Keys are parsed as ints on every comparison. A non-numeric key
                            // throws NumberFormatException, which nothing in this method catches.
                            if (currentPosition == Integer.parseInt(key)) {
                                img_url = this.productListingModel.getInlineBanners().get(key).getImg_url();
                                redirect_url = this.productListingModel.getInlineBanners().get(key).getRedirect_url();
                            }
                            // Uses the application context, while the earlier preference check
                            // uses getActivity(); both read the same preference.
                            if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                HelperKt.logcat(tag, "Utils.getLensPrefences is empty");


                                // Only the first item's prime category decides the category branch
                                // for the whole response.
                                if (this.productListingModel.getData().get(0).getPrimeCategory().equals("eyeglasses")) {
                                    HelperKt.logcat(tag, "getPrimeCategory() equals eyeglasses");
                                    if (currentPosition == Integer.parseInt(key)) {
                                        // Odd positions move the banner to the next position
                                        if (currentPosition % 2 != 0) {
                                            // With key 3, forKey becomes 4. Position 3 then yields
                                            // a single row, and position 4 yields the banner pair,
                                            // as long as no later key overwrites forKey first.
                                            forKey = (Integer.parseInt(key) + 1);
                                        } else {
                                            forKey = Integer.parseInt(key);
                                        }
                                        list_InlineBanner.add(this.productListingModel.getInlineBanners().get(key));
                                    }
                                } else {
                                    HelperKt.logcat(tag, "getPrimeCategory() not equals eyeglasses");
                                    if (currentPosition == Integer.parseInt(key)) {
                                        forKey = Integer.parseInt(key);
                                        list_InlineBanner.add(this.productListingModel.getInlineBanners().get(key));
                                    }
                                }
                            } else {
                                HelperKt.logcat(tag, "Utils.getLensPrefences not empty");
                                if (currentPosition == Integer.parseInt(key)) {
                                    forKey = Integer.parseInt(key);
                                    list_InlineBanner.add(this.productListingModel.getInlineBanners().get(key));
                                }
                            }
                        }
                        HelperKt.logcat(tag, "forKey value " + forKey + " curr pos " + currentPosition);
                        try {
                            // At a banner position the item is added twice: once flagged 0, once flagged 1
                            if (currentPosition == forKey && forKey > 0) {
                                // The seventh argument is the flag that tells the two rows apart.
                                // The first row of the pair gets 0; all other rows get 1.
                                ProductListingModel.DataBean banner_grdclas = new ProductListingModel.DataBean(this.productListingModel.getData().get(currentPosition).getFrameColor(),
                                        this.productListingModel.getData().get(currentPosition).getPrimeCategory(),
                                        this.productListingModel.getData().get(currentPosition).getRank(),
                                        this.productListingModel.getData().get(currentPosition).getQty(),
                                        this.productListingModel.getData().get(currentPosition).getLensColor(),
                                        this.productListingModel.getData().get(currentPosition).getId(), 0,
                                        this.productListingModel.getData().get(currentPosition).getSize(),
                                        this.productListingModel.getData().get(currentPosition).getSkuid(),
                                        this.productListingModel.getData().get(currentPosition).getStyle(),
                                        this.productListingModel.getData().get(currentPosition).getDimensions(),
                                        this.productListingModel.getData().get(currentPosition).getStyleAlias(),
                                        this.productListingModel.getData().get(currentPosition).getShortDes(),
                                        this.productListingModel.getData().get(currentPosition).getType(),
                                        this.productListingModel.getData().get(currentPosition).getBrand(),
                                        this.productListingModel.getData().get(currentPosition).getPrice(),
                                        this.productListingModel.getData().get(currentPosition).getMaterial(),
                                        this.productListingModel.getData().get(currentPosition).getBrandAlias(),
                                        this.productListingModel.getData().get(currentPosition).getTypeAlias(),
                                        this.productListingModel.getData().get(currentPosition).getListprice(),
                                        this.productListingModel.getData().get(currentPosition).getName(),
                                        this.productListingModel.getData().get(currentPosition).getGender(),
                                        this.productListingModel.getData().get(currentPosition).getShape(),
                                        this.productListingModel.getData().get(currentPosition).getWithCoolCash(),
                                        this.productListingModel.getData().get(currentPosition).getImg3(),
                                        this.productListingModel.getData().get(currentPosition).getImg2(),
                                        this.productListingModel.getData().get(currentPosition).getImg1(),
                                        this.productListingModel.getData().get(currentPosition).getColors(),
                                        this.productListingModel.getData().get(currentPosition).getShortDescription(),
                                        this.productListingModel.getData().get(currentPosition).getRating(),
                                        this.productListingModel.getData().get(currentPosition).getRating_count(),
                                        this.productListingModel.getData().get(currentPosition).getAvailable_with_power(),
                                        this.productListingModel.getData().get(currentPosition).getWhich_selected(),
                                        this.productListingModel.getData().get(currentPosition).isVtoEnabled(),
                                        this.productListingModel.getData().get(currentPosition).isNewProduct(),
                                        this.productListingModel.getData().get(currentPosition).getLensText(),
                                        this.productListingModel.getData().get(currentPosition).getSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestLensPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getBlink_lowest_selling_price(),
                                        this.productListingModel.getData().get(currentPosition).getSecondaryCategory(),
                                        img_url, redirect_url);
                                gridViewModelArrayList.add(banner_grdclas);
                                // Same item as the row above with flag 1, so a banner position
                                // takes two grid slots, and every later row sits one slot further
                                // on.
                                ProductListingModel.DataBean banner_grdclas_2 = new ProductListingModel.DataBean(this.productListingModel.getData().get(currentPosition).getFrameColor(),
                                        this.productListingModel.getData().get(currentPosition).getPrimeCategory(),
                                        this.productListingModel.getData().get(currentPosition).getRank(),
                                        this.productListingModel.getData().get(currentPosition).getQty(),
                                        this.productListingModel.getData().get(currentPosition).getLensColor(),
                                        this.productListingModel.getData().get(currentPosition).getId(), 1,
                                        this.productListingModel.getData().get(currentPosition).getSize(),
                                        this.productListingModel.getData().get(currentPosition).getSkuid(),
                                        this.productListingModel.getData().get(currentPosition).getStyle(),
                                        this.productListingModel.getData().get(currentPosition).getDimensions(),
                                        this.productListingModel.getData().get(currentPosition).getStyleAlias(),
                                        this.productListingModel.getData().get(currentPosition).getShortDes(),
                                        this.productListingModel.getData().get(currentPosition).getType(),
                                        this.productListingModel.getData().get(currentPosition).getBrand(),
                                        this.productListingModel.getData().get(currentPosition).getPrice(),
                                        this.productListingModel.getData().get(currentPosition).getMaterial(),
                                        this.productListingModel.getData().get(currentPosition).getBrandAlias(),
                                        this.productListingModel.getData().get(currentPosition).getTypeAlias(),
                                        this.productListingModel.getData().get(currentPosition).getListprice(),
                                        this.productListingModel.getData().get(currentPosition).getName(),
                                        this.productListingModel.getData().get(currentPosition).getGender(),
                                        this.productListingModel.getData().get(currentPosition).getShape(),
                                        this.productListingModel.getData().get(currentPosition).getWithCoolCash(),
                                        this.productListingModel.getData().get(currentPosition).getImg3(),
                                        this.productListingModel.getData().get(currentPosition).getImg2(),
                                        this.productListingModel.getData().get(currentPosition).getImg1(),
                                        this.productListingModel.getData().get(currentPosition).getColors(),
                                        this.productListingModel.getData().get(currentPosition).getShortDescription(),
                                        this.productListingModel.getData().get(currentPosition).getRating(),
                                        this.productListingModel.getData().get(currentPosition).getRating_count(),
                                        this.productListingModel.getData().get(currentPosition).getAvailable_with_power(),
                                        this.productListingModel.getData().get(currentPosition).getWhich_selected(),
                                        this.productListingModel.getData().get(currentPosition).isVtoEnabled(),
                                        this.productListingModel.getData().get(currentPosition).isNewProduct(),
                                        this.productListingModel.getData().get(currentPosition).getLensText(),
                                        this.productListingModel.getData().get(currentPosition).getSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestLensPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getBlink_lowest_selling_price(),
                                        this.productListingModel.getData().get(currentPosition).getSecondaryCategory(),
                                        img_url, redirect_url);
                                gridViewModelArrayList.add(banner_grdclas_2);
                            } else {
                                // Ordinary rows also receive img_url and redirect_url, which may
                                // hold values from an earlier banner match.
                                ProductListingModel.DataBean banner_grdclas = new ProductListingModel.DataBean(this.productListingModel.getData().get(currentPosition).getFrameColor(),
                                        this.productListingModel.getData().get(currentPosition).getPrimeCategory(),
                                        this.productListingModel.getData().get(currentPosition).getRank(),
                                        this.productListingModel.getData().get(currentPosition).getQty(),
                                        this.productListingModel.getData().get(currentPosition).getLensColor(),
                                        this.productListingModel.getData().get(currentPosition).getId(), 1,
                                        this.productListingModel.getData().get(currentPosition).getSize(),
                                        this.productListingModel.getData().get(currentPosition).getSkuid(),
                                        this.productListingModel.getData().get(currentPosition).getStyle(),
                                        this.productListingModel.getData().get(currentPosition).getDimensions(),
                                        this.productListingModel.getData().get(currentPosition).getStyleAlias(),
                                        this.productListingModel.getData().get(currentPosition).getShortDes(),
                                        this.productListingModel.getData().get(currentPosition).getType(),
                                        this.productListingModel.getData().get(currentPosition).getBrand(),
                                        this.productListingModel.getData().get(currentPosition).getPrice(),
                                        this.productListingModel.getData().get(currentPosition).getMaterial(),
                                        this.productListingModel.getData().get(currentPosition).getBrandAlias(),
                                        this.productListingModel.getData().get(currentPosition).getTypeAlias(),
                                        this.productListingModel.getData().get(currentPosition).getListprice(),
                                        this.productListingModel.getData().get(currentPosition).getName(),
                                        this.productListingModel.getData().get(currentPosition).getGender(),
                                        this.productListingModel.getData().get(currentPosition).getShape(),
                                        this.productListingModel.getData().get(currentPosition).getWithCoolCash(),
                                        this.productListingModel.getData().get(currentPosition).getImg3(),
                                        this.productListingModel.getData().get(currentPosition).getImg2(),
                                        this.productListingModel.getData().get(currentPosition).getImg1(),
                                        this.productListingModel.getData().get(currentPosition).getColors(),
                                        this.productListingModel.getData().get(currentPosition).getShortDescription(),
                                        this.productListingModel.getData().get(currentPosition).getRating(),
                                        this.productListingModel.getData().get(currentPosition).getRating_count(),
                                        this.productListingModel.getData().get(currentPosition).getAvailable_with_power(),
                                        this.productListingModel.getData().get(currentPosition).getWhich_selected(),
                                        this.productListingModel.getData().get(currentPosition).isVtoEnabled(),
                                        this.productListingModel.getData().get(currentPosition).isNewProduct(),
                                        this.productListingModel.getData().get(currentPosition).getLensText(),
                                        this.productListingModel.getData().get(currentPosition).getSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestLensPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getBlink_lowest_selling_price(),
                                        this.productListingModel.getData().get(currentPosition).getSecondaryCategory(),
                                        img_url, redirect_url);
                                gridViewModelArrayList.add(banner_grdclas);
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }


                        currentPosition++;
                    }
                }
                // The grid rows and the raw banner map are passed in separate calls, and the map
                // goes in unchanged, including any key moved by the odd-position rule.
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

        // Hidden whatever the outcome of the response.
        fab_lens_pref.setVisibility(View.GONE);

        // Runs even after the error view has been shown.
        getFilters();
        logEvent(this.productListingModel);
    }

}
