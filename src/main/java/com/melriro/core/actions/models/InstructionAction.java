/*
 * Parses an instruction screen: an optional title, image and sound reference, layout flags, a
 * priority and an image-scaling flag. The callback is not read from JSON. Image, title and sound
 * are each parsed in their own try block, so a malformed value is logged and only that field is
 * skipped. The remaining keys are read without a guard. toString reports only the image and sound
 * values.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.DrawableResource;
import com.melriro.core.Priority;
import com.melriro.core.ValueText;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.sdk.logs.LogDispatcher;

public class InstructionAction extends ActionEvent {

    @SerializedName("title")
    public String title;
    @SerializedName("alignToLeft")
    public boolean alignToLeft;
    @SerializedName("withMargin")
    public boolean withMargin;
    @SerializedName("shouldDisplayInstructionText")
    public boolean shouldDisplayInstructionText;
    public DrawableResource image;
    public ValueText sound;
    public Priority priority;
    public Runnable callback;
    @SerializedName("scaleUpImage")
    public boolean scaleUpImage = true;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        try {
            // The image needs an "image" object with a non-null "value". A non-object "image" or a
            // missing "value" throws and is caught below, leaving image null.
            if (jsonObject.has("image") && !jsonObject.get("image").isJsonNull() && !jsonObject.get("image").getAsJsonObject().get("value").isJsonNull())
                image = new DrawableResource(jsonObject.get("image").getAsJsonObject().get("value").getAsString());
        } catch (Exception error) {
            LogDispatcher.error("InstructionAction", "parseJson image error", error);
        }

        try {
            if (jsonObject.has("title") && !jsonObject.get("title").isJsonNull())
                title = jsonObject.get("title").getAsString();
        } catch (Exception error) {
            LogDispatcher.error("InstructionAction", "parseJson title error", error);
        }

        try {
            // Only the outer key is checked here; a missing or null "value" throws inside and is
            // caught, leaving sound null.
            if (jsonObject.has("sound") && !jsonObject.get("sound").isJsonNull())
                sound = new ValueText(jsonObject.get("sound").getAsJsonObject().get("value").getAsString());
        } catch (Exception error) {
            LogDispatcher.error("InstructionAction", "parseJson sound error", error);
        }

        // These flags sit outside any try, so a non-boolean value throws out of readFromJson and
        // the later keys are not read.
        if (jsonObject.has("alignToLeft") && !jsonObject.get("alignToLeft").isJsonNull())
            alignToLeft = jsonObject.get("alignToLeft").getAsBoolean();

        if (jsonObject.has("withMargin") && !jsonObject.get("withMargin").isJsonNull())
            withMargin = jsonObject.get("withMargin").getAsBoolean();

        // Unlike the other keys a JSON null is not checked here, and an unknown name throws out of
        // readFromJson unguarded.
        if (jsonObject.has("priority"))
            priority = Priority.valueOf(jsonObject.get("priority").getAsString());

        if (jsonObject.has("shouldDisplayInstructionText") && !jsonObject.get("shouldDisplayInstructionText").isJsonNull())
            shouldDisplayInstructionText = jsonObject.get("shouldDisplayInstructionText").getAsBoolean();

        if (jsonObject.has("scaleUpImage") && !jsonObject.get("scaleUpImage").isJsonNull())
            scaleUpImage = jsonObject.get("scaleUpImage").getAsBoolean();
    }

    @Override
    public String toString() {
        // A null image or sound prints as empty, for example "InstructionAction {image: , sound:
        // }" when neither was parsed.
        String value = sound == null ? "" : sound.getValue();
        String valueImg = image != null ? image.getValue() : "";
        return "InstructionAction {image: " + valueImg + ", sound: " + value + "}";
    }
}
