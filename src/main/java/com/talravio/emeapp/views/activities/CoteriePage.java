/*
 * Builds its whole screen in code, then fetches one product and fills that screen from the reply.
 * onCreate creates the image and three text views inside a scroll view before sending the request,
 * because the success callback writes straight into those fields. On error nothing is written, so
 * the page stays blank.
 */
package com.talravio.emeapp.views.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.CoterieModel;
import com.talravio.emeapp.networking.ServerConnection;

/**
 * Page of a coterie item of the cart ("skuid" extra): loads detail/{skuid}/ into CoterieModel and shows its image,
 * name, price and description.
 */
public class CoteriePage extends AppCompatActivity {
    private final String tag = CoteriePage.class.getSimpleName();
    private ImageView image;
    private TextView name, price, description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        image.setAdjustViewBounds(true);
        name = new TextView(this);
        price = new TextView(this);
        description = new TextView(this);
        content.addView(image);
        content.addView(name);
        content.addView(price);
        content.addView(description);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);

        // An absent extra leaves skuid null, and string concatenation then puts the text null into
        // the request path.
        String skuid = getIntent().getStringExtra("skuid");
        ServerConnection.requestSerevreWithGet(EndPoints.getProductDetails() + skuid + "/", "COTERIE", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                HelperKt.logcat(tag, "coterie detail >>   " + response);
                CoterieModel model = new Gson().fromJson(response, CoterieModel.class);
                // fromJson returns null for an empty body, and the reply may lack "data"; either
                // case returns early and leaves the views empty.
                if (model == null || model.getData() == null) return;
                CoterieModel.DataBean data = model.getData();
                name.setText(data.getName());
                price.setText("₹" + data.getSellingPrice());
                description.setText(data.getDescription());
                // Glide.with rejects a destroyed activity, so a reply arriving after the page
                // closed skips the load; only the first image is used.
                if (!CoteriePage.this.isDestroyed() && data.getImages() != null && !data.getImages().isEmpty())
                    Glide.with(CoteriePage.this).load(data.getImages().get(0).getImage()).into(image);
            }

            @Override
            public void onErrorListner(VolleyError error) {
                // The failure is only printed; no retry is made and no message is shown.
                error.printStackTrace();
            }
        });
    }
}
