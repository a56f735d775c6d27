/*
 * Gson model whose data key holds the list of events.
 */
package com.alnora.jtffgameshop.response.event;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EventListResponse{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
