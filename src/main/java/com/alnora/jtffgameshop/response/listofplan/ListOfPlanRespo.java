/*
 * Gson model whose data key holds the list of plans.
 */
package com.alnora.jtffgameshop.response.listofplan;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ListOfPlanRespo{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
