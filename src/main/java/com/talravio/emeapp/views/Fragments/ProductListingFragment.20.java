package com.talravio.emeapp.views.Fragments;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.ProductListingModel;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListingFragment extends Fragment implements NetworkListener {


    @BindView(R.id.product_recy)
    public RecyclerView product_recy;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;

    private JSONObject jsonObject = null;

    private ProductListingAdapter productListingAdapter;

    private ProductListingModel productListingModel;


    public String collectionUrl = "";
    public List<ProductListingModel.DataBean> list = new ArrayList<>();

    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;


    /**
     * Handles a product listing response body. It fills gridViewModelArrayList with one row per
     * product, plus an extra row where an inline banner is keyed to that product's index, then
     * updates the adapter and toggles the list or error view.
     */
    private void parseListingResponseGlobal(String message) {
        stopShimmerEffect();
        productListingModel = Helper.getGsonObject().fromJson(message, ProductListingModel.class);
        // Only status 2000 with a non-empty data list shows the grid. Every other response shows
        // the error layout.
        if (productListingModel.getStatus() == 2000) {
            if (!productListingModel.getData().isEmpty()) {

                // The inserts below only happen when no lens preference is saved. list is never
                // cleared here, so each call can add more entries.
                if(Utils.getLensPrefences(getActivity()).equals(""))
                {
                    try {

                        // The indexes inserted at (5 and 17) are one past the indexes read from (4
                        // and 16). With exactly 4 or exactly 16 items the get call throws, and the
                        // catch below swallows it.
                        if (productListingModel.getData().size() >= 4)
                            list.add(5, productListingModel.getData().get(4));
                        if (productListingModel.getData().size() >= 16)
                            list.add(17, productListingModel.getData().get(16));

                    } catch (IndexOutOfBoundsException i) {
                        i.printStackTrace();
                    }
                }


                // The grid is rebuilt from scratch on every response. The field must already be
                // non-null, because it is never created in this class.
                gridViewModelArrayList.clear();

                ArrayList<ProductListingModel.InlineBanner> productListingModelList = new ArrayList<>();

                // i holds the index of the last banner match, and it stays set for the rest of the
                // loop.
                int i = 0;
                // img and url are never reset. Once a banner matches, every later product row
                // carries that banner's image and link until another banner matches.
                String img = "";
                String url = "";


                // With no inline banners the loop is skipped and the grid stays empty, even though
                // the adapter is still updated below.
                if (productListingModel.getInlineBanners() != null)
                    for (int data = 0; data < productListingModel.getData().size(); data++) {
                        for (String customInlineBannerModelList : productListingModel.getInlineBanners().keySet()) {


                            // Every banner key must parse as an integer. A key that does not
                            // throws NumberFormatException, which no catch here handles.
                            if (data == Integer.parseInt(customInlineBannerModelList)) {
                                img = productListingModel.getInlineBanners().get(customInlineBannerModelList).getImg_url();
                                url = productListingModel.getInlineBanners().get(customInlineBannerModelList).getRedirect_url();


                            }
                            try {

                                // jsonObject is only read when collectionUrl is not
                                // "computer-glasses", and it must be non-null by then. A missing
                                // "type_of_glass" key throws JSONException, which skips this key's
                                // banner.
                                if (collectionUrl.equals("computer-glasses") ||  jsonObject.getString("type_of_glass").equals("sunglasses"))
                                {
                                    if (data == Integer.parseInt(customInlineBannerModelList)) {
                                        i = Integer.parseInt(customInlineBannerModelList);


                                        productListingModelList.add(productListingModel.getInlineBanners().get(customInlineBannerModelList));
                                    }

                                }else if(Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals(""))
                                {
                                    // Without a lens preference the banner row sits one position further down
                                    if (data == Integer.parseInt(customInlineBannerModelList)) {
                                        // The +1 only applies when no lens preference is saved,
                                        // i.e. in the same case where two extra products were
                                        // inserted into list above.
                                        i = Integer.parseInt(customInlineBannerModelList) + 1;


                                        productListingModelList.add(productListingModel.getInlineBanners().get(customInlineBannerModelList));
                                    }

                                }
                                else {
                                    if (data == Integer.parseInt(customInlineBannerModelList)) {
                                        i = Integer.parseInt(customInlineBannerModelList);
                                        productListingModelList.add(productListingModel.getInlineBanners().get(customInlineBannerModelList));
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        try {


                            // With banner keys "3" and "7", data 3 and data 7 each produce two
                            // rows and every other product one row. Key "0" never gets a pair
                            // because of the i > 0 check.
                            if (data == i && i > 0) {


                                // The seventh argument separates the two rows built for a banner
                                // position: 0 for the first, 1 for the second. Single rows also
                                // use 1.
                                ProductListingModel.DataBean gridViewModelLeft = new ProductListingModel.DataBean(productListingModel.getData().get(data).getFrameColor(),
                                        productListingModel.getData().get(data).getPrimeCategory(), productListingModel.getData().get(data).getRank(),
                                        productListingModel.getData().get(data).getQty(), productListingModel.getData().get(data).getLensColor(), productListingModel.getData().get(data).getId(), 0
                                        , productListingModel.getData().get(data).getSize(), productListingModel.getData().get(data).getSkuid(),
                                        productListingModel.getData().get(data).getStyle(), productListingModel.getData().get(data).getDimensions(), productListingModel.getData().get(data).getStyleAlias(),
                                        productListingModel.getData().get(data).getShortDes(), productListingModel.getData().get(data).getType(), productListingModel.getData().get(data).getBrand(),
                                        productListingModel.getData().get(data).getPrice(), productListingModel.getData().get(data).getMaterial(), productListingModel.getData().get(data).getBrandAlias(), productListingModel.getData().get(data).getTypeAlias(), productListingModel.getData().get(data).getListprice(), productListingModel.getData().get(data).getName(), productListingModel.getData().get(data).getGender(), productListingModel.getData().get(data).getShape(), productListingModel.getData().get(data).getWithCoolCash(), productListingModel.getData().get(data).getImg3(), productListingModel.getData().get(data).getImg2(), productListingModel.getData().get(data).getImg1(), productListingModel.getData().get(data).getColors(), productListingModel.getData().get(data).getShortDescription(), productListingModel.getData().get(data).getRating(), productListingModel.getData().get(data).getRating_count(), productListingModel.getData().get(data).getAvailable_with_power(), productListingModel.getData().get(data).getWhich_selected(), productListingModel.getData().get(data).isVtoEnabled(), productListingModel.getData().get(data).isNewProduct(), productListingModel.getData().get(data).getLensText(), productListingModel.getData().get(data).getSellingPrice(), productListingModel.getData().get(data).getLowestLensPrice(), productListingModel.getData().get(data).getLowestSellingPrice(), productListingModel.getData().get(data).getBlink_lowest_selling_price(),
                                        productListingModel.getData().get(data).getSecondaryCategory(), img, url);

                                gridViewModelArrayList.add(gridViewModelLeft);

                                ProductListingModel.DataBean gridViewModelRight = new ProductListingModel.DataBean(productListingModel.getData().get(data).getFrameColor(),
                                        productListingModel.getData().get(data).getPrimeCategory(), productListingModel.getData().get(data).getRank(),
                                        productListingModel.getData().get(data).getQty(), productListingModel.getData().get(data).getLensColor(), productListingModel.getData().get(data).getId(), 1
                                        , productListingModel.getData().get(data).getSize(), productListingModel.getData().get(data).getSkuid(),
                                        productListingModel.getData().get(data).getStyle(), productListingModel.getData().get(data).getDimensions(), productListingModel.getData().get(data).getStyleAlias(),
                                        productListingModel.getData().get(data).getShortDes(), productListingModel.getData().get(data).getType(), productListingModel.getData().get(data).getBrand(),
                                        productListingModel.getData().get(data).getPrice(), productListingModel.getData().get(data).getMaterial(), productListingModel.getData().get(data).getBrandAlias(), productListingModel.getData().get(data).getTypeAlias(), productListingModel.getData().get(data).getListprice(), productListingModel.getData().get(data).getName(), productListingModel.getData().get(data).getGender(), productListingModel.getData().get(data).getShape(), productListingModel.getData().get(data).getWithCoolCash(), productListingModel.getData().get(data).getImg3(), productListingModel.getData().get(data).getImg2(), productListingModel.getData().get(data).getImg1(), productListingModel.getData().get(data).getColors(), productListingModel.getData().get(data).getShortDescription(), productListingModel.getData().get(data).getRating(), productListingModel.getData().get(data).getRating_count(), productListingModel.getData().get(data).getAvailable_with_power(), productListingModel.getData().get(data).getWhich_selected(), productListingModel.getData().get(data).isVtoEnabled(), productListingModel.getData().get(data).isNewProduct(), productListingModel.getData().get(data).getLensText(), productListingModel.getData().get(data).getSellingPrice(), productListingModel.getData().get(data).getLowestLensPrice(), productListingModel.getData().get(data).getLowestSellingPrice(), productListingModel.getData().get(data).getBlink_lowest_selling_price(),
                                        productListingModel.getData().get(data).getSecondaryCategory(), img, url);









                                gridViewModelArrayList.add(gridViewModelRight);
                            }else {

                                ProductListingModel.DataBean gridViewModelSingle = new ProductListingModel.DataBean(productListingModel.getData().get(data).getFrameColor(),
                                        productListingModel.getData().get(data).getPrimeCategory(), productListingModel.getData().get(data).getRank(),
                                        productListingModel.getData().get(data).getQty(), productListingModel.getData().get(data).getLensColor(), productListingModel.getData().get(data).getId(), 1
                                        , productListingModel.getData().get(data).getSize(), productListingModel.getData().get(data).getSkuid(),
                                        productListingModel.getData().get(data).getStyle(), productListingModel.getData().get(data).getDimensions(), productListingModel.getData().get(data).getStyleAlias(),
                                        productListingModel.getData().get(data).getShortDes(), productListingModel.getData().get(data).getType(), productListingModel.getData().get(data).getBrand(),
                                        productListingModel.getData().get(data).getPrice(), productListingModel.getData().get(data).getMaterial(), productListingModel.getData().get(data).getBrandAlias(), productListingModel.getData().get(data).getTypeAlias(), productListingModel.getData().get(data).getListprice(), productListingModel.getData().get(data).getName(), productListingModel.getData().get(data).getGender(), productListingModel.getData().get(data).getShape(), productListingModel.getData().get(data).getWithCoolCash(), productListingModel.getData().get(data).getImg3(), productListingModel.getData().get(data).getImg2(), productListingModel.getData().get(data).getImg1(), productListingModel.getData().get(data).getColors(), productListingModel.getData().get(data).getShortDescription(), productListingModel.getData().get(data).getRating(), productListingModel.getData().get(data).getRating_count(), productListingModel.getData().get(data).getAvailable_with_power(), productListingModel.getData().get(data).getWhich_selected(), productListingModel.getData().get(data).isVtoEnabled(), productListingModel.getData().get(data).isNewProduct(), productListingModel.getData().get(data).getLensText(), productListingModel.getData().get(data).getSellingPrice(), productListingModel.getData().get(data).getLowestLensPrice(), productListingModel.getData().get(data).getLowestSellingPrice(), productListingModel.getData().get(data).getBlink_lowest_selling_price(),
                                        productListingModel.getData().get(data).getSecondaryCategory(), img, url);







                                gridViewModelArrayList.add(gridViewModelSingle);
                            }
                        }catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } }


                // The rows are set first, then the banner map is passed separately, so the adapter
                // receives both.
                productListingAdapter.setData(gridViewModelArrayList);


                productListingAdapter.newsetData(productListingModel.getInlineBanners());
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

        // This is called on every path, including error responses.
        logEvent(productListingModel);

    }

}
