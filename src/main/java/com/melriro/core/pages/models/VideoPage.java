/*
 * Page model for a video tutorial step, filled by readFromJson after Page's own parsing. It reads
 * the button title and delay, the tutorial id, the video source, sound sources, an optional
 * button, a Mixpanel tracking event, the replay text and the action run when the tutorial
 * finishes. Most optional keys are skipped when their value is JSON null, which leaves the field
 * null or 0. Getters expose the button, the event, the button delay and the replay text.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.ValueHolder;
import com.melriro.core.ValueText;
import com.melriro.core.actions.models.TutorialIsDoneAction;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.entities.PageButton;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.utils.ActionParser;

import java.util.ArrayList;

public class VideoPage extends Page {

    @SerializedName("id")
    private int numericPageId;

    @SerializedName("tutorialId")
    private String tutorialId;

    @SerializedName("presentButtonDelayinSeconds")
    private int presentButtonDelayInSeconds;

    @SerializedName("replayVideoStartPointInSeconds")
    private int replayVideoStartPointInSeconds;

    @SerializedName("button")
    private PageButton button;

    @SerializedName("buttonTitle")
    private String buttonTitle;

    @SerializedName("mixpanelEvent")
    private TrackedEvent mixpanelEvent;

    @SerializedName("replayText")
    private String replayText;

    /**
     * Used as the log tag for the parse error below.
     */
    public String tag = "VideoPage";

    public ValueHolder videoResource;
    /**
     * Starts empty, and each readFromJson call appends to it rather than replacing it.
     */
    public ArrayList<ValueText> soundResources = new ArrayList<>();
    public TutorialIsDoneAction tutorialIsDoneAction;

    @Override
    public void readFromJson(JsonObject page2) {
        super.readFromJson(page2);
        if (!page2.get("buttonTitle").isJsonNull()) {
            this.buttonTitle = page2.get("buttonTitle").getAsString();
        }

        if (!page2.get("tutorialId").isJsonNull()) {
            this.tutorialId = page2.get("tutorialId").getAsString();
        }

        if (!page2.get("bg_image").isJsonNull()) {
            new ValueHolder(page2.get("bg_image").getAsJsonObject().get("value").getAsString());
        }

        // Read without a null check, so presentButtonDelayinSeconds must be a number in the JSON.
        this.presentButtonDelayInSeconds = page2.get("presentButtonDelayinSeconds").getAsInt();

        // getAsInt on a JSON null throws UnsupportedOperationException, which is logged, and the
        // field keeps 0.
        try {
            this.replayVideoStartPointInSeconds = page2.get("replayVideoStartPointInSeconds").getAsInt();

        } catch (UnsupportedOperationException e) {
            LogDispatcher.error(tag, "VideoPage parseJson replayVideoStartPointInSeconds UnsupportedOperationException", e);
        }
        // Both the videoResource object and its value must be non-null, otherwise videoResource
        // stays null.
        if (!page2.get("videoResource").isJsonNull() && !page2.get("videoResource").getAsJsonObject().get("value").isJsonNull()) {
            JsonObject videoResource = page2.get("videoResource").getAsJsonObject();
            this.videoResource = new ValueHolder(videoResource.get("value").getAsString());
        }
        if (!page2.get("buttonModel").isJsonNull()) {
            this.button = new PageButton(page2.get("buttonModel").getAsJsonObject());
        }

        // getAsJsonArray is used directly, so soundResources must be present as an array. Null
        // entries are skipped and the rest keep their order.
        JsonArray soundResources = page2.getAsJsonArray("soundResources");
        for (int i = 0; i < soundResources.size(); i++) {
            if (!soundResources.get(i).isJsonNull()) {
                JsonObject temp = soundResources.get(i).getAsJsonObject();
                this.soundResources.add(new ValueText(temp.get("value").getAsString()));
            }
        }

        if (!page2.get("mixpanelEvent").isJsonNull()) {
            mixpanelEvent = new TrackedEvent(page2.get("mixpanelEvent").getAsJsonObject());
        }

        if (!page2.get("replayText").isJsonNull()) {
            this.replayText = page2.get("replayText").getAsString();
        }

        if (!page2.get("tutorialIsDoneAction").isJsonNull()) {
            // The parsed action is cast, so the JSON must describe a TutorialIsDoneAction or a
            // ClassCastException is thrown.
            tutorialIsDoneAction = (TutorialIsDoneAction) ActionParser.parseToBaseAction(page2.get("tutorialIsDoneAction").getAsJsonObject());
        }
    }

    public PageButton getButton() {
        return button;
    }

    public TrackedEvent getMixpanelEvent() {
        return mixpanelEvent;
    }

    /**
     * Returns the delay in seconds exactly as read from presentButtonDelayinSeconds.
     */
    public int getPresentButtonDelay() {
        return presentButtonDelayInSeconds;
    }

    public String getReplayText() {
        return replayText;
    }
}
