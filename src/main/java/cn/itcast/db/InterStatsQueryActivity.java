/*
 * Shows a per-type sum for a date range. onCreate builds the screen, keeps the two date fields and
 * the list, and hangs the query on the OK button. Each tap runs initData, which reads both fields
 * as typed, asks BillService for the sums and replaces the list's adapter. Ads are set up after
 * the screen is built.
 */
package cn.itcast.db;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.itcast.domain.Bill;
import cn.itcast.service.BillService;

import com.waps.AdView;
import com.waps.AppConnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 区间统计: each type's sum between the typed start and end dates (yyyy-MM-dd, both included).
 */
public class InterStatsQueryActivity extends ListActivity{
	private ListView listView;
	private BillService service;
	EditText start_date;
	EditText end_date;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A RuntimeException in any step is only printed, and the steps after it are skipped; for
		// example, if the button lookup fails, no query can ever run.
		try {
			setContentView(R.layout.inter_stais);
			service=new BillService(this);
			listView=super.getListView();
			start_date=(EditText)findViewById(R.id.start_date);
			end_date=(EditText)findViewById(R.id.end_date);
			
			Button okButton=(Button)findViewById(R.id.OK_button);
			// The list stays without an adapter until the first tap, and each later tap rebuilds
			// it from the current text.
			okButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					initData();
				}
			});
			
			/** 初始化积分广告*/
			AppConnect.getInstance(this);
			
			/**处理积分广告*/
			LinearLayout container = (LinearLayout) this.findViewById(R.id.AdLinearLayout);
			AdView adView = new AdView(this, container);
			adView.DisplayAd(30);//在容器中显示广告
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
	
	
	private void initData() {
		// The field text goes through as typed, with no parsing or checking, so an empty or
		// malformed field reaches the service as it is.
		List<Bill> bills = service.intervalStatistics(start_date.getText().toString(),
				end_date.getText().toString());
		List<HashMap<String,Object>> data=new ArrayList<HashMap<String,Object>>();			
		for(Bill b : bills){
			HashMap<String,Object> item=new HashMap<String,Object>();
			// StatisticsTest expects the date of each summed row to read null; SimpleAdapter binds
			// a null value as empty text, so the date column shows blank.
			item.put("date", b.getDate());
			item.put("type", b.getType());
			item.put("amount", b.getAmount());
			data.add(item);
		}
		SimpleAdapter adapter=new SimpleAdapter(
				this,
				data,
				R.layout.statis_list_item,
				new String[]{"date","type","amount"},
				new int[]{R.id.date,R.id.type,R.id.amount});
		listView.setAdapter(adapter);
	}

}
