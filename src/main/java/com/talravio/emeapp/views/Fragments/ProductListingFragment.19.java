package com.talravio.emeapp.views.Fragments;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.ProductListingModel;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

public class ProductListingFragment extends Fragment  implements NetworkListener {
   private ProductListingAdapter productListingAdapter;

    private ProductListingModel productListingModel;

    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;
    @BindView(R.id.product_recy)
    public RecyclerView product_recy;
    public List<ProductListingModel.DataBean> list = new ArrayList<>();

    // Parses the listing response received after a filter is applied and fills the product grid with it.
    private void parseListingResponseAfterFilter(String jsonObject){
       stopShimmerEffect();
        // Every later step reads this model. A status other than 2000, or an empty data list,
        // shows the error view instead of the grid.
        productListingModel= Helper.getGsonObject().fromJson(jsonObject, ProductListingModel.class);
        if(productListingModel.getStatus()==2000){
            if (!productListingModel.getData().isEmpty()) {
                list.clear();
                // This aliases the response's own list, so the inserts below also grow
                // productListingModel.getData(). Every later size check and the banner loop see
                // the extra entries.
                list = productListingModel.getData();
                // Duplicate entries and inline banner rows are only added when no lens preference
                // is stored. With a preference set, each product gets exactly one grid row.
                if(Utils.getLensPrefences(getActivity()).equals("")) {
                    try {
                        // With exactly 4 items, add(5) throws because the index is past the end.
                        // The catch below swallows it. With 5 items, the copy is appended at the
                        // end.
                        if(productListingModel.getData().size()>=4) {
                            list.add(5, productListingModel.getData().get(4));
                        }
                        // This check runs after the first insert, so the size already includes the
                        // copy added at index 5. Item 16 here is the 16th element of the grown
                        // list. Both inserts share one try, so a throw at the first skips the
                        // second.
                        if(productListingModel.getData().size()>=16) {
                            list.add(17, productListingModel.getData().get(16));
                        }

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // When getInlineBanners() is null, the loop is skipped and the adapter gets an
                // empty list even though data was present.
                gridViewModelArrayList.clear();
                ArrayList<ProductListingModel.InlineBanner> inlineBanners = new ArrayList<>();

                // These are never reset inside the loop. Once a banner key matches, every later
                // product carries that banner's image and redirect URL until another key matches.
                String imgurl = "";
                String url = "";
                // This stays 0 when no lens preference is stored, so the two-row branch below
                // never runs in that case.
                int index1=0;
                if (productListingModel.getInlineBanners() != null) {
                    // The bound is re-read each pass and includes any duplicates inserted above.
                    for (int j = 0; j < productListingModel.getData().size(); j++) {
                        for (String key : productListingModel.getInlineBanners().keySet()) {

                            // Banner keys must parse as integers. A non-numeric key throws
                            // NumberFormatException, which nothing here catches, so the whole
                            // parse aborts.
                            if (j == Integer.parseInt(key)) {
                                imgurl = productListingModel.getInlineBanners().get(key).getImg_url();
                                url = productListingModel.getInlineBanners().get(key).getRedirect_url();
                            }

                            if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                if (j == Integer.parseInt(key)) {
                                    // The row after the banner position is marked. With key "3",
                                    // index1 becomes 4, and product 4 is emitted twice at j = 4.
                                    index1=Integer.parseInt(key)+1;
                                    inlineBanners.add(productListingModel.getInlineBanners().get(key));
                                    // This skips the rest of the current key's checks and moves on
                                    // to the next key.
                                    continue;
                                }

                                if (j == Integer.parseInt(key)) {
                                    index1=Integer.parseInt(key);
                                    inlineBanners.add(productListingModel.getInlineBanners().get(key));

                                }
                            }
                        }
                        try {

                            // index1 is only ever key + 1, and the match happens on a later j, not
                            // the one that set it. The index1 > 0 guard keeps the default value
                            // from doubling product 0.
                            if (j == index1 && index1>0) {
                                // This is the first of two rows for the same product. It differs
                                // from the second only in the seventh argument, 0 here and 1
                                // there, which lets the adapter tell the two apart.
                                ProductListingModel.DataBean model1 = new ProductListingModel.DataBean(productListingModel.getData().get(j).getFrameColor(), productListingModel.getData().get(j).getPrimeCategory(), productListingModel.getData().get(j).getRank(), productListingModel.getData().get(j).getQty(), productListingModel.getData().get(j).getLensColor(), productListingModel.getData().get(j).getId(), 0, productListingModel.getData().get(j).getSize(), productListingModel.getData().get(j).getSkuid(), productListingModel.getData().get(j).getStyle(), productListingModel.getData().get(j).getDimensions(), productListingModel.getData().get(j).getStyleAlias(), productListingModel.getData().get(j).getShortDes(), productListingModel.getData().get(j).getType(), productListingModel.getData().get(j).getBrand(), productListingModel.getData().get(j).getPrice(), productListingModel.getData().get(j).getMaterial(), productListingModel.getData().get(j).getBrandAlias(), productListingModel.getData().get(j).getTypeAlias(), productListingModel.getData().get(j).getListprice(), productListingModel.getData().get(j).getName(), productListingModel.getData().get(j).getGender(), productListingModel.getData().get(j).getShape(), productListingModel.getData().get(j).getWithCoolCash(), productListingModel.getData().get(j).getImg3(), productListingModel.getData().get(j).getImg2(), productListingModel.getData().get(j).getImg1(), productListingModel.getData().get(j).getColors(), productListingModel.getData().get(j).getShortDescription(), productListingModel.getData().get(j).getRating(), productListingModel.getData().get(j).getRating_count(), productListingModel.getData().get(j).getAvailable_with_power(), productListingModel.getData().get(j).getWhich_selected(), productListingModel.getData().get(j).isVtoEnabled(), productListingModel.getData().get(j).isNewProduct(), productListingModel.getData().get(j).getLensText(), productListingModel.getData().get(j).getSellingPrice(), productListingModel.getData().get(j).getLowestLensPrice(), productListingModel.getData().get(j).getLowestSellingPrice(), productListingModel.getData().get(j).getBlink_lowest_selling_price(), productListingModel.getData().get(j).getSecondaryCategory(), imgurl, url);
                                gridViewModelArrayList.add(model1);

                                // This is the regular row for the marked product. It is added
                                // right after its 0-flagged twin, so the grid grows by one extra
                                // row per matched banner.
                                ProductListingModel.DataBean model2 = new ProductListingModel.DataBean(productListingModel.getData().get(j).getFrameColor(), productListingModel.getData().get(j).getPrimeCategory(), productListingModel.getData().get(j).getRank(), productListingModel.getData().get(j).getQty(), productListingModel.getData().get(j).getLensColor(), productListingModel.getData().get(j).getId(), 1, productListingModel.getData().get(j).getSize(), productListingModel.getData().get(j).getSkuid(), productListingModel.getData().get(j).getStyle(), productListingModel.getData().get(j).getDimensions(), productListingModel.getData().get(j).getStyleAlias(), productListingModel.getData().get(j).getShortDes(), productListingModel.getData().get(j).getType(), productListingModel.getData().get(j).getBrand(), productListingModel.getData().get(j).getPrice(), productListingModel.getData().get(j).getMaterial(), productListingModel.getData().get(j).getBrandAlias(), productListingModel.getData().get(j).getTypeAlias(), productListingModel.getData().get(j).getListprice(), productListingModel.getData().get(j).getName(), productListingModel.getData().get(j).getGender(), productListingModel.getData().get(j).getShape(), productListingModel.getData().get(j).getWithCoolCash(), productListingModel.getData().get(j).getImg3(), productListingModel.getData().get(j).getImg2(), productListingModel.getData().get(j).getImg1(), productListingModel.getData().get(j).getColors(), productListingModel.getData().get(j).getShortDescription(), productListingModel.getData().get(j).getRating(), productListingModel.getData().get(j).getRating_count(), productListingModel.getData().get(j).getAvailable_with_power(), productListingModel.getData().get(j).getWhich_selected(), productListingModel.getData().get(j).isVtoEnabled(), productListingModel.getData().get(j).isNewProduct(), productListingModel.getData().get(j).getLensText(), productListingModel.getData().get(j).getSellingPrice(), productListingModel.getData().get(j).getLowestLensPrice(), productListingModel.getData().get(j).getLowestSellingPrice(), productListingModel.getData().get(j).getBlink_lowest_selling_price(), productListingModel.getData().get(j).getSecondaryCategory(), imgurl, url);
                                gridViewModelArrayList.add(model2);
                            } else {
                                // This is the normal single row for every product not marked by a
                                // banner. It still carries the most recently matched banner image
                                // and URL.
                                ProductListingModel.DataBean model2 = new ProductListingModel.DataBean(productListingModel.getData().get(j).getFrameColor(), productListingModel.getData().get(j).getPrimeCategory(), productListingModel.getData().get(j).getRank(), productListingModel.getData().get(j).getQty(), productListingModel.getData().get(j).getLensColor(), productListingModel.getData().get(j).getId(), 1, productListingModel.getData().get(j).getSize(), productListingModel.getData().get(j).getSkuid(), productListingModel.getData().get(j).getStyle(), productListingModel.getData().get(j).getDimensions(), productListingModel.getData().get(j).getStyleAlias(), productListingModel.getData().get(j).getShortDes(), productListingModel.getData().get(j).getType(), productListingModel.getData().get(j).getBrand(), productListingModel.getData().get(j).getPrice(), productListingModel.getData().get(j).getMaterial(), productListingModel.getData().get(j).getBrandAlias(), productListingModel.getData().get(j).getTypeAlias(), productListingModel.getData().get(j).getListprice(), productListingModel.getData().get(j).getName(), productListingModel.getData().get(j).getGender(), productListingModel.getData().get(j).getShape(), productListingModel.getData().get(j).getWithCoolCash(), productListingModel.getData().get(j).getImg3(), productListingModel.getData().get(j).getImg2(), productListingModel.getData().get(j).getImg1(), productListingModel.getData().get(j).getColors(), productListingModel.getData().get(j).getShortDescription(), productListingModel.getData().get(j).getRating(), productListingModel.getData().get(j).getRating_count(), productListingModel.getData().get(j).getAvailable_with_power(), productListingModel.getData().get(j).getWhich_selected(), productListingModel.getData().get(j).isVtoEnabled(), productListingModel.getData().get(j).isNewProduct(), productListingModel.getData().get(j).getLensText(), productListingModel.getData().get(j).getSellingPrice(), productListingModel.getData().get(j).getLowestLensPrice(), productListingModel.getData().get(j).getLowestSellingPrice(), productListingModel.getData().get(j).getBlink_lowest_selling_price(), productListingModel.getData().get(j).getSecondaryCategory(), imgurl, url);
                                gridViewModelArrayList.add(model2);

                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }

                }
                // The raw banner map is passed separately from the rows, so the adapter receives
                // both the flagged rows and the banner data.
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
        // This is logged on every path, success or error, after the views are updated.
        logEvent(productListingModel);
    }
}
