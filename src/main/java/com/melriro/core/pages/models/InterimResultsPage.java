/*
 * Parses an interim results page: two titles, an optional tracked event and, when present, a
 * prescription. The prescription's values are copied into prescriptionValues under renamed keys,
 * and its table resources are kept as well.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.pages.Page;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

public class InterimResultsPage extends Page
{
	@SerializedName("id")
	private String pageId3;
	@SerializedName("mainTitle")
	private String mainTitle;
	@SerializedName("title")
	private String resultsTitle;
	@SerializedName("mixpanelEvent")
	private TrackedEvent mixpanelEvent;
	/**
	 * Created empty in the constructor and filled only when prescription_view carries a non-null
	 * prescription.
	 */
	public JsonObject prescriptionValues;
	@SerializedName("prescription")
	private JsonObject prescription;
	@SerializedName("tableResources")
	private JsonObject tableResources;


	public InterimResultsPage()
	{
		prescriptionValues = new JsonObject();
	}

	@Override
	public void readFromJson(final JsonObject obj)
	{
		super.readFromJson(obj);
		// mainTitle, title and prescription_view must all be present, since isJsonNull is called
		// on whatever get returns.
		if (!obj.get("mainTitle").isJsonNull())
		{
			mainTitle = obj.get("mainTitle").getAsString();
		}
		if (!obj.get("title").isJsonNull())
		{
			resultsTitle = obj.get("title").getAsString();
		}
		
		if (!obj.get("prescription_view").isJsonNull())
		{
			if (!obj.get("prescription_view").getAsJsonObject().get("prescription").isJsonNull())
			{
				this.prescription = obj.get("prescription_view").getAsJsonObject().get("prescription").getAsJsonObject();
				// When prescription is set, tableResources must also be present and must be an
				// object, or the copy below never happens.
				this.tableResources = obj.get("prescription_view").getAsJsonObject().get("tableResources").getAsJsonObject();
				if (prescription != null)
				{
					// JsonObject.add stores JSON null for a missing value. For example, {"l_sph":
					// -1.25, "is_pd_oor": false} yields all eight keys: l_sph is -1.25,
					// isPdOutOfRange is false and the other six are null.
					prescriptionValues.add("l_sph", this.prescription.get("l_sph"));
					prescriptionValues.add("l_cyl", this.prescription.get("l_cyl"));
					prescriptionValues.add("l_axis", this.prescription.get("l_axis"));
					prescriptionValues.add("r_sph", this.prescription.get("r_sph"));
					prescriptionValues.add("r_cyl", this.prescription.get("r_cyl"));
					prescriptionValues.add("r_axis", this.prescription.get("r_axis"));
					prescriptionValues.add("pd", this.prescription.get("pd"));
					prescriptionValues.add("isPdOutOfRange", this.prescription.get("is_pd_oor"));
				}
			}
		}

		if (obj.has("mixpanelEvent") && !obj.get("mixpanelEvent").isJsonNull())
		{
			mixpanelEvent = new TrackedEvent(obj.get("mixpanelEvent").getAsJsonObject());
		}

		// Assigned last, so pageId is not updated if any step above throws.
		pageId = String.valueOf(obj.get("id"));
	}

	public String getMainTitle()
	{
		return mainTitle;
	}

	public TrackedEvent getMixpanelEvent()
	{
		return mixpanelEvent;
	}

	public JsonObject getTableResources()
	{
		return tableResources;
	}

	public String getResultsTitle()
	{
		return resultsTitle;
	}
}
