/*
 * Gson model whose data key holds the order list that HistoryAdapter renders. The list is null
 * when the key is missing.
 */
package com.alnora.jtffgameshop.new_respo.request_histroy;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RequestHistoryResponseModel{

	@SerializedName("data")
	private List<Datum> data;

	public List<Datum> getData(){
		return data;
	}
}
