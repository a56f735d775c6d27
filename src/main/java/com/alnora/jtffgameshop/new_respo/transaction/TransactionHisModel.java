/*
 * Gson model whose data key holds the list of transactions.
 */
package com.alnora.jtffgameshop.new_respo.transaction;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransactionHisModel{

	@SerializedName("data")
	private List<Datum> data;

	public List<Datum> getData(){
		return data;
	}
}
